/*
 * Holds the response of the member-data call in EditMemberPersenterCompl.memberShow: a status
 * string and one nested ProfileBean with the member's details. The presenter passes the whole
 * object unchanged to EditMemberView.memberLineSuccess. It is a plain mutable bean with getter and
 * setter pairs and no logic, checks or conversions.
 */
package com.quavinex.tracingroots.member_timeline.editmember.model;

public class ModelForMemberData {

    /**
     * Not interpreted anywhere in this class; the view decides what a given status means.
     */
    private String status;
    /**
     * Null until set, so code reading profile fields must check getProfile first.
     */
    private ProfileBean profile;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * Static, so instances can be created without an enclosing ModelForMemberData.
     */
    public static class ProfileBean {

        /**
         * Every field is a String with no parsing or validation, including the date, year and flag
         * fields, and each stays null until its setter runs.
         */
        private String member_id;
        private String member_name;
        private String email;
        private String gender;
        private String birth_location_name;
        /**
         * Kept beside the location name; nothing here keeps the name and the codes consistent with
         * each other.
         */
        private String birth_location_codes;
        /**
         * Birth has a full dob string, while death has only death_year; neither is parsed, so any
         * format passes through.
         */
        private String dob;
        private String death_location_name;
        private String death_location_codes;
        private String death_year;
        /**
         * is_invited, is_active and is_alive are text, not booleans, so callers must compare them
         * as strings.
         */
        private String is_invited;
        private String mobile_no;
        private String is_active;
        private String is_alive;
        private String photo;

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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirth_location_name() {
            return birth_location_name;
        }

        public void setBirth_location_name(String birth_location_name) {
            this.birth_location_name = birth_location_name;
        }

        public String getBirth_location_codes() {
            return birth_location_codes;
        }

        public void setBirth_location_codes(String birth_location_codes) {
            this.birth_location_codes = birth_location_codes;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getDeath_location_name() {
            return death_location_name;
        }

        public void setDeath_location_name(String death_location_name) {
            this.death_location_name = death_location_name;
        }

        public String getDeath_location_codes() {
            return death_location_codes;
        }

        public void setDeath_location_codes(String death_location_codes) {
            this.death_location_codes = death_location_codes;
        }

        public String getDeath_year() {
            return death_year;
        }

        public void setDeath_year(String death_year) {
            this.death_year = death_year;
        }

        public String getIs_invited() {
            return is_invited;
        }

        public void setIs_invited(String is_invited) {
            this.is_invited = is_invited;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getIs_alive() {
            return is_alive;
        }

        public void setIs_alive(String is_alive) {
            this.is_alive = is_alive;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
