/*
 * Maps the editProfile answer as a boolean status and a message for showing.
 */
package com.quavinex.tracingroots.profile.model;

/**
 * Response of registration/editProfile.
 */
public class ModelForEditFullProfile {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
