/*
 * Callbacks the view-profile presenter uses for progress, error messages and the loaded profile.
 */
package com.quavinex.tracingroots.profile.view;

import com.quavinex.tracingroots.profile.model.ModelForViewProfile;

public interface ViewProfile {
    void setProgressVisibility(int visibility);
    void profileServerError(String message);
    void viewProfileSuccess(ModelForViewProfile modelForViewProfile);
}
