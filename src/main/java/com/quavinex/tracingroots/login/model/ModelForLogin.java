/*
 * Nested classes follow the reply's JSON nesting: applicant holds data, a list whose entries carry
 * member_id, fullname and email. Fields map by name, and absent keys stay null.
 */
package com.quavinex.tracingroots.login.model;

import java.util.List;

/**
 * Response of login/get. It is also stored as JSON under the "login_data" preference, and the
 * screens take the logged-in member from applicant.data[0].
 */
public class ModelForLogin {

    /**
     * "true" or "false" as text (the server's boolean read into a String).
     */
    private String status;
    private String message;
    private ApplicantBean applicant;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ApplicantBean getApplicant() {
        return applicant;
    }

    public static class ApplicantBean {

        /**
         * Read at index 0 only. An empty or missing list makes those reads throw.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String member_id;
            private String fullname;
            private String email;

            public String getMember_id() {
                return member_id;
            }

            public String getFullname() {
                return fullname;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
