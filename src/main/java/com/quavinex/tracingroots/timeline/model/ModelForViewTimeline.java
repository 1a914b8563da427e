/*
 * Maps a response holding a textual status and a timeline section whose data list holds one entry
 * per moment. Each entry keeps moment, brief, year, date and description as plain strings. Nothing
 * is parsed or sorted here, so the list keeps the order in which it was read.
 */
package com.quavinex.tracingroots.timeline.model;

import java.util.List;

/**
 * Response of family/fetchfamilymoments: the family's moments in timeline.data.
 */
public class ModelForViewTimeline {

    /**
     * "true" or "false" as text (the server's boolean read into a String).
     */
    private String status;
    private TimelineBean timeline;

    public String getStatus() {
        return status;
    }

    public TimelineBean getTimeline() {
        return timeline;
    }

    public static class TimelineBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Year and date are separate strings; no check ties one to the other.
         */
        public static class DataBean {

            private String moments;
            private String brief;
            private String year;
            private String date;
            private String description;

            public String getMoments() {
                return moments;
            }

            public String getBrief() {
                return brief;
            }

            public String getYear() {
                return year;
            }

            public String getDate() {
                return date;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
