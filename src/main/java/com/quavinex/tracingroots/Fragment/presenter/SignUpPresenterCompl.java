/*
 * Turns the fragment's sign-up, confirm and resend requests into calls on the AppController
 * Retrofit service and reports each result back through SignUpView. Each call builds an Rx
 * observable that runs on the default subscribe scheduler and is observed on the Android main
 * thread, so the view callbacks can touch the UI. A response goes to onNext and then to the
 * matching success callback. Any failure, whether network or parsing, goes to signUpServerError.
 * All subscriptions share one container, so unsubscribe cancels everything still pending.
 */
package com.quavinex.tracingroots.Fragment.presenter;

import android.util.Log;

import com.quavinex.tracingroots.Fragment.model.ModelForConfirmOTP;
import com.quavinex.tracingroots.Fragment.model.ModelForSignUp;
import com.quavinex.tracingroots.Fragment.view.SignUpView;
import com.quavinex.tracingroots.app.AppController;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SignUpPresenterCompl implements SignUpPresenter{

    private final SignUpView signUpView;
    /**
     * Once unsubscribed, this container unsubscribes anything added later at once, so the
     * presenter is useless after unsubscribe.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    public SignUpPresenterCompl(SignUpView signUpView) {
        this.signUpView = signUpView;
    }

    /**
     * Called from the fragment's onDestroyView; it must run before the view is torn down so that
     * no callback reaches a dead fragment.
     */
    public void unsubscribe() {
        subscription.unsubscribe();
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        signUpView.onSetProgressBarVisibility(visiblity);
    }

    @Override
    public void doSignUp(String name, String email, String password, String phone, String loginType, String deviceType) {

        // observeOn places onNext and onError on the main thread, and subscribeOn moves the
        // network call off it; onCompleted does nothing because each call yields a single
        // response.
        subscription.add(AppController.getInstance().getRetrofitServices().signUp(name,email,password,phone,loginType,deviceType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForSignUp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("this", "signIn Error:" + e.getMessage());
                signUpView.signUpServerError(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(ModelForSignUp model) {

             signUpView.signUpSuccess(model);

            }
        }));
    }

    @Override
    public void confirmOTP(String otp) {

        // Only the code is sent; this request carries nothing else, such as the email.
        subscription.add(AppController.getInstance().getRetrofitServices().confirmOTP(otp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForConfirmOTP>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "OTP Error:" + e.getMessage());
                        signUpView.signUpServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForConfirmOTP modelForConfirmOTP) {

                        signUpView.confirmOTPSuccess(modelForConfirmOTP);

                    }
                }));

    }

    @Override
    public void redendOTP(String emails) {

        // The email passed here is the one captured at the last sign-up tap, and success goes to
        // resendOTPSuccess rather than confirmOTPSuccess.
        subscription.add(AppController.getInstance().getRetrofitServices().redendOTP(emails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForConfirmOTP>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "OTP Error:" + e.getMessage());
                        signUpView.signUpServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForConfirmOTP modelForConfirmOTP) {

                        signUpView.resendOTPSuccess(modelForConfirmOTP);

                    }
                }));

    }
}
