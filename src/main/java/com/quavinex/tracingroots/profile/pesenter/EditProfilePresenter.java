package com.quavinex.tracingroots.profile.pesenter;

/**
 * Contract between the add profile screen and its presenter. Results come back through
 * EditProfileView.
 */
public interface EditProfilePresenter {
    /**
     * The parameter order here is not the order the service expects; the implementation reorders
     * the values.
     */
    void addProfile(String member_id, String fullname, String gender, String address, String dateofbirth, String mobileNumber, String profession, String email);
    void setProgressBarVisiblity(int visiblity);
}
