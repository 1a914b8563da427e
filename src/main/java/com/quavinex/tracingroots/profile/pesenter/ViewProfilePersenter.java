/*
 * Contract for loading a member's profile by id and setting progress visibility.
 */
package com.quavinex.tracingroots.profile.pesenter;

public interface ViewProfilePersenter {
    void viewProfile(String id);
    void setProgressBarVisiblity(int visiblity);

}
