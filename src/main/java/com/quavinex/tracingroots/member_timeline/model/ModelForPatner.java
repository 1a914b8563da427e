/*
 * Carries one partner as two strings, member_id and member_name, set and read through plain
 * accessors with no checks, so either may be null.
 */
package com.quavinex.tracingroots.member_timeline.model;

/**
 * One partner offered in AddIndividualFragment's partner picker.
 */
public class ModelForPatner {

    private String member_id;
    private String member_name;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }
}
