package com.quavinex.tracingroots.member_timeline.presenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.member_timeline.model.ModelForAddMember;
import com.quavinex.tracingroots.member_timeline.view.AddMemberView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sends the full add-member form through the app's Retrofit service and reports back to
 * AddMemberView.
 */
public class AddMemberPresenterCompl implements AddMemberPresenter {
    private final AddMemberView addMemberView;
    /**
     * Overwritten by each addMember call; unsubscribe ends it.
     */
    private Subscription subscription;

    public AddMemberPresenterCompl(AddMemberView addMemberView) {
        this.addMemberView = addMemberView;
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        // Forwards the value to the view unchanged.
        addMemberView.onSetProgressBarVisiblity(visiblity);
    }

    @Override
    public void addMember(RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody mm_member_name, RequestBody mm_phone, RequestBody mm_email, RequestBody mm_dob, RequestBody mm_birth_location_name, RequestBody mm_birth_location_codes, RequestBody mm_death_location_name, RequestBody mm_death_location_codes, RequestBody f_member_name, RequestBody f_phone, RequestBody f_email, RequestBody f_dob, RequestBody f_birth_location_name, RequestBody f_birth_location_codes, RequestBody f_death_location_name, RequestBody f_death_location_codes, RequestBody mmm_member_name, RequestBody mmm_phone, RequestBody mmm_email, RequestBody mmm_dob, RequestBody mmm_birth_location_name, RequestBody mmm_birth_location_codes, RequestBody mmm_death_location_name, RequestBody mmm_death_location_codes, RequestBody mmf_member_name, RequestBody mmf_phone, RequestBody mmf_email, RequestBody mmf_dob, RequestBody mmf_birth_location_name, RequestBody mmf_birth_location_codes, RequestBody mmf_death_location_name, RequestBody mmf_death_location_codes, RequestBody mfm_member_name, RequestBody mfm_phone, RequestBody mfm_email, RequestBody mfm_dob, RequestBody mfm_birth_location_name, RequestBody mfm_birth_location_codes, RequestBody mfm_death_location_name, RequestBody mfm_death_location_codes, RequestBody mff_member_name, RequestBody mff_phone, RequestBody mff_email, RequestBody mff_dob, RequestBody mff_birth_location_name, RequestBody mff_birth_location_codes, RequestBody mff_death_location_name, RequestBody mff_death_location_codes, RequestBody check_value, RequestBody member_id, RequestBody relationship, RequestBody member_gender, RequestBody join_community_id, RequestBody csrf, MultipartBody.Part file_family, MultipartBody.Part file_parents, MultipartBody.Part file_gp, MultipartBody.Part file_ggp, MultipartBody.Part file_gggp, MultipartBody.Part file_occupation) {

        // Arguments are passed in exactly the interface's order, which must also match the service
        // method, because every text value is a RequestBody and a swap goes unnoticed by the
        // compiler. observeOn runs callbacks on the main thread, and subscribeOn moves the upload
        // to the app's scheduler.
        subscription = AppController.getInstance().getRetrofitServices().addMember(m_member_name, m_phone, m_email, m_dob, m_birth_location_name, m_birth_location_codes, m_death_location_name, m_death_location_codes, mm_member_name, mm_phone, mm_email, mm_dob, mm_birth_location_name, mm_birth_location_codes, mm_death_location_name, mm_death_location_codes, f_member_name, f_phone, f_email, f_dob, f_birth_location_name, f_birth_location_codes, f_death_location_name, f_death_location_codes, mmm_member_name, mmm_phone, mmm_email, mmm_dob, mmm_birth_location_name, mmm_birth_location_codes, mmm_death_location_name, mmm_death_location_codes, mmf_member_name, mmf_phone, mmf_email, mmf_dob, mmf_birth_location_name, mmf_birth_location_codes, mmf_death_location_name, mmf_death_location_codes, mfm_member_name, mfm_phone, mfm_email, mfm_dob, mfm_birth_location_name, mfm_birth_location_codes, mfm_death_location_name, mfm_death_location_codes, mff_member_name, mff_phone, mff_email, mff_dob, mff_birth_location_name, mff_birth_location_codes, mff_death_location_name, mff_death_location_codes, check_value, member_id, relationship, member_gender, join_community_id, csrf, file_family, file_parents, file_gp, file_ggp, file_gggp, file_occupation).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AppController.getInstance().defaultSubscribeScheduler()).subscribe(new Subscriber<ModelForAddMember>() {
            // Completion is ignored, so the view hears only success or error.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The log text reads "signIn Error" under the tag "this", so failures from this
                // request appear under that label.
                Log.e("this", "signIn Error:" + e.getMessage());
                // The message can be null, in which case the view receives null.
                addMemberView.addMembereServerError(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(ModelForAddMember ModelForAddMember) {
                addMemberView.addMemberSuccess(ModelForAddMember);
            }
        });
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
