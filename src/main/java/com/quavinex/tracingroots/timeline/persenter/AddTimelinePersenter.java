/*
 * Presenter contract for the add-timeline screen: loading family members and submitting a new
 * timeline entry.
 */
package com.quavinex.tracingroots.timeline.persenter;

public interface AddTimelinePersenter {
    public void setProgressBarVisiblity(int visibility);
    void familyList(String userId);
    public void addfamilyTimeline(String member_id, String mdate, String moment, String year, String brief,String description);
}
