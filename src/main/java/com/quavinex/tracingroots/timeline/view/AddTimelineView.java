/*
 * Implemented by the add-timeline screen. It receives forwarded progress visibility, the family
 * list, the add result and a shared error message.
 */
package com.quavinex.tracingroots.timeline.view;

import com.quavinex.tracingroots.timeline.model.ModelForAddTimeline;
import com.quavinex.tracingroots.timeline.model.ModelForTimeline;

public interface AddTimelineView {
    public void setProgressVisibility(int visibility);
    public void familyListSuccess(ModelForTimeline modelForTimeline);
    public void memberTimelineServerError(String message);
    public void addFamilyTimelineSuccess(ModelForAddTimeline modelForAddTimeline);

}
