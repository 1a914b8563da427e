/*
 * Maps the completeprofile answer: a boolean status and a message to show.
 */
package com.quavinex.tracingroots.profile.model;

/**
 * Response of registration/completeprofile.
 */
public class ModelForProfile {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
