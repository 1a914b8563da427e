/*
 * Contract for creating a member's profile with birth and current locations, and setting progress
 * visibility.
 */
package com.quavinex.tracingroots.profile.pesenter;

public interface EditProfilePresenter {
    void addProfile(String member_id, String dob, String birth_location_name, String current_location_name, String gender, String profession, String birth_location_codes, String current_location_codes);
    void setProgressBarVisiblity(int visiblity);
}
