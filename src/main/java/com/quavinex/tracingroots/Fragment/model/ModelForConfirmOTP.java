/*
 * Holds values read from the JSON reply. It has only getters, so the private fields are set by
 * reflection, as Gson does.
 */
package com.quavinex.tracingroots.Fragment.model;

/**
 * Response of registration/confirm and registration/resendOtp. SignUp reads the status ("true" or
 * "false" as text) of a confirmation, and the message.
 */
public class ModelForConfirmOTP {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
