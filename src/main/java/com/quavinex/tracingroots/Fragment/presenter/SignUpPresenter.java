/*
 * Declares the sign-up presenter: show progress, submit the form, confirm a code and ask for a
 * code again.
 */
package com.quavinex.tracingroots.Fragment.presenter;

public interface SignUpPresenter {

    void setProgressBarVisiblity(int visiblity);

    void doSignUp(String name, String email, String password, String phone, String loginType, String deviceType);

    void confirmOTP(String otp);

    void redendOTP(String emails);

}
