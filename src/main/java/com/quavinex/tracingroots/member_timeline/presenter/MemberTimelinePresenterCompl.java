/*
 * Presenter for a MemberTimelineView that fetches one member through the AppController service. It
 * passes the parsed ModelForMemberTimeline to memberLineSuccess, or the error message to
 * memberLineServerError. Requests are collected in one CompositeSubscription that unsubscribe
 * ends.
 */
package com.quavinex.tracingroots.member_timeline.presenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberTimeline;
import com.quavinex.tracingroots.member_timeline.view.MemberTimelineView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MemberTimelinePresenterCompl implements MemberTimelinePresenter {
    private final MemberTimelineView memberTimelineView;
    /**
     * Several memberShow calls can be in flight together; each response reaches the view on its
     * own, in arrival order.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    public MemberTimelinePresenterCompl(MemberTimelineView memberTimelineView) {
        this.memberTimelineView = memberTimelineView;
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        // Passes the value through unchanged; memberShow never calls it.
        memberTimelineView.onSetProgressBarVisibility(visiblity);
    }

    @Override
    public void memberShow(String id) {
        // Each call is added to the subscription that unsubscribe ends. The request runs on the
        // app's scheduler, and its callbacks run on the main thread.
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
                        // The message may be null for an exception built without one.
                        memberTimelineView.memberLineServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForMemberTimeline memberListDetailses) {
                        memberTimelineView.memberLineSuccess(memberListDetailses);
                    }
                }));
    }

    /**
     * Once ended, the composite also cancels any later additions at once, so memberShow on this
     * presenter stops reporting after this call.
     */
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
