/*
 * Sends a membership id and device id to the app's Retrofit login service as an Rx request and
 * reports the outcome to a LoginView. On success the view gets the parsed ModelForLogin; on
 * failure it gets the error message. The subscription is kept so the owner can cancel the request
 * later through unsubscribe.
 */
package com.quavinex.tracingroots.login.presenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.login.view.LoginView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenterCompl implements LoginPresenter
{
    private final LoginView loginView;
    /**
     * Holds only the latest login request, because each doLogin call overwrites it, so unsubscribe
     * cancels just that one; it stays null until the first doLogin.
     */
    private Subscription subscription;

    public LoginPresenterCompl(LoginView loginView) {
        this.loginView = loginView;
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        loginView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void doLogin(String membershipId, String deviceId) {

        // Network work runs on the app's default subscribe scheduler while every callback is
        // delivered on the Android main thread, which is why the view can be updated directly
        // inside them.
        subscription = AppController.getInstance().getRetrofitServices().login(membershipId, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForLogin>() {
                    @Override
                    public void onError(Throwable e) {

                        Log.e("this", "signIn Error:" + e.getMessage());
                        // The view receives only the message text, not the Throwable itself.
                        loginView.loginServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForLogin modelForLogin) {
                        loginView.loginSuccess(modelForLogin);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
