/*
 * Declares what the edit-member presenter offers: showing or hiding progress, loading a member by
 * id, and sending the edited member as multipart parts. Text goes as RequestBody parts and the
 * photo as a MultipartBody.Part, in the fixed order the method takes them.
 */
package com.quavinex.tracingroots.member_timeline.editmember.persenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Contract for the edit-member screen; results come back through EditMemberView.
 */
public interface EditMemberPersenter {

    /**
     * Takes a View visibility constant, as the other screens pass.
     */
    void setProgressBarVisiblity(int visibility);

    void memberShow(String member_id);

    /**
     * Thirteen text parts, the photo part (null when none), then is_photoupdated and m_is_alive.
     */
    void addMemberInfo(RequestBody member_id, RequestBody m_member_name, RequestBody m_phone,
                       RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name,
                       RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes,
                       RequestBody m_invitation, RequestBody logged_member_name, RequestBody logged_member_email,
                       RequestBody logged_member_id, MultipartBody.Part m_profile_photo,
                       RequestBody is_photoupdated, RequestBody m_is_alive);
}
