/*
 * One callback for each kind of server reply: sign-up, OTP confirmation and OTP resend. Errors
 * arrive as text and progress as a View visibility constant.
 */
package com.quavinex.tracingroots.Fragment.view;

import com.quavinex.tracingroots.Fragment.model.ModelForConfirmOTP;
import com.quavinex.tracingroots.Fragment.model.ModelForSignUp;

/**
 * Callbacks that SignUpPresenterCompl delivers on the main thread.
 */
public interface SignUpView {

    void onSetProgressBarVisibility(int visibility);

    void signUpServerError(String message);

    void signUpSuccess(ModelForSignUp model);

    void confirmOTPSuccess(ModelForConfirmOTP otp);

    void resendOTPSuccess(ModelForConfirmOTP otp);
}
