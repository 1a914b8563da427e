/*
 * Declares the backend endpoints as a Retrofit interface, and every call is a POST whose parsed
 * reply arrives as an RxJava 1 Observable of a response model. Calls that carry only text are
 * form-encoded, with one key per @Field. Calls that carry profile photos are multipart: each text
 * value goes as a named RequestBody part and each photo as a prebuilt MultipartBody.Part. Retrofit
 * builds the implementation from the annotations, so the quoted keys and paths are the contract
 * with the server, while Java parameter names never reach the wire. A request starts only when its
 * Observable is subscribed.
 */
package com.quavinex.tracingroots.rest;

import com.quavinex.tracingroots.Fragment.model.ModelForConfirmOTP;
import com.quavinex.tracingroots.Fragment.model.ModelForSignUp;
import com.quavinex.tracingroots.expertise.model.ModelForExpertise;
import com.quavinex.tracingroots.expertise.model.ModelForExpertiseList;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.member_timeline.editmember.model.ModelForAddMemberInfo;
import com.quavinex.tracingroots.member_timeline.editmember.model.ModelForMemberData;
import com.quavinex.tracingroots.member_timeline.model.ModelForAddIndividulaMember;
import com.quavinex.tracingroots.member_timeline.model.ModelForAddMember;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberTimeline;
import com.quavinex.tracingroots.member_timeline.model.ModelForRelationShip;
import com.quavinex.tracingroots.myroot.model.ModelForMyRoots;
import com.quavinex.tracingroots.profile.model.ModelForEditFullProfile;
import com.quavinex.tracingroots.profile.model.ModelForProfile;
import com.quavinex.tracingroots.profile.model.ModelForViewProfile;
import com.quavinex.tracingroots.support.model.ModelForSupport;
import com.quavinex.tracingroots.timeline.model.ModelForAddTimeline;
import com.quavinex.tracingroots.timeline.model.ModelForTimeline;
import com.quavinex.tracingroots.timeline.model.ModelForViewTimeline;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface. Arguments are positional, so callers must pass them in the declared order; two
 * adjacent String or RequestBody arguments swapped by mistake still compile.
 */
public interface ApiInterface {

    /**
     * Sends six form keys. Retrofit leaves a key out of the body when its value is null, so a null
     * argument reaches the server as a missing key, not as an empty one.
     */
    @FormUrlEncoded
    @POST("registration/member")
    Observable<ModelForSignUp> signUp(@Field("fullname") String fullName,
                                      @Field("email") String email,
                                      @Field("password") String password,
                                      @Field("phone") String phone,
                                      @Field("regType") String regtype,
                                      @Field("deviceType") String devicetype);

    /**
     * Sends only the otp key, so any link between the code and an account must be made on the
     * server side.
     */
    @FormUrlEncoded
    @POST("registration/confirm")
    Observable<ModelForConfirmOTP> confirmOTP(@Field("otp") String otp);

    /**
     * Shares its response model with confirmOTP, so callers of both read the same fields.
     */
    @FormUrlEncoded
    @POST("registration/resendOtp")
    Observable<ModelForConfirmOTP> redendOTP(@Field("email") String email);

    /**
     * The ModelForLogin it returns is the type that Support later parses back out of stored
     * preferences.
     */
    @FormUrlEncoded
    @POST("login/get")
    Observable<ModelForLogin> login(@Field("email") String email,
                                    @Field("password") String password);

    /**
     * Identifies the member by the applicantId form key.
     */
    @FormUrlEncoded
    @POST("registration/myProfile")
    Observable<ModelForViewProfile> viewProfile(
            @Field("applicantId") String applicantId
    );

    /**
     * Sends seven keys, with location text and locationLatLong as separate fields. Clearing a
     * field therefore means sending an empty string, because a null value drops the key
     * altogether.
     */
    @FormUrlEncoded
    @POST("registration/editProfile")
    Observable<ModelForEditFullProfile> editProfile(@Field("applicantId") String applicantId,
                                                    @Field("dob") String dob,
                                                    @Field("gender") String gender,
                                                    @Field("phone") String phone,
                                                    @Field("profession") String profession,
                                                    @Field("location") String location,
                                                    @Field("locationLatLong") String locationLatLong);

