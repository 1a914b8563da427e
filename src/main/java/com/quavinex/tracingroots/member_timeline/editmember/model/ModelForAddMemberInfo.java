/*
 * Unlike the login and sign-up models, status here is a true boolean read with isStatus, so a
 * missing key reads as false.
 */
package com.quavinex.tracingroots.member_timeline.editmember.model;

/**
 * Response of member/editmember.
 */
public class ModelForAddMemberInfo {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
