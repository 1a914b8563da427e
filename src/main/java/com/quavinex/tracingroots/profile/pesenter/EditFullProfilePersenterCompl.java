/*
 * Sends a member's edited profile to the remote service and reports the outcome to an
 * EditFullProfileView. editProfile first cancels any earlier request, then builds an RxJava call
 * from the Retrofit service held by AppController. It runs that call on the controller's scheduler
 * and delivers results on the Android main thread. The single subscription field is the state
 * shared by editProfile and unsubscribe, which the owning screen should call when it goes away.
 */
package com.quavinex.tracingroots.profile.pesenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.profile.model.ModelForEditFullProfile;
import com.quavinex.tracingroots.profile.view.EditFullProfileView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EditFullProfilePersenterCompl  implements EditFullProfilePersenter {
    private final EditFullProfileView editFullProfileView;
    /**
     * Holds the handle of the latest request. A second editProfile call ends the first before
     * replacing it.
     */
    private Subscription subscription;

    public EditFullProfilePersenterCompl(EditFullProfileView editFullProfileView) {
        this.editFullProfileView = editFullProfileView;
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        editFullProfileView.setProgressVisibility(visiblity);
    }

    @Override
    public void editProfile(String member_id, String dob, String gender, String phone, String profession, String location, String locationLatLong) {
        // Cancelling first keeps an older response from arriving after a newer one and overwriting
        // the view.
        unsubscribe();
        subscription = AppController.getInstance().getRetrofitServices().editProfile( member_id,  dob,gender , phone,profession,location,locationLatLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForEditFullProfile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // Only the throwable's message reaches the view; the stack trace goes to
                        // the log.
                        editFullProfileView.profileServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForEditFullProfile profileModel) {
                        editFullProfileView.editProfileSuccess( profileModel);
                        }

                });
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
