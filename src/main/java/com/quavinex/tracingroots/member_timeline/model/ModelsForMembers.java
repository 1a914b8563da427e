/*
 * Plain mutable bean holding fifty strings: one member_id, then six groups of eight person fields
 * under the prefixes m_, f_, mm_, mf_, fm_ and ff_, then member_gender. Each group has the same
 * eight slots: name, phone, email, date of birth, and a name and a codes string for each of a
 * birth and a death location. The declaration order matches the first fifty parameters of
 * AddMemberPresenter.addMember, so filling that call field by field keeps the arguments aligned.
 * Nothing is validated or converted, and every getter returns whatever its setter last stored, or
 * null.
 */
package com.quavinex.tracingroots.member_timeline.model;

/**
 * There is no constructor, equals or hashCode, so a new instance starts with every field null. Two
 * instances holding the same values are still unequal under equals, which falls back to identity.
 */
public class ModelsForMembers {

    /**
     * Comes first in every add request in these presenters; nothing here sets it, so it stays null
     * until setMember_id is called.
     */
    private String member_id;
    /**
     * Start of the m_ group. Its eight fields are in the same order as the matching parameters of
     * addAllMember and of AddIndividualPersenterCompl.addMember, which sends this group alone.
     */
    private String m_member_name;
    /**
     * Phone and email are plain strings; nothing here checks their shape, so a malformed value is
     * stored exactly as entered.
     */
    private String m_phone;
    private String m_email;
    /**
     * Dates are kept as free text; no format is checked or parsed here.
     */
    private String m_dob;
    /**
     * The location name and its codes string are separate fields. Setting one leaves the other
     * unchanged, so they can disagree unless the caller sets both together.
     */
    private String m_birth_location_name;
    private String m_birth_location_codes;
    private String m_death_location_name;
    private String m_death_location_codes;
    /**
     * The f_ group repeats the m_ layout slot for slot; addAllMember sends it right after the m_
     * group and before member_gender.
     */
    private String f_member_name;
    private String f_phone;
    private String f_email;
    private String f_dob;
    private String f_birth_location_name;
    private String f_birth_location_codes;
    private String f_death_location_name;
    private String f_death_location_codes;
    /**
     * The four groups from mm_ to ff_ appear only in the 62-value addMember call, which sends them
     * in this same order: mm_, mf_, fm_, ff_.
     */
    private String mm_member_name;// Name
    private String mm_phone;// Phone
    private String mm_email;// Email
    private String mm_dob;// Date of birth
    private String mm_birth_location_name;// Birth Location
    /**
     * In every group the codes slot sits between the birth name and the death name, an order that
     * every add call in these presenters repeats.
     */
    private String mm_birth_location_codes;
    private String mm_death_location_name;// Last Location
    private String mm_death_location_codes;
    private String mf_member_name;// Name
    private String mf_phone;// Phone
    private String mf_email;// Email
    private String mf_dob;// Date of birth
    private String mf_birth_location_name;// Birth Location
    private String mf_birth_location_codes;
    private String mf_death_location_name;// Last Location
    private String mf_death_location_codes;
    private String fm_member_name;// Name
    private String fm_phone;// Phone
    private String fm_email;// Email
    private String fm_dob;// Date of birth
    private String fm_birth_location_name;// Birth Location
    private String fm_birth_location_codes;
    private String fm_death_location_name;// Last Location
    private String fm_death_location_codes;
    private String ff_member_name;// Name
    private String ff_phone;// Phone
    private String ff_email;// Email
    private String ff_dob;// Date of birth
    private String ff_birth_location_name;// Birth Location
    private String ff_birth_location_codes;
    private String ff_death_location_name;// Last Location
    private String ff_death_location_codes;
    /**
     * Declared last but sent in different places: after the ff_ group in the 62-value addMember,
     * after the f_ group in addAllMember, and second, right after member_id, in the single-person
     * addMember.
     */
    private String member_gender;

    /**
     * Every accessor below is a direct field read or write with no side effects, so calling order
     * does not matter and a value can be replaced any number of times.
     */
    public String getMember_id() {
        return member_id;
    }

    /**
     * Replaces the id outright; a null argument clears it.
     */
    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getM_member_name() {
        return m_member_name;
    }

    public void setM_member_name(String m_member_name) {
        this.m_member_name = m_member_name;
    }

    public String getM_phone() {
        return m_phone;
    }

    public void setM_phone(String m_phone) {
        this.m_phone = m_phone;
    }

    public String getM_email() {
        return m_email;
    }

