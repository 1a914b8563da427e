/*
 * Keeps one app-wide instance, set in onCreate and returned by getInstance, so any screen can
 * reach the shared services without a Context. The Retrofit service and Gson are built on first
 * request and then reused, and Retrofit converts with that same Gson. The dialog field tracks the
 * single progress dialog shown at a time.
 */
package com.quavinex.tracingroots.app;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.rest.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Application object: holds the Retrofit service, the Gson instance, the shared progress dialog
 * and the "PREF" preferences (the same file Classes.Pref uses).
 */
public class AppController extends Application {

    private static final String PREF_NAME = "PREF";

    private static AppController instance;

    private ApiInterface apiInterface;
    private Gson gson;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs. The platform runs it before any activity is
        // created.
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }

    /**
     * Built once, on R.string.Domain.
     */
    public ApiInterface getRetrofitServices() {
        if (apiInterface == null) {
            // RxJavaCallAdapterFactory lets service methods return rx Observables, and
            // GsonConverterFactory maps JSON bodies onto model classes.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getString(R.string.Domain))
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
        }
        return apiInterface;
    }

    public Scheduler defaultSubscribeScheduler() {
        // Schedulers.io() is a growing thread pool meant for blocking work such as network calls.
        return Schedulers.io();
    }

    public SharedPreferences getPreference() {
        return getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    /**
     * A new editor each call; the caller commits it.
     */
    public SharedPreferences.Editor getPreferenceEditor() {
        return getPreference().edit();
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Shows one dialog at a time: a dialog still showing is dismissed first.
     */
    public void showProgressDialog(Activity activity) {
        hideProgressDialog();
        // Built on the activity rather than the application because a dialog needs that activity's
        // window, so the activity must still be showing.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is showing.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so no activity stays held through an old dialog.
        progressDialog = null;
    }
}
