/*
 * Sends a support request through the app's Retrofit service and reports the outcome to a
 * SupportView. support builds the call, subscribes on the app's default scheduler and observes on
 * the Android main thread, so the view callbacks run where they can touch the UI. unsubscribe
 * cancels the stored subscription.
 */
package com.quavinex.tracingroots.support.persenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.support.model.ModelForSupport;
import com.quavinex.tracingroots.support.view.SupportView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SupportPersenterCompl implements SupportPersenter{

    private final SupportView supportView;
    /**
     * Only the most recent call is kept: each support call overwrites it, so unsubscribe cancels
     * just that one.
     */
    private Subscription subscription;

    public SupportPersenterCompl(SupportView supportView) {
        this.supportView = supportView;
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        supportView.setProgressVisibility(visiblity);
    }

    @Override
    public void support(String applicant_id, String name, String issue) {
        subscription = AppController.getInstance().getRetrofitServices().support(applicant_id,name,issue)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForSupport>() {
                    // Left empty, so the view learns of success only through onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" +e.getMessage());
                        supportView.supportError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForSupport modelForSupport) {
                        supportView.supportSuccess(modelForSupport);

                    }
                });

    }

    public void unsubscribe() {
        // Null until support has been called once.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
