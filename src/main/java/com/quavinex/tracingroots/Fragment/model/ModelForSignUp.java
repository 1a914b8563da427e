/*
 * Fields match the JSON keys by name, which is why member_id keeps its underscore. A key missing
 * from the reply leaves its field null.
 */
package com.quavinex.tracingroots.Fragment.model;

/**
 * Response of registration/member: the new member's id. The OTP goes to the user's mail, not here
 * (otp stays null): the server checks the code the user types at registration/confirm.
 */
public class ModelForSignUp {

    /**
     * "true" or "false" as text (the server's boolean read into a String).
     */
    private String status;
    private String message;
    private String otp;
    private String member_id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOtp() {
        return otp;
    }

    public String getMember_id() {
        return member_id;
    }
}
