/*
 * Callbacks for loading a member timeline: the timeline model, a server error message, or a
 * progress visibility change.
 */
package com.quavinex.tracingroots.member_timeline.view;

import com.quavinex.tracingroots.member_timeline.model.ModelForMemberTimeline;

public interface MemberTimelineView {
    void memberLineSuccess(ModelForMemberTimeline timeline);
    void memberLineServerError(String error);
    void onSetProgressBarVisibility(int visibility);
}
