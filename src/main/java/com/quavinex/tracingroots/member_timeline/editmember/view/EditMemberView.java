/*
 * Callbacks that the edit-member presenter uses on the main thread to report progress-bar
 * visibility, a loaded profile, an error message and a saved-member result.
 */
package com.quavinex.tracingroots.member_timeline.editmember.view;

import com.quavinex.tracingroots.member_timeline.editmember.model.ModelForAddMemberInfo;
import com.quavinex.tracingroots.member_timeline.editmember.model.ModelForMemberData;

public interface EditMemberView {

    void onSetProgressBarVisibility(int visibility);

    void memberLineSuccess(ModelForMemberData profileData);

    void memberLineServerError(String message);

    void addMemberInfoSuccess(ModelForAddMemberInfo addMemberInfo);
}
