/*
 * A mutable row built through setters rather than one field per JSON key, so each field stays null
 * until its setter is called. Only the id, name, relation code and photo can be read back.
 */
package com.quavinex.tracingroots.member_timeline.model;

/**
 * One child (relation code S or D) shown by MemberAdapter.
 */
public class ModelForMemberFamily {

    private String member_id;
    private String member_name;
    private String relation;
    private String relation_code;
    private String member_photo;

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

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Holds S or D for the children this row stands for.
     */
    public String getRelation_code() {
        return relation_code;
    }

    public void setRelation_code(String relation_code) {
        this.relation_code = relation_code;
    }

    public String getMember_photo() {
        return member_photo;
    }

    public void setMember_photo(String member_photo) {
        this.member_photo = member_photo;
    }
}
