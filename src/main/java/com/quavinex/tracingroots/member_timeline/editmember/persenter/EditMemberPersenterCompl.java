/*
 * Drives the edit-member screen's two network calls and hands their results to an EditMemberView.
 * memberShow loads a member's data, and addMemberInfo uploads an edited member as multipart form
 * parts plus a photo part. Each call subscribes on AppController's default scheduler and delivers
 * on the Android main thread, so the view callbacks run on the UI thread. Both calls send errors
 * to memberLineServerError and are held in one CompositeSubscription, which the owner ends through
 * unsubscribe.
 */
package com.quavinex.tracingroots.member_timeline.editmember.persenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.member_timeline.editmember.model.ModelForAddMemberInfo;
import com.quavinex.tracingroots.member_timeline.editmember.model.ModelForMemberData;
import com.quavinex.tracingroots.member_timeline.editmember.view.EditMemberView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class EditMemberPersenterCompl implements EditMemberPersenter {

    /**
     * Set once in the constructor; every callback below dereferences it.
     */
    private final EditMemberView editMemberView;
    /**
     * Holds the load and save calls; unsubscribe ends both.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();


    public EditMemberPersenterCompl(EditMemberView editMemberView) {
        this.editMemberView = editMemberView;
    }

    /**
     * Passes the value straight to the view and makes no network call.
     */
    @Override
    public void setProgressBarVisiblity(int visibility) {
        editMemberView.onSetProgressBarVisibility(visibility);
    }

    @Override
    public void memberShow(String member_id) {

        // subscribeOn picks where the request runs; observeOn moves onNext and onError to the main
        // thread, which is why those callbacks can touch the view.
        subscription.add(AppController.getInstance().getRetrofitServices().memberDataShow(member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForMemberData>()
                {
                    // Nothing happens on completion; any progress indicator must be handled by the
                    // view callbacks or the caller.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null for some exceptions, which logs as "Member
                        // Error:null".
                        Log.e("this", "Member Error:" + e.getMessage());
                        editMemberView.memberLineServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForMemberData profileData) {
                        // The status inside the response is not checked here, so the view must
                        // decide whether the load really succeeded.
                        editMemberView.memberLineSuccess(profileData);
                    }
                }));
    }

    /**
     * Each text field arrives as a RequestBody already built by the caller; this method only
     * forwards the parts and routes the result.
     */
    @Override
    public void addMemberInfo(RequestBody member_id, RequestBody m_member_name, RequestBody m_phone,
                              RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name,
                              RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes,
                              RequestBody m_invitation, RequestBody logged_member_name, RequestBody logged_member_email,
                              RequestBody logged_member_id, MultipartBody.Part m_profile_photo,
                              RequestBody is_photoupdated, RequestBody m_is_alive) {

        // The arguments are not in parameter order: is_photoupdated and m_is_alive come before the
        // photo part. This order must match the Retrofit interface method, or values go to the wrong
        // form fields.
        subscription.add(AppController.getInstance().getRetrofitServices().addMemberInfo(
                member_id,
                m_member_name,
                m_phone,
                m_email,
                m_dob,
                m_birth_location_name,
                m_birth_location_codes,
                m_death_location_name,
                m_death_location_codes,
                m_invitation,
                logged_member_name,
                logged_member_email,
                logged_member_id,
                is_photoupdated,
                m_is_alive,
                m_profile_photo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForAddMemberInfo>()
                {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same error callback as memberShow, so the view cannot tell a
                        // save failure from a load failure by the callback alone.
                        Log.e("this", "signIn Error:" + e.getMessage());
                        editMemberView.memberLineServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForAddMemberInfo addMemberInfo) {
                        // Delivered on the main thread, like the load result.
                        editMemberView.addMemberInfoSuccess(addMemberInfo);
                    }
                }));

    }

    /**
     * In RxJava 1 a CompositeSubscription stays unsubscribed, so any later add is unsubscribed at
     * once and this presenter cannot start new requests after this call.
     */
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
