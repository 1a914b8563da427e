/*
 * Contract for a presenter that forwards progress-bar visibility and submits the whole six-group
 * member form in one call.
 */
package com.quavinex.tracingroots.member_timeline.presenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The addMember arguments follow a fixed pattern: member_id, six groups of eight person fields in
 * the order m_, f_, mm_, mf_, fm_, ff_, then member_gender, then six invitation values, six
 * is_alive values and six photo parts, each set in that same group order.
 */
public interface AddMemberPresenter {
    /**
     * AddMemberPresenterCompl passes the int to the view unchanged; this interface defines no
     * range for it.
     */
    void setProgressBarVisiblity(int visiblity);

    /**
     * Takes 62 RequestBody values and then 6 file parts, in the service method's order. Since all
     * the values share one type, a swapped argument still compiles.
     */
    void addMember(RequestBody member_id, RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody f_member_name, RequestBody f_phone, RequestBody f_email, RequestBody f_dob, RequestBody f_birth_location_name, RequestBody f_birth_location_codes, RequestBody f_death_location_name, RequestBody f_death_location_codes, RequestBody mm_member_name, RequestBody mm_phone, RequestBody mm_email, RequestBody mm_dob, RequestBody mm_birth_location_name, RequestBody mm_birth_location_codes, RequestBody mm_death_location_name, RequestBody mm_death_location_codes, RequestBody mf_member_name, RequestBody mf_phone, RequestBody mf_email, RequestBody mf_dob, RequestBody mf_birth_location_name, RequestBody mf_birth_location_codes, RequestBody mf_death_location_name, RequestBody mf_death_location_codes, RequestBody fm_member_name, RequestBody fm_phone, RequestBody fm_email, RequestBody fm_dob, RequestBody fm_birth_location_name, RequestBody fm_birth_location_codes, RequestBody fm_death_location_name, RequestBody fm_death_location_codes, RequestBody ff_member_name, RequestBody ff_phone, RequestBody ff_email, RequestBody ff_dob, RequestBody ff_birth_location_name, RequestBody ff_birth_location_codes, RequestBody ff_death_location_name, RequestBody ff_death_location_codes, RequestBody member_gender, RequestBody m_invitation, RequestBody f_invitation, RequestBody mm_invitation, RequestBody mf_invitation, RequestBody fm_invitation, RequestBody ff_invitation, RequestBody m_is_alive, RequestBody f_is_alive, RequestBody mm_is_alive, RequestBody mf_is_alive, RequestBody fm_is_alive, RequestBody ff_is_alive, MultipartBody.Part m_profile_photo, MultipartBody.Part f_profile_photo, MultipartBody.Part mm_profile_photo, MultipartBody.Part mf_profile_photo, MultipartBody.Part fm_profile_photo, MultipartBody.Part ff_profile_photo);
}
