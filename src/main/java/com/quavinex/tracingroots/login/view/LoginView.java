/*
 * Callbacks a login screen gets: progress visibility, login result, or server error.
 */
package com.quavinex.tracingroots.login.view;

import com.quavinex.tracingroots.login.model.ModelForLogin;

public interface LoginView
{
    void onSetProgressBarVisibility(int visibility);

    void loginSuccess(ModelForLogin mdlForSignIn);

    void loginServerError(String Error);
}
