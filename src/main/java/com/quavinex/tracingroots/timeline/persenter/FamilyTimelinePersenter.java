/*
 * Presenter contract for the timeline list screen: progress display and fetching entries.
 */
package com.quavinex.tracingroots.timeline.persenter;

public interface FamilyTimelinePersenter {
    public void setProgressBarVisiblity(int visibility);
    void familyTimelineList(String userId);
}
