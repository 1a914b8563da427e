/*
 * Presenter that sends the full six-group member form to the service's addMember and reports back
 * to an AddMemberView. The request runs on the app's default scheduler and its callbacks run on
 * the main thread, so the view is updated there. Only the latest request is tracked, in a single
 * Subscription field that unsubscribe ends. Success passes a ModelForAddMember to
 * addMemberSuccess, and failure passes the exception message to addMembereServerError.
 */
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

public class AddMemberPresenterCompl implements AddMemberPresenter {
    /**
     * Set once in the constructor; every callback and progress call goes to this same view.
     */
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
        // Forwarded unchanged; addMember never calls this, so the view shows and hides progress
        // itself.
        addMemberView.onSetProgressBarVisiblity(visiblity);
    }

    @Override
    public void addMember(RequestBody member_id, RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody f_member_name, RequestBody f_phone, RequestBody f_email, RequestBody f_dob, RequestBody f_birth_location_name, RequestBody f_birth_location_codes, RequestBody f_death_location_name, RequestBody f_death_location_codes, RequestBody mm_member_name, RequestBody mm_phone, RequestBody mm_email, RequestBody mm_dob, RequestBody mm_birth_location_name, RequestBody mm_birth_location_codes, RequestBody mm_death_location_name, RequestBody mm_death_location_codes, RequestBody mf_member_name, RequestBody mf_phone, RequestBody mf_email, RequestBody mf_dob, RequestBody mf_birth_location_name, RequestBody mf_birth_location_codes, RequestBody mf_death_location_name, RequestBody mf_death_location_codes, RequestBody fm_member_name, RequestBody fm_phone, RequestBody fm_email, RequestBody fm_dob, RequestBody fm_birth_location_name, RequestBody fm_birth_location_codes, RequestBody fm_death_location_name, RequestBody fm_death_location_codes, RequestBody ff_member_name, RequestBody ff_phone, RequestBody ff_email, RequestBody ff_dob, RequestBody ff_birth_location_name, RequestBody ff_birth_location_codes, RequestBody ff_death_location_name, RequestBody ff_death_location_codes, RequestBody member_gender, RequestBody m_invitation, RequestBody f_invitation, RequestBody mm_invitation, RequestBody mf_invitation, RequestBody fm_invitation, RequestBody ff_invitation, RequestBody m_is_alive, RequestBody f_is_alive, RequestBody mm_is_alive, RequestBody mf_is_alive, RequestBody fm_is_alive, RequestBody ff_is_alive, MultipartBody.Part m_profile_photo, MultipartBody.Part f_profile_photo, MultipartBody.Part mm_profile_photo, MultipartBody.Part mf_profile_photo, MultipartBody.Part fm_profile_photo, MultipartBody.Part ff_profile_photo) {

        // Assigning replaces the previous handle without ending it. If a second call starts before
        // the first finishes, both requests run and both can call back, but unsubscribe then
        // reaches only the second. Unlike a CompositeSubscription, a call made after unsubscribe
        // still runs, since the field simply gets a new handle.
        subscription = AppController.getInstance().getRetrofitServices().addMember(member_id, m_member_name, m_phone, m_email, m_dob, m_birth_location_name, m_birth_location_codes, m_death_location_name, m_death_location_codes, f_member_name, f_phone, f_email, f_dob, f_birth_location_name, f_birth_location_codes, f_death_location_name, f_death_location_codes, mm_member_name, mm_phone, mm_email, mm_dob, mm_birth_location_name, mm_birth_location_codes, mm_death_location_name, mm_death_location_codes, mf_member_name, mf_phone, mf_email, mf_dob, mf_birth_location_name, mf_birth_location_codes, mf_death_location_name, mf_death_location_codes, fm_member_name, fm_phone, fm_email, fm_dob, fm_birth_location_name, fm_birth_location_codes, fm_death_location_name, fm_death_location_codes, ff_member_name, ff_phone, ff_email, ff_dob, ff_birth_location_name, ff_birth_location_codes, ff_death_location_name, ff_death_location_codes, member_gender, m_invitation, f_invitation, mm_invitation, mf_invitation, fm_invitation, ff_invitation, m_is_alive, f_is_alive, mm_is_alive, mf_is_alive, fm_is_alive, ff_is_alive, m_profile_photo, f_profile_photo, mm_profile_photo, mf_profile_photo, fm_profile_photo, ff_profile_photo).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AppController.getInstance().defaultSubscribeScheduler()).subscribe(new Subscriber<ModelForAddMember>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("this", "signIn Error:" + e.getMessage());
                // The view gets the same message that is logged, which is null when the exception
                // has none.
                addMemberView.addMembereServerError(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(ModelForAddMember modelForAddMember) {
                // ModelForAddMember declares no fields, so the view learns only that a response
                // arrived, not any data from it.
                addMemberView.addMemberSuccess(modelForAddMember);
            }
        });
    }

    public void unsubscribe() {
        // Guards the case where addMember was never called and the field is still null.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
