/*
 * Presenter contract for login: progress visibility and the login request.
 */
package com.quavinex.tracingroots.login.presenter;

public interface LoginPresenter {
    void setProgressBarVisiblity(int visibility);
    void doLogin(String membershipId, String deviceId);
}
