/*
 * Fetches a user's timeline entries and hands them to a FamilyTimelineView. The request runs on
 * AppController's default subscribe scheduler and delivers its callbacks on the Android main
 * thread. A result goes to familyTimelineListSuccess, and an error's message goes to
 * familyTimelineServerError. Only the latest request's subscription is kept, so unsubscribe
 * cancels that one alone.
 */
package com.quavinex.tracingroots.timeline.persenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.timeline.model.ModelForViewTimeline;
import com.quavinex.tracingroots.timeline.view.FamilyTimelineView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FamilyTimelinePersenterCompl implements FamilyTimelinePersenter{
    /**
     * Null until the first familyTimelineList call. Each call overwrites it without cancelling the
     * request already in flight.
     */
    private Subscription subscription;
    private final FamilyTimelineView familyTimelineView;

    public FamilyTimelinePersenterCompl(FamilyTimelineView familyTimelineViews) {
        this.familyTimelineView = familyTimelineViews;
    }
    @Override
    public void setProgressBarVisiblity(int visibility) {
        familyTimelineView.setProgressVisibility(visibility);
    }

    @Override
    public void familyTimelineList(String userId) {

        // subscribeOn puts the request on the background scheduler, and observeOn brings the
        // results back to the main thread for the view.
        subscription = AppController.getInstance()
                .getRetrofitServices()
                .familyTimelineList(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForViewTimeline>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // getMessage can be null, and it is passed to the view unchanged.
                        familyTimelineView.familyTimelineServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForViewTimeline modelForViewTimeline) {
                        familyTimelineView.familyTimelineListSuccess(modelForViewTimeline);
                    }
                });
    }

    public void unsubscribe() {
        // The null check lets unsubscribe run before any request has been made.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