    public void setM_email(String m_email) {
        this.m_email = m_email;
    }

    public String getM_dob() {
        return m_dob;
    }

    public void setM_dob(String m_dob) {
        this.m_dob = m_dob;
    }

    public String getM_birth_location_name() {
        return m_birth_location_name;
    }

    public void setM_birth_location_name(String m_birth_location_name) {
        this.m_birth_location_name = m_birth_location_name;
    }

    public String getM_birth_location_codes() {
        return m_birth_location_codes;
    }

    public void setM_birth_location_codes(String m_birth_location_codes) {
        this.m_birth_location_codes = m_birth_location_codes;
    }

    public String getM_death_location_name() {
        return m_death_location_name;
    }

    public void setM_death_location_name(String m_death_location_name) {
        this.m_death_location_name = m_death_location_name;
    }

    public String getM_death_location_codes() {
        return m_death_location_codes;
    }

    public void setM_death_location_codes(String m_death_location_codes) {
        this.m_death_location_codes = m_death_location_codes;
    }

    /**
     * The f_ accessors mirror the m_ ones. There is no group-level copy, so moving a person from
     * one group to another means calling each getter and setter pair separately.
     */
    public String getF_member_name() {
        return f_member_name;
    }

    public void setF_member_name(String f_member_name) {
        this.f_member_name = f_member_name;
    }

    public String getF_phone() {
        return f_phone;
    }

    public void setF_phone(String f_phone) {
        this.f_phone = f_phone;
    }

    public String getF_email() {
        return f_email;
    }

    public void setF_email(String f_email) {
        this.f_email = f_email;
    }

    public String getF_dob() {
        return f_dob;
    }

    public void setF_dob(String f_dob) {
        this.f_dob = f_dob;
    }

    public String getF_birth_location_name() {
        return f_birth_location_name;
    }

    public void setF_birth_location_name(String f_birth_location_name) {
        this.f_birth_location_name = f_birth_location_name;
    }

    public String getF_birth_location_codes() {
        return f_birth_location_codes;
    }

    public void setF_birth_location_codes(String f_birth_location_codes) {
        this.f_birth_location_codes = f_birth_location_codes;
    }

    public String getF_death_location_name() {
        return f_death_location_name;
    }

    public void setF_death_location_name(String f_death_location_name) {
        this.f_death_location_name = f_death_location_name;
    }

    public String getF_death_location_codes() {
        return f_death_location_codes;
    }

    public void setF_death_location_codes(String f_death_location_codes) {
        this.f_death_location_codes = f_death_location_codes;
    }

    /**
     * The mm_ accessors start here. The mf_, fm_ and ff_ blocks that follow have the same eight
     * pairs in the same order, so a change to one group's slots needs the same change in the other
     * five and in AddMemberPresenter.
     */
    public String getMm_member_name() {
        return mm_member_name;
    }

    public void setMm_member_name(String mm_member_name) {
        this.mm_member_name = mm_member_name;
    }

    public String getMm_phone() {
        return mm_phone;
    }

    public void setMm_phone(String mm_phone) {
        this.mm_phone = mm_phone;
    }

    public String getMm_email() {
        return mm_email;
    }

    public void setMm_email(String mm_email) {
        this.mm_email = mm_email;
    }

    public String getMm_dob() {
        return mm_dob;
    }

    public void setMm_dob(String mm_dob) {
        this.mm_dob = mm_dob;
    }

    public String getMm_birth_location_name() {
        return mm_birth_location_name;
    }

    public void setMm_birth_location_name(String mm_birth_location_name) {
        this.mm_birth_location_name = mm_birth_location_name;
    }

    public String getMm_birth_location_codes() {
        return mm_birth_location_codes;
    }

    public void setMm_birth_location_codes(String mm_birth_location_codes) {
        this.mm_birth_location_codes = mm_birth_location_codes;
    }

    public String getMm_death_location_name() {
        return mm_death_location_name;
    }

    public void setMm_death_location_name(String mm_death_location_name) {
        this.mm_death_location_name = mm_death_location_name;
    }

    public String getMm_death_location_codes() {
        return mm_death_location_codes;
    }

    public void setMm_death_location_codes(String mm_death_location_codes) {
        this.mm_death_location_codes = mm_death_location_codes;
    }

    public String getMf_member_name() {
        return mf_member_name;
    }

    public void setMf_member_name(String mf_member_name) {
        this.mf_member_name = mf_member_name;
    }

    public String getMf_phone() {
        return mf_phone;
    }

    public void setMf_phone(String mf_phone) {
        this.mf_phone = mf_phone;
    }