    /**
     * Looks up by applicantId, while the moment calls below use member_id.
     */
    @FormUrlEncoded
    @POST("family/list")
    Observable<ModelForTimeline> familyList(
            @Field("applicantId") String applicantId
    );

    /**
     * The Java parameter is named applicantId, but the key actually sent is member_id.
     */
    @FormUrlEncoded
    @POST("family/fetchfamilymoments")
    Observable<ModelForViewTimeline> familyTimelineList(
            @Field("member_id") String applicantId
    );

    /**
     * Sends the date and the year as separate strings, so nothing here checks that they agree.
     */
    @FormUrlEncoded
    @POST("family/addfamilymoments")
    Observable<ModelForAddTimeline> addfamilyTimeline(
            @Field("member_id") String member_id,
            @Field("mdate") String mdate,
            @Field("moment") String moment,
            @Field("year") String year,
            @Field("brief") String brief,
            @Field("description") String description
    );

    /**
     * Multipart upload that repeats one block of parts for each of six prefixes: m, f, mm, mf, fm
     * and ff. Each block has member_name, phone, email, dob, birth and death location name and
     * codes, invitation, is_alive and a photo. Text parts come first with the prefixes grouped,
     * then member_gender, then the invitation and is_alive flags by prefix, then the six photos in
     * the same prefix order. The photo parts carry no name in the annotation, so each
     * MultipartBody.Part must already hold its own form-data name and file name. A null part is
     * omitted from the body.
     */
    @Multipart
    @POST("member/addprimarymembers")
    Observable<ModelForAddMember> addMember(
            @Part("member_id") RequestBody member_id,
            @Part("m_member_name") RequestBody m_member_name,
            @Part("m_phone") RequestBody m_phone,
            @Part("m_email") RequestBody m_email,
            @Part("m_dob") RequestBody m_dob,
            @Part("m_birth_location_name") RequestBody m_birth_location_name,
            @Part("m_birth_location_codes") RequestBody m_birth_location_codes,
            @Part("m_death_location_name") RequestBody m_death_location_name,
            @Part("m_death_location_codes") RequestBody m_death_location_codes,
            @Part("f_member_name") RequestBody f_member_name,
            @Part("f_phone") RequestBody f_phone,
            @Part("f_email") RequestBody f_email,
            @Part("f_dob") RequestBody f_dob,
            @Part("f_birth_location_name") RequestBody f_birth_location_name,
            @Part("f_birth_location_codes") RequestBody f_birth_location_codes,
            @Part("f_death_location_name") RequestBody f_death_location_name,
            @Part("f_death_location_codes") RequestBody f_death_location_codes,
            @Part("mm_member_name") RequestBody mm_member_name,
            @Part("mm_phone") RequestBody mm_phone,
            @Part("mm_email") RequestBody mm_email,
            @Part("mm_dob") RequestBody mm_dob,
            @Part("mm_birth_location_name") RequestBody mm_birth_location_name,
            @Part("mm_birth_location_codes") RequestBody mm_birth_location_codes,
            @Part("mm_death_location_name") RequestBody mm_death_location_name,
            @Part("mm_death_location_codes") RequestBody mm_death_location_codes,
            @Part("mf_member_name") RequestBody mf_member_name,
            @Part("mf_phone") RequestBody mf_phone,
            @Part("mf_email") RequestBody mf_email,
            @Part("mf_dob") RequestBody mf_dob,
            @Part("mf_birth_location_name") RequestBody mf_birth_location_name,
            @Part("mf_birth_location_codes") RequestBody mf_birth_location_codes,
            @Part("mf_death_location_name") RequestBody mf_death_location_name,
            @Part("mf_death_location_codes") RequestBody mf_death_location_codes,
            @Part("fm_member_name") RequestBody fm_member_name,
            @Part("fm_phone") RequestBody fm_phone,
            @Part("fm_email") RequestBody fm_email,
            @Part("fm_dob") RequestBody fm_dob,
            @Part("fm_birth_location_name") RequestBody fm_birth_location_name,
            @Part("fm_birth_location_codes") RequestBody fm_birth_location_codes,
            @Part("fm_death_location_name") RequestBody fm_death_location_name,
            @Part("fm_death_location_codes") RequestBody fm_death_location_codes,
            @Part("ff_member_name") RequestBody ff_member_name,
            @Part("ff_phone") RequestBody ff_phone,
            @Part("ff_email") RequestBody ff_email,
            @Part("ff_dob") RequestBody ff_dob,
            @Part("ff_birth_location_name") RequestBody ff_birth_location_name,
            @Part("ff_birth_location_codes") RequestBody ff_birth_location_codes,
            @Part("ff_death_location_name") RequestBody ff_death_location_name,
            @Part("ff_death_location_codes") RequestBody ff_death_location_codes,
            @Part("member_gender") RequestBody member_gender,
            @Part("m_invitation") RequestBody m_invitation,
            @Part("f_invitation") RequestBody f_invitation,
            @Part("mm_invitation") RequestBody mm_invitation,
            @Part("mf_invitation") RequestBody mf_invitation,
            @Part("fm_invitation") RequestBody fm_invitation,
            @Part("ff_invitation") RequestBody ff_invitation,
            @Part("m_is_alive") RequestBody m_is_alive,
            @Part("f_is_alive") RequestBody f_is_alive,
            @Part("mm_is_alive") RequestBody mm_is_alive,
            @Part("mf_is_alive") RequestBody mf_is_alive,
            @Part("fm_is_alive") RequestBody fm_is_alive,
            @Part("ff_is_alive") RequestBody ff_is_alive,
            @Part MultipartBody.Part m_profile_photo, @Part MultipartBody.Part f_profile_photo,
            @Part MultipartBody.Part mm_profile_photo, @Part MultipartBody.Part mf_profile_photo, @Part MultipartBody.Part fm_profile_photo, @Part MultipartBody.Part ff_profile_photo);

