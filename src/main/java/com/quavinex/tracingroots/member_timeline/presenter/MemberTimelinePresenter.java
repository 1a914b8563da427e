/*
 * Contract for a presenter that forwards progress visibility and loads one member by an id string.
 */
package com.quavinex.tracingroots.member_timeline.presenter;

public interface MemberTimelinePresenter {
    void setProgressBarVisiblity(int visiblity);

    void memberShow(String id);
}
