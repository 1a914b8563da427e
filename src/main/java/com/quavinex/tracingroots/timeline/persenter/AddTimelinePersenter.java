package com.quavinex.tracingroots.timeline.persenter;

public interface AddTimelinePersenter {
    public void setProgressBarVisiblity(int visibility);
    /**
     * Implementations treat this argument as a user id, despite its name.
     */
    void familyList(String familyName);
    public void addfamilyTimeline(String Moments, String Brief, String Year, String selectedDate, String Description,String Userid);
}
