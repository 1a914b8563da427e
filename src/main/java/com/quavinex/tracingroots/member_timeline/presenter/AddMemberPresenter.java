package com.quavinex.tracingroots.member_timeline.presenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Contract for submitting a member together with related groups in one multipart request.
 */
public interface AddMemberPresenter {
    void setProgressBarVisiblity(int visiblity);

    /**
     * Takes 62 RequestBody values and then 6 file parts. The eight-field groups come in the order
     * m_, mm_, f_, mmm_, mmf_, mfm_, mff_, and unlike ModelsForMembers there are no mf_, fm_ or
     * ff_ groups. Since all the values share one type, a swapped argument still compiles.
     */
    void addMember(RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody mm_member_name, RequestBody mm_phone, RequestBody mm_email, RequestBody mm_dob, RequestBody mm_birth_location_name, RequestBody mm_birth_location_codes, RequestBody mm_death_location_name, RequestBody mm_death_location_codes, RequestBody f_member_name, RequestBody f_phone, RequestBody f_email, RequestBody f_dob, RequestBody f_birth_location_name, RequestBody f_birth_location_codes, RequestBody f_death_location_name, RequestBody f_death_location_codes, RequestBody mmm_member_name, RequestBody mmm_phone, RequestBody mmm_email, RequestBody mmm_dob, RequestBody mmm_birth_location_name, RequestBody mmm_birth_location_codes, RequestBody mmm_death_location_name, RequestBody mmm_death_location_codes, RequestBody mmf_member_name, RequestBody mmf_phone, RequestBody mmf_email, RequestBody mmf_dob, RequestBody mmf_birth_location_name, RequestBody mmf_birth_location_codes, RequestBody mmf_death_location_name, RequestBody mmf_death_location_codes, RequestBody mfm_member_name, RequestBody mfm_phone, RequestBody mfm_email, RequestBody mfm_dob, RequestBody mfm_birth_location_name, RequestBody mfm_birth_location_codes, RequestBody mfm_death_location_name, RequestBody mfm_death_location_codes, RequestBody mff_member_name, RequestBody mff_phone, RequestBody mff_email, RequestBody mff_dob, RequestBody mff_birth_location_name, RequestBody mff_birth_location_codes, RequestBody mff_death_location_name, RequestBody mff_death_location_codes, RequestBody check_value, RequestBody member_id, RequestBody relationship, RequestBody member_gender, RequestBody join_community_id, RequestBody csrf, MultipartBody.Part file_family, MultipartBody.Part file_parents, MultipartBody.Part file_gp, MultipartBody.Part file_ggp, MultipartBody.Part file_gggp, MultipartBody.Part file_occupation);
}
