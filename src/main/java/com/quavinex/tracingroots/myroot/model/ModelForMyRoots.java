/*
 * Maps the roots/show answer: a text status and a roots wrapper whose data list holds one entry
 * per root application, each with its number, search target, relationship and own status. Nothing
 * is checked here, so the wrapper or its list is null when the answer leaves it out.
 */
package com.quavinex.tracingroots.myroot.model;

import java.util.List;

/**
 * Response of roots/show: the member's root applications in roots.data.
 */
public class ModelForMyRoots {

    /**
     * "true" or "false" as text (the server's boolean read into a String).
     */
    private String status;
    private RootsBean roots;

    /**
     * A check must compare this text, for example with "true", since it is not a boolean.
     */
    public String getStatus() {
        return status;
    }

    public RootsBean getRoots() {
        return roots;
    }

    public static class RootsBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * These are read-only and filled from the answer, with no setters.
             */
            private String application_no;
            private String search_for;
            private String relationship;
            /**
             * "draft" for a root not yet submitted.
             */
            private String status;

            public String getApplication_no() {
                return application_no;
            }

            public String getSearch_for() {
                return search_for;
            }

            public String getRelationship() {
                return relationship;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
