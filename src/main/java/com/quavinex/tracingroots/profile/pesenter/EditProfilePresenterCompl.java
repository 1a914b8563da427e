/*
 * Creates a member's profile on the remote service and reports the result to an EditProfileView.
 * addProfile builds an RxJava call from the Retrofit service held by AppController and runs it on
 * that controller's default scheduler. Results reach the view on the Android main thread: the
 * parsed ModelForProfile goes to addProfileSuccess, and a failure's message goes to
 * profileServerError. Each call replaces the stored subscription with the new one.
 */
package com.quavinex.tracingroots.profile.pesenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.profile.model.ModelForProfile;
import com.quavinex.tracingroots.profile.view.EditProfileView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EditProfilePresenterCompl implements EditProfilePresenter {
    private final EditProfileView editProfileView;
    private Subscription subscription;

    public EditProfilePresenterCompl(EditProfileView editProfileView) {
        this.editProfileView = editProfileView;
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        editProfileView.setProgressVisibility(visiblity);
    }

    @Override
    public void addProfile(String member_id, String dob, String birth_location_name, String current_location_name, String gender, String profession, String birth_location_codes, String current_location_codes) {
        // The service takes these values in a different order from this method. Keep the order in
        // this call, not the parameter list, matched to the service.
        subscription = AppController.getInstance().getRetrofitServices().addProfile( member_id,  dob, gender ,birth_location_name,birth_location_codes,current_location_name,current_location_codes,profession )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForProfile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // Only the message text reaches the view; the stack trace goes to the log.
                        editProfileView.profileServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForProfile profileModel) {
                        editProfileView.addProfileSuccess( profileModel);
                        }

                });
    }
}
