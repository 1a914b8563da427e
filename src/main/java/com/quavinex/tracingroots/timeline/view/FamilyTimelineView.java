/*
 * Implemented by the timeline list screen. It receives forwarded progress visibility and either
 * the fetched entries or an error message.
 */
package com.quavinex.tracingroots.timeline.view;

import com.quavinex.tracingroots.timeline.model.ModelForViewTimeline;

public interface FamilyTimelineView {
    public void setProgressVisibility(int visibility);
    public void familyTimelineListSuccess(ModelForViewTimeline modelForViewTimeline);
    public void familyTimelineServerError(String message);
}