    public String getMf_email() {
        return mf_email;
    }

    public void setMf_email(String mf_email) {
        this.mf_email = mf_email;
    }

    public String getMf_dob() {
        return mf_dob;
    }

    public void setMf_dob(String mf_dob) {
        this.mf_dob = mf_dob;
    }

    public String getMf_birth_location_name() {
        return mf_birth_location_name;
    }

    public void setMf_birth_location_name(String mf_birth_location_name) {
        this.mf_birth_location_name = mf_birth_location_name;
    }

    public String getMf_birth_location_codes() {
        return mf_birth_location_codes;
    }

    public void setMf_birth_location_codes(String mf_birth_location_codes) {
        this.mf_birth_location_codes = mf_birth_location_codes;
    }

    public String getMf_death_location_name() {
        return mf_death_location_name;
    }

    public void setMf_death_location_name(String mf_death_location_name) {
        this.mf_death_location_name = mf_death_location_name;
    }

    public String getMf_death_location_codes() {
        return mf_death_location_codes;
    }

    public void setMf_death_location_codes(String mf_death_location_codes) {
        this.mf_death_location_codes = mf_death_location_codes;
    }

    public String getFm_member_name() {
        return fm_member_name;
    }

    public void setFm_member_name(String fm_member_name) {
        this.fm_member_name = fm_member_name;
    }

    public String getFm_phone() {
        return fm_phone;
    }

    public void setFm_phone(String fm_phone) {
        this.fm_phone = fm_phone;
    }

    public String getFm_email() {
        return fm_email;
    }

    public void setFm_email(String fm_email) {
        this.fm_email = fm_email;
    }

    public String getFm_dob() {
        return fm_dob;
    }

    public void setFm_dob(String fm_dob) {
        this.fm_dob = fm_dob;
    }

    public String getFm_birth_location_name() {
        return fm_birth_location_name;
    }

    public void setFm_birth_location_name(String fm_birth_location_name) {
        this.fm_birth_location_name = fm_birth_location_name;
    }

    public String getFm_birth_location_codes() {
        return fm_birth_location_codes;
    }

    public void setFm_birth_location_codes(String fm_birth_location_codes) {
        this.fm_birth_location_codes = fm_birth_location_codes;
    }

    public String getFm_death_location_name() {
        return fm_death_location_name;
    }

    public void setFm_death_location_name(String fm_death_location_name) {
        this.fm_death_location_name = fm_death_location_name;
    }

    public String getFm_death_location_codes() {
        return fm_death_location_codes;
    }

    public void setFm_death_location_codes(String fm_death_location_codes) {
        this.fm_death_location_codes = fm_death_location_codes;
    }

    /**
     * The ff_ accessors close the six groups; ff_ is also the last group in addMember's argument
     * list before member_gender.
     */
    public String getFf_member_name() {
        return ff_member_name;
    }

    public void setFf_member_name(String ff_member_name) {
        this.ff_member_name = ff_member_name;
    }

    public String getFf_phone() {
        return ff_phone;
    }

    public void setFf_phone(String ff_phone) {
        this.ff_phone = ff_phone;
    }

    public String getFf_email() {
        return ff_email;
    }

    public void setFf_email(String ff_email) {
        this.ff_email = ff_email;
    }

    public String getFf_dob() {
        return ff_dob;
    }

    public void setFf_dob(String ff_dob) {
        this.ff_dob = ff_dob;
    }

    public String getFf_birth_location_name() {
        return ff_birth_location_name;
    }

    public void setFf_birth_location_name(String ff_birth_location_name) {
        this.ff_birth_location_name = ff_birth_location_name;
    }

    public String getFf_birth_location_codes() {
        return ff_birth_location_codes;
    }

    public void setFf_birth_location_codes(String ff_birth_location_codes) {
        this.ff_birth_location_codes = ff_birth_location_codes;
    }

    public String getFf_death_location_name() {
        return ff_death_location_name;
    }

    public void setFf_death_location_name(String ff_death_location_name) {
        this.ff_death_location_name = ff_death_location_name;
    }

    public String getFf_death_location_codes() {
        return ff_death_location_codes;
    }

    public void setFf_death_location_codes(String ff_death_location_codes) {
        this.ff_death_location_codes = ff_death_location_codes;
    }

    /**
     * Returns null until setMember_gender is called; no value is checked against any fixed list.
     */
    public String getMember_gender() {
        return member_gender;
    }

    public void setMember_gender(String member_gender) {
        this.member_gender = member_gender;
    }
}
