/*
 * Robolectric tests of where Splash sends the user. Each test launches it, lets main-looper time
 * pass so its delayed work runs against the backend, and checks the next activity started. A
 * stored login leads to MainActivity and none to Authentication. A non-JSON answer gives a SERVER
 * ERROR toast and no screen, and a start without network shows a settings dialog, then moves on
 * exactly once after coming back online.
 */
package com.quavinex.tracingroots;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.quavinex.tracingroots.Classes.Pref;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends BackendTest {

    /**
     * setup() creates, starts and resumes Splash; idling 2 seconds of main-looper time runs the
     * work it posted with a delay, after which the started intent is read.
     */
    private Intent launch() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return nextStarted(splash);
    }

    @Test
    public void storedLoginOpensMain() throws Exception {
        // The login flag is stored as the string "true".
        Pref.putString(RuntimeEnvironment.getApplication(), "login_status", "true");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void unknownDeviceOpensAuthentication() throws Exception {
        assertEquals(Authentication.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void anAnswerThatIsNotJsonShowsServerError() throws Exception {
        // Every request gets an HTML page, which can't be parsed as JSON.
        HttpServer plain = answerEveryRequestWith("<html>Service Unavailable</html>");
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            waitForToast("SERVER ERROR");
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            plain.stop(0);
        }
    }

    @Test
    public void anOfflineStartGoesOnOnceWhenTheUserComesBackOnline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after going offline, here and again in
        // finally.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            // Building Splash with no network shows a dialog whose positive button starts the
            // system settings.
            ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash.get()).getNextStartedActivity().getAction());
            // The user turns the network on in the settings and comes back.
            shadowOf(connectivity).setActiveNetworkInfo(network);
            // Leaving for settings and coming back, with the network restored before restart and
            // resume.
            splash.pause().stop().restart().start().resume();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(Authentication.class.getName(), nextStarted(splash.get()).getComponent().getClassName());
            // Three more seconds with no further start show that Splash moves on exactly once.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }
}