    /**
     * Form-encoded lookup keyed by member_id.
     */
    @FormUrlEncoded
    @POST("relationship/get")
    Observable<ModelForRelationShip> getRelationShip(
            @Field("member_id") String member_id
    );

    /**
     * Adds one member with only the m_ block of parts. The Java parameter partner_id is sent under
     * the key partner_member_id, and relation_code travels with it.
     */
    @Multipart
    @POST("member/adddirectmember")
    Observable<ModelForAddIndividulaMember> addIndividualMember(
            @Part("member_id") RequestBody member_id,
            @Part("member_gender") RequestBody member_gender,
            @Part("m_member_name") RequestBody m_member_name,
            @Part("m_phone") RequestBody m_phone,
            @Part("m_email") RequestBody m_email,
            @Part("m_dob") RequestBody m_dob,
            @Part("m_birth_location_name") RequestBody m_birth_location_name,
            @Part("m_birth_location_codes") RequestBody m_birth_location_codes,
            @Part("m_death_location_name") RequestBody m_death_location_name,
            @Part("m_death_location_codes") RequestBody m_death_location_codes,
            @Part("partner_member_id") RequestBody partner_id,
            @Part("relation_code") RequestBody relation_code,
            @Part("m_invitation") RequestBody m_invitation,
            @Part("m_is_alive") RequestBody m_is_alive,
            @Part MultipartBody.Part m_profile_photo);

    /**
     * Sends the m_ and f_ blocks under the same part keys as addMember, but the Java parameter
     * names here are camelCase. Only the quoted keys matter on the wire.
     */
    @Multipart
    @POST("member/addparents")
    Observable<ModelForAddIndividulaMember> addAllMember(
            @Part("member_id") RequestBody member_id,
            @Part("m_member_name") RequestBody mMmberName,
            @Part("m_phone") RequestBody mPhone,
            @Part("m_email") RequestBody mEmail,
            @Part("m_dob") RequestBody mDob,
            @Part("m_birth_location_name") RequestBody mBirthLocationName,
            @Part("m_birth_location_codes") RequestBody mBirthLocationCodes,
            @Part("m_death_location_name") RequestBody mDeathLocationName,
            @Part("m_death_location_codes") RequestBody mDeathLocationCodes,
            @Part("f_member_name") RequestBody fMemberName,
            @Part("f_phone") RequestBody fPhone,
            @Part("f_email") RequestBody fEmail,
            @Part("f_dob") RequestBody fDob,
            @Part("f_birth_location_name") RequestBody fBirthLocationName,
            @Part("f_birth_location_codes") RequestBody fBirthLocationCodes,
            @Part("f_death_location_name") RequestBody fDeathLocationName,
            @Part("f_death_location_codes") RequestBody fDeathLocationCodes,
            @Part("member_gender") RequestBody member_gender,
            @Part("m_invitation") RequestBody m_invitation,
            @Part("f_invitation") RequestBody f_invitation,
            @Part("m_is_alive") RequestBody m_is_alive,
            @Part("f_is_alive") RequestBody f_is_alive,
            @Part MultipartBody.Part m_profile_photo, @Part MultipartBody.Part f_profile_photo
    );

