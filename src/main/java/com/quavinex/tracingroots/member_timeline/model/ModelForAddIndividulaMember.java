/*
 * status is a boolean, so a missing key reads as false; message carries the server's text for the
 * user.
 */
package com.quavinex.tracingroots.member_timeline.model;

/**
 * Response of member/adddirectmember and member/addparents.
 */
public class ModelForAddIndividulaMember {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
