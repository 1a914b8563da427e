package com.quavinex.tracingroots;

import android.content.Intent;

import com.quavinex.tracingroots.Classes.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class SplashTest extends BackendTest {

    private Intent launch() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return nextStarted(splash);
    }

    @Test
    public void storedLoginOpensMain() throws Exception {
        Pref.putString(RuntimeEnvironment.getApplication(), "login_status", "true");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void unknownDeviceOpensAuthentication() throws Exception {
        assertEquals(Authentication.class.getName(), launch().getComponent().getClassName());
    }
}
