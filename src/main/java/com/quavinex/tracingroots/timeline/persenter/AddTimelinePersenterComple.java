/*
 * Runs the add-timeline screen's two network calls and reports their results to an
 * AddTimelineView. Each call comes from AppController's Retrofit service, runs on its default
 * subscribe scheduler, and delivers its callbacks on the Android main thread. Every subscription
 * goes into one CompositeSubscription. Results go to familyListSuccess or
 * addFamilyTimelineSuccess, and either failure goes to memberTimelineServerError with the
 * exception message. After unsubscribe, the composite immediately unsubscribes anything added to
 * it, so later requests are cancelled as soon as they start.
 */
package com.quavinex.tracingroots.timeline.persenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.timeline.model.ModelForAddTimeline;
import com.quavinex.tracingroots.timeline.model.ModelForTimeline;
import com.quavinex.tracingroots.timeline.view.AddTimelineView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AddTimelinePersenterComple implements AddTimelinePersenter {

    /**
     * Holds every request's subscription until the screen is destroyed.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Receives every callback; the request callbacks arrive on the main thread.
     */
    private final AddTimelineView addTimelineView;

    public AddTimelinePersenterComple(AddTimelineView addTimelineViews) {
        this.addTimelineView = addTimelineViews;
    }
    /**
     * Forwards straight to the view; this presenter tracks no loading state itself.
     */
    @Override
    public void setProgressBarVisiblity(int visibility) {
        addTimelineView.setProgressVisibility(visibility);
    }

    @Override
    public void familyList(String userId) {

        // subscribeOn moves the request onto the background scheduler, while observeOn switches
        // the callbacks to the main thread so the view can update widgets.
        subscription.add(AppController.getInstance()
                .getRetrofitServices()
                .familyList(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForTimeline>() {

                    // Nothing happens on completion; results are handled only in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // getMessage can be null, and the view receives whatever it returns
                        // unchanged.
                        addTimelineView.memberTimelineServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForTimeline modelForTimeline) {
                        addTimelineView.familyListSuccess(modelForTimeline);
                    }
                }));
    }

    @Override
    public void addfamilyTimeline(String member_id, String mdate, String moment, String year, String brief, String description) {
        // The six arguments go to the service in the same order they were received.
        subscription.add(AppController.getInstance()
                .getRetrofitServices()
                .addfamilyTimeline(member_id,mdate,moment,year,brief,description)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForAddTimeline>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        addTimelineView.memberTimelineServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForAddTimeline modelForAddTimeline) {
                        addTimelineView.addFamilyTimelineSuccess(modelForAddTimeline);
                    }
                }));
    }

    /**
     * Cancels every outstanding request so none of its callbacks reach the view.
     */
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
