package com.quavinex.tracingroots.member_timeline.editmember.persenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Contract for the edit-member screen; results come back through EditMemberView.
 */
public interface EditMemberPersenter {

    void setProgressBarVisiblity(int invisiblity);

    void memberShow(String member_id);

    /**
     * Thirteen text parts, the photo part (null when none), then is_photoupdated and m_is_alive.
     */
    void addMemberInfo(RequestBody requestBody_timeline_id, RequestBody requestBody_member_id, RequestBody requestBody_member_name,
                       RequestBody requestBody_gender, RequestBody requestBody_dob, RequestBody requestBody_email,
                       RequestBody requestBody_mobile_number, RequestBody requestBody_birth_location, RequestBody requestBody_birth_location_latlng,
                       RequestBody requestBody_birth_year, RequestBody requestBody_death_location, RequestBody requestBody_death_location_latlng,
                       RequestBody requestBody_death_year, MultipartBody.Part body_photo,
                       RequestBody requestBody_photo_name, RequestBody requestBody_cloud);
}
