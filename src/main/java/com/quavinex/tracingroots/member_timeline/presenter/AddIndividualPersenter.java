/*
 * Declares the calls the add-individual screen makes: progress display, loading relations for a
 * member, adding one member, adding a pair at once, and showing a member. Every text field travels
 * as an OkHttp RequestBody and each photo as a MultipartBody.Part, so each argument is already a
 * part of a multipart request.
 */
package com.quavinex.tracingroots.member_timeline.presenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Contract for the add-individual screen; results come back through AddIndividualView.
 */
public interface AddIndividualPersenter {
    void setProgressBarVisiblity(int visiblity);

    void getRelationShip(String id);

    /**
     * The m_ and f_ parameters are two parallel sets of the same fields, one set for each of the
     * two people sent in this one call, with a single member_gender for both.
     */
    void addAllMember(RequestBody member_id, RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody f_member_name, RequestBody f_phone, RequestBody f_email, RequestBody f_dob, RequestBody f_birth_location_name, RequestBody f_birth_location_codes, RequestBody f_death_location_name, RequestBody f_death_location_codes, RequestBody member_gender, RequestBody m_invitation, RequestBody f_invitation, RequestBody m_is_alive, RequestBody f_is_alive, MultipartBody.Part m_profile_photo, MultipartBody.Part f_profile_photo);

    void addMember(RequestBody member_id, RequestBody member_gender, RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody partner_member_id, RequestBody relation_code, RequestBody m_invitation, RequestBody m_is_alive, MultipartBody.Part m_profile_photo);

    void memberShow(String id);
}
