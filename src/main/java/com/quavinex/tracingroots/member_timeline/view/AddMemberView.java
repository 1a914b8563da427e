/*
 * Callbacks for adding a member: the result model, a server error message, or a progress
 * visibility change.
 */
package com.quavinex.tracingroots.member_timeline.view;

import com.quavinex.tracingroots.member_timeline.model.ModelForAddMember;

public interface AddMemberView {
    void addMemberSuccess(ModelForAddMember modelForAddMember);
    void addMembereServerError(String error);
    void onSetProgressBarVisiblity(int visibility);
}
