/*
 * Carries a boolean status and a message from an add-moment response, both readable only through
 * getters.
 */
package com.quavinex.tracingroots.timeline.model;

/**
 * Response of family/addfamilymoments.
 */
public class ModelForAddTimeline {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
