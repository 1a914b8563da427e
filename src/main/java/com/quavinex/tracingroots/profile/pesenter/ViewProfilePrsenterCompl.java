/*
 * Loads a member's profile by id from the remote service and passes it to a ViewProfile.
 * viewProfile cancels the earlier request and subscribes to the Retrofit call from AppController
 * on that controller's scheduler. It then delivers the ModelForViewProfile, or the error message,
 * on the Android main thread. unsubscribe ends the current request; Profile calls it in onDestroy
 * so a late response is not delivered to a destroyed screen.
 */
package com.quavinex.tracingroots.profile.pesenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.profile.model.ModelForViewProfile;
import com.quavinex.tracingroots.profile.view.ViewProfile;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ViewProfilePrsenterCompl implements ViewProfilePersenter {
    private final ViewProfile viewProfile;
    /**
     * Replaced on every viewProfile call, which first drops the earlier request. Profile calls
     * viewProfile on each onResume.
     */
    private Subscription subscription;

    public ViewProfilePrsenterCompl(ViewProfile viewProfile) {
        this.viewProfile = viewProfile;
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        viewProfile.setProgressVisibility(visiblity);
    }

    @Override
    public void viewProfile(String id) {
        unsubscribe();
        subscription = AppController.getInstance().getRetrofitServices().viewProfile(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForViewProfile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        viewProfile.profileServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForViewProfile modelForViewProfile) {
                        viewProfile.viewProfileSuccess( modelForViewProfile);
                        }

                });
    }

    /**
     * Does nothing when no request has been made yet.
     */
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
