package com.quavinex.tracingroots.member_timeline.presenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Contract for the add-individual screen; results come back through AddIndividualView.
 */
public interface AddIndividualPersenter {
    void setProgressBarVisiblity(int visiblity);

    void getRelationShip(String id);

    void addAllMember(RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody f_member_name, RequestBody f_phone, RequestBody f_email, RequestBody f_dob, RequestBody f_birth_location_name, RequestBody f_birth_location_codes, RequestBody f_death_location_name, RequestBody f_death_location_codes, RequestBody member_id, RequestBody relationship, RequestBody member_gender, RequestBody present_location, RequestBody csrf, RequestBody join_community_id, MultipartBody.Part file, MultipartBody.Part file1);

    void addMember(RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody member_gender, RequestBody present_location, RequestBody csrf, RequestBody join_community_id, RequestBody relation_ship, RequestBody member_id, MultipartBody.Part file);

    void memberShow(String id);
}
