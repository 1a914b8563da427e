/*
 * Models the member/show reply: a text status, then member.data, a list with one entry per person,
 * each giving its relation to the member.
 */
package com.quavinex.tracingroots.member_timeline.model;

import java.util.List;

/**
 * Response of member/show: the member ("self") and relatives in member.data. MemberTimeline also
 * stores member.data as JSON under "member_timeline_data" for MemberTimelineFragment.
 */
public class ModelForMemberTimeline {

    /**
     * "true" or "false" as text (the server's boolean read into a String).
     */
    private String status;
    private MemberBean member;

    public String getStatus() {
        return status;
    }

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One person. Fields map by name onto the JSON keys, so a key missing from the reply
         * leaves its field null, and ids stay text like member_id in ModelForLogin.
         */
        public static class DataBean {

            private String member_id;
            private String member_name;
            private String member_gender;
            private String member_photo;
            private String relation;
            /**
             * "self", M, F, P, S or D.
             */
            private String relation_code;

            public String getMember_id() {
                return member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getMember_gender() {
                return member_gender;
            }

            public String getMember_photo() {
                return member_photo;
            }

            public String getRelation() {
                return relation;
            }

            public String getRelation_code() {
                return relation_code;
            }
        }
    }
}
