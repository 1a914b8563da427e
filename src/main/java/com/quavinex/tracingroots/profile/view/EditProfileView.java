/*
 * Callbacks the add-profile presenter uses for progress, error messages and the created profile
 * reply.
 */
package com.quavinex.tracingroots.profile.view;

import com.quavinex.tracingroots.profile.model.ModelForProfile;

public interface EditProfileView {
    void setProgressVisibility(int visibility);
    void profileServerError(String message);
    void addProfileSuccess(ModelForProfile modelForProfile);
}
