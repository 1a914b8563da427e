/*
 * Starts Backend on the port named by BackendTest.domain(), lets 2 seconds of Splash's main-looper
 * time pass and prints the short class name of the activity that Splash started.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The start command (see README): launches the app from its launcher, Splash, under Robolectric
 * with the backend stand-in running, and prints the screen it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = null;
        try {
            // A RuntimeException from Backend.start is taken to mean the port is already served;
            // backend then stays null, so this run won't stop it.
            backend = Backend.start(android.net.Uri.parse(BackendTest.domain()).getPort());
        } catch (RuntimeException e) {
            System.out.println("Using the backend stand-in already running");
        }
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent reached = BackendTest.nextStarted(splash);
        System.out.println("Reached screen: " + reached.getComponent().getShortClassName());
        if (backend != null) {
            backend.stop();
        }
    }
}
