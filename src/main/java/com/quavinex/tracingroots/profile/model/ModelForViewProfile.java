/*
 * Maps the myProfile answer: a text status and a profile holding the member's shown details, all
 * as strings. Because the same object is also kept as JSON, adding or renaming a field changes
 * what gets stored and read back.
 */
package com.quavinex.tracingroots.profile.model;

/**
 * Response of registration/myProfile. Profile also stores it as JSON under "view_profile", and
 * EditProfile reads it back from there.
 */
public class ModelForViewProfile {

    /**
     * "true" or "false" as text (the server's boolean read into a String).
     */
    private String status;
    private ProfileBean profile;

    /**
     * A check must compare this text, for example with "true", since it is not a boolean.
     */
    public String getStatus() {
        return status;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public static class ProfileBean {

        private String fullname;
        private String email;
        private String phone;
        /**
         * Kept as text, in whatever form the server sends; no date parsing happens here.
         */
        private String dob;
        private String gender;
        private String address;
        private String profession;

        public String getFullname() {
            return fullname;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getAddress() {
            return address;
        }

        public String getProfession() {
            return profession;
        }
    }
}
