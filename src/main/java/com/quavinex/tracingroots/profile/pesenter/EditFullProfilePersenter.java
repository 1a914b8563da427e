/*
 * Contract for sending a member's edited profile fields and setting progress visibility.
 */
package com.quavinex.tracingroots.profile.pesenter;

public interface EditFullProfilePersenter {
    void editProfile(String member_id, String dob, String gender, String phone, String profession, String location, String locationLatLong);
    void setProgressBarVisiblity(int visiblity);
}
