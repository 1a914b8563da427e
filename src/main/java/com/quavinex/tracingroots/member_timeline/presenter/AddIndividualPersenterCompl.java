/*
 * Presenter behind an AddIndividualView that starts four network calls through the service object
 * held by AppController: a relation lookup, a two-person add, a one-person add and a member fetch.
 * Each call runs on the app's default scheduler, hands its result to the view on the main thread,
 * and is added to one CompositeSubscription. Each success goes to its own view method, while every
 * failure goes to the same addIndividualServerError with the exception message. Progress display
 * is only forwarded; no request shows or hides it.
 */
package com.quavinex.tracingroots.member_timeline.presenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.member_timeline.model.ModelForAddIndividulaMember;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberTimeline;
import com.quavinex.tracingroots.member_timeline.model.ModelForRelationShip;
import com.quavinex.tracingroots.member_timeline.view.AddIndividualView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds no request state besides the subscription, so several requests may run at once, and their
 * callbacks arrive in whatever order the responses finish.
 */
public class AddIndividualPersenterCompl implements AddIndividualPersenter {
    private final AddIndividualView addIndividualView;
    /**
     * Each request method adds its request here; unsubscribe ends every one still running, so no
     * result reaches the view after that.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    public AddIndividualPersenterCompl(AddIndividualView addIndividualView) {
        this.addIndividualView = addIndividualView;
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        // Passes the value straight through; no range or constant is checked here.
        addIndividualView.onSetProgressBarVisiblity(visiblity);
    }

    @Override
    public void getRelationShip(String id) {
        // subscribeOn moves the work onto the default scheduler wherever it sits in the chain, and
        // observeOn puts the callbacks on the main thread, so the view is only touched on the main
        // thread.
        subscription.add(AppController.getInstance().getRetrofitServices().getRelationShip(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new rx.Subscriber<ModelForRelationShip>() {
                    // Completion does nothing; the view learns of a result only through onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "Member Error:" + e.getMessage());
                        // getMessage can be null for an exception built without a message, so the
                        // view may receive null here. All four requests share this error path, so
                        // the view cannot tell from this call which one failed.
                        addIndividualView.addIndividualServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForRelationShip modelForRelationShip) {
                        // The relation response is handed to addIndividualSuccess; each onNext in
                        // this class passes the parsed object on unchanged.
                        addIndividualView.addIndividualSuccess(modelForRelationShip);
                    }
                }));
    }

    /**
     * Sends twenty-two text values and two photo parts in one request: member_id, the m_ and f_
     * groups of eight, member_gender, the two invitation values, the two is_alive values, then the
     * m_ and f_ photos.
     */
    @Override
    public void addAllMember(RequestBody member_id, RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody f_member_name, RequestBody f_phone, RequestBody f_email, RequestBody f_dob, RequestBody f_birth_location_name, RequestBody f_birth_location_codes, RequestBody f_death_location_name, RequestBody f_death_location_codes, RequestBody member_gender, RequestBody m_invitation, RequestBody f_invitation, RequestBody m_is_alive, RequestBody f_is_alive, MultipartBody.Part m_profile_photo, MultipartBody.Part f_profile_photo) {
        // Every text argument is a RequestBody, so two swapped arguments still compile. The order
        // must match the service method exactly.
        subscription.add(AppController.getInstance().getRetrofitServices().addAllMember(member_id, m_member_name, m_phone, m_email, m_dob, m_birth_location_name, m_birth_location_codes, m_death_location_name, m_death_location_codes, f_member_name, f_phone, f_email, f_dob, f_birth_location_name, f_birth_location_codes, f_death_location_name, f_death_location_codes, member_gender, m_invitation, f_invitation, m_is_alive, f_is_alive, m_profile_photo, f_profile_photo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForAddIndividulaMember>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "Member Error:" + e.getMessage());
                        addIndividualView.addIndividualServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForAddIndividulaMember modelForAddIndividulaMember) {
                        // Success here goes to addIndividualMemberSuccess, while addMember uses
                        // addMemberSuccess for the same response type, so the view can tell the
                        // two adds apart.
                        addIndividualView.addIndividualMemberSuccess(modelForAddIndividulaMember);
                    }
                }));
    }

    /**
     * Sends one person as fourteen text values plus one photo part: member_id, member_gender
     * second rather than after the groups as in addAllMember, the m_ group of eight,
     * partner_member_id, relation_code, m_invitation and m_is_alive. The service method called is
     * addIndividualMember.
     */
    @Override
    public void addMember(RequestBody member_id, RequestBody member_gender, RequestBody m_member_name, RequestBody m_phone, RequestBody m_email, RequestBody m_dob, RequestBody m_birth_location_name, RequestBody m_birth_location_codes, RequestBody m_death_location_name, RequestBody m_death_location_codes, RequestBody partner_member_id, RequestBody relation_code, RequestBody m_invitation, RequestBody m_is_alive, MultipartBody.Part m_profile_photo) {
        subscription.add(AppController.getInstance().getRetrofitServices().addIndividualMember(member_id, member_gender, m_member_name, m_phone, m_email, m_dob, m_birth_location_name, m_birth_location_codes, m_death_location_name, m_death_location_codes, partner_member_id, relation_code, m_invitation, m_is_alive, m_profile_photo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForAddIndividulaMember>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "Member Error:" + e.getMessage());
                        addIndividualView.addIndividualServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForAddIndividulaMember modelForAddIndividulaMember) {
                        addIndividualView.addMemberSuccess(modelForAddIndividulaMember);
                    }
                }));
    }

    @Override
    public void memberShow(String id) {
        // Same request as MemberTimelinePresenterCompl.memberShow, but failures go to
        // addIndividualServerError and success to this view's memberLineSuccess.
        subscription.add(AppController.getInstance().getRetrofitServices().memberShow(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new rx.Subscriber<ModelForMemberTimeline>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "Member Error:" + e.getMessage());
                        addIndividualView.addIndividualServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForMemberTimeline modelForMemberTimeline) {
                        addIndividualView.memberLineSuccess(modelForMemberTimeline);
                    }
                }));
    }

    /**
     * The CompositeSubscription stays unsubscribed after this, and RxJava 1 unsubscribes anything
     * later added to it at once, so a request started afterwards on this presenter never reports
     * back.
     */
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
