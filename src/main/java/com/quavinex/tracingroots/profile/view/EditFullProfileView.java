/*
 * Callbacks the edit-full-profile presenter uses for progress, error messages and the parsed
 * server reply.
 */
package com.quavinex.tracingroots.profile.view;

import com.quavinex.tracingroots.profile.model.ModelForEditFullProfile;

public interface EditFullProfileView {
    void setProgressVisibility(int visibility);
    void profileServerError(String message);
    void editProfileSuccess(ModelForEditFullProfile modelForEditFullProfile);
}