    /**
     * The Java parameter headingValue is sent under the key title. Support passes the spinner
     * heading here.
     */
    @FormUrlEncoded
    @POST("support/add")
    Observable<ModelForSupport> support(@Field("applicantId") String applicantId,
                                        @Field("title") String headingValue,
                                        @Field("message") String message);

    /**
     * Keyed by member_id. Its result type differs from getExpertiseList below, which takes a
     * professionId instead.
     */
    @FormUrlEncoded
    @POST("expertise/list")
    Observable<ModelForExpertise> getExpertise(@Field("member_id") String member_id);

    @FormUrlEncoded
    @POST("expertise/detail")
    Observable<ModelForExpertiseList> getExpertiseList(@Field("professionId") String professionId);

    /**
     * Keyed by applicantId, like the profile and family list calls.
     */
    @FormUrlEncoded
    @POST("roots/show")
    Observable<ModelForMyRoots> myRootListProfile(@Field("applicantId") String applicantId);

    /**
     * Fetches one member's details by member_id; memberShow below looks up by applicantId instead.
     */
    @FormUrlEncoded
    @POST("member/showmemberdetails")
    Observable<ModelForMemberData> memberDataShow(@Field("member_id") String member_id);

    @FormUrlEncoded
    @POST("member/show")
    Observable<ModelForMemberTimeline> memberShow(@Field("applicantId") String applicantId);

    /**
     * Edits a single member with one m_ block, together with the logged-in member's name, email
     * and id. is_photoupdated goes as its own part next to m_profile_photo, so the flag and the
     * presence of a photo part are separate values.
     */
    @Multipart
    @POST("member/editmember")
    Observable<ModelForAddMemberInfo> addMemberInfo(
            @Part("member_id") RequestBody member_id,
            @Part("m_member_name") RequestBody m_member_name,
            @Part("m_phone") RequestBody m_phone,
            @Part("m_email") RequestBody m_email,
            @Part("m_dob") RequestBody m_dob,
            @Part("m_birth_location_name") RequestBody m_birth_location_name,
            @Part("m_birth_location_codes") RequestBody m_birth_location_codes,
            @Part("m_death_location_name") RequestBody m_death_location_name,
            @Part("m_death_location_codes") RequestBody m_death_location_codes,
            @Part("m_invitation") RequestBody m_invitation,
            @Part("logged_member_name") RequestBody logged_member_name,
            @Part("logged_member_email") RequestBody logged_member_email,
            @Part("logged_member_id") RequestBody logged_member_id,
            @Part("is_photoupdated") RequestBody is_photoupdated,
            @Part("m_is_alive") RequestBody m_is_alive,
            @Part MultipartBody.Part m_profile_photo);

    /**
     * Form-encoded profile completion that pairs each location name with its codes, for both the
     * birth location and the current one.
     */
    @FormUrlEncoded
    @POST("registration/completeprofile")
    Observable<ModelForProfile> addProfile(@Field("member_id") String member_id,
                                           @Field("dob") String dob,
                                           @Field("gender") String gender,
                                           @Field("birth_location_name") String birth_location_name,
                                           @Field("birth_location_codes") String birth_location_codes,
                                           @Field("current_location_name") String current_location_name,
                                           @Field("current_location_codes") String current_location_codes,
                                           @Field("profession") String profession);
}
