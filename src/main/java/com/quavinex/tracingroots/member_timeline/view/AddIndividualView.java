/*
 * Callbacks a screen that adds individual members implements so its presenter can report results:
 * each kind of successful response arrives as its model object, a server failure as a message
 * string, and progress changes as an int visibility.
 */
package com.quavinex.tracingroots.member_timeline.view;

import com.quavinex.tracingroots.member_timeline.model.ModelForAddIndividulaMember;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberTimeline;
import com.quavinex.tracingroots.member_timeline.model.ModelForRelationShip;

public interface AddIndividualView {
    void addIndividualSuccess(ModelForRelationShip modelForRelationShip);
    void addIndividualServerError(String error);
    void onSetProgressBarVisiblity(int visibility);

    void addIndividualMemberSuccess(ModelForAddIndividulaMember modelForAddIndividulaMember);

    void addMemberSuccess(ModelForAddIndividulaMember modelForAddIndividulaMember);

    void memberLineSuccess(ModelForMemberTimeline modelForMemberTimeline);
}
