package com.quavinex.tracingroots.timeline.persenter;

public interface FamilyTimelinePersenter {
    public void setProgressBarVisiblity(int visibility);
    /**
     * Implementations treat the argument as a user id, despite its name.
     */
    void familyTimelineList(String familyName);
}
