/*
 * Maps a response holding a textual status plus two nested lists: member id and name pairs under
 * member, and moment id and name pairs under moment. Callers compare status as text and walk
 * getMember().getData() and getMoment().getData() to build their choices. No setters exist, and
 * fields that are never assigned stay null, so a missing section yields null rather than an empty
 * list.
 */
package com.quavinex.tracingroots.timeline.model;

import java.util.List;

/**
 * Response of family/list: the family members (member.data) and the kinds of moment
 * (moment.data) AddTimeline offers in its spinners.
 */
public class ModelForTimeline {

    /**
     * "true" or "false" as text (the server's boolean read into a String).
     */
    private String status;
    private MemberBean member;
    private MomentBean moment;

    public String getStatus() {
        return status;
    }

    public MemberBean getMember() {
        return member;
    }

    public MomentBean getMoment() {
        return moment;
    }

    public static class MemberBean {

        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * One member entry, with id and name kept as the strings received.
         */
        public static class DataBeanX {

            private String member_id;
            private String member_name;

            public String getMember_id() {
                return member_id;
            }

            public String getMember_name() {
                return member_name;
            }
        }
    }

    public static class MomentBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One kind of moment, with id and name kept as the strings received.
         */
        public static class DataBean {

            private String moment_id;
            private String moment_name;

            public String getMoment_id() {
                return moment_id;
            }

            public String getMoment_name() {
                return moment_name;
            }
        }
    }
}
