/*
 * Connects MyRootsView to the app's Retrofit service. myRootListProfile subscribes to the roots
 * request, runs it on AppController's default scheduler and hands the result or error back to the
 * view on the Android main thread. The Subscription is kept in a field so that unsubscribe can
 * cancel it when the screen is destroyed.
 */
package com.quavinex.tracingroots.myroot.persenter;

import android.util.Log;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.myroot.model.ModelForMyRoots;
import com.quavinex.tracingroots.myroot.view.MyRootsView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MyRootsPersenterCompl implements MyRootsPersenter {
    private final MyRootsView myRootsView;
    /**
     * Holds the latest request; it is null until myRootListProfile runs, which is why unsubscribe
     * checks for null.
     */
    private Subscription subscription;

    public MyRootsPersenterCompl(MyRootsView myRootsView) {
        this.myRootsView = myRootsView;
    }

    @Override
    public void setProgressBarVisiblity(int visiblity) {
        myRootsView.setProgressVisibility(visiblity);
    }

    @Override
    public void myRootListProfile(String member_id) {
        // observeOn puts both callbacks on the main thread, where the view updates widgets, and
        // subscribeOn runs the request itself on AppController's default scheduler.
        subscription = AppController.getInstance().getRetrofitServices().myRootListProfile(member_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AppController.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<ModelForMyRoots>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("this", "signIn Error:" + e.getMessage());
                        // Only the message reaches the view, which hides the progress dialog and
                        // toasts it.
                        myRootsView.myRootListServerError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ModelForMyRoots modelForMyRoots) {
                        myRootsView.myRootListSuccess(modelForMyRoots);
                    }
                });
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
