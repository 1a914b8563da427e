/*
 * Maps the relationship/get answer in three levels: status, a relationship wrapper, then a list of
 * relation name and code pairs. A reader reaches the list with getRelationship().getData(). No
 * level is checked here, so the wrapper or its list is null when the answer leaves it out.
 */
package com.quavinex.tracingroots.member_timeline.model;

import java.util.List;

/**
 * Response of relationship/get: the relations a member can be added under.
 */
public class ModelForRelationShip {

    /**
     * "true" or "false" as text (the server's boolean read into a String).
     */
    private String status;
    private RelationshipBean relationship;

    public String getStatus() {
        return status;
    }

    public RelationshipBean getRelationship() {
        return relationship;
    }

    public static class RelationshipBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String relation_name;
            private String relation_code;

            public String getRelation_name() {
                return relation_name;
            }

            public String getRelation_code() {
                return relation_code;
            }
        }
    }
}
