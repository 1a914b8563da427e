package com.quavinex.tracingroots.Fragment.model;

/**
 * Response of registration/confirm and registration/resendOtp. SignUp reads only the message.
 */
public class ModelForConfirmOTP {

    private String message;

    public String getMessage() {
        return message;
    }
}
