/*
 * Base class that gives every Robolectric test a freshly started Backend on the port of the Domain
 * string resource and stops it after each test. The app's requests run on real threads while
 * Robolectric's main looper is paused, so waitFor repeatedly idles the looper and polls a
 * condition, and nextStarted and waitForToast build on it. The remaining helpers open screens,
 * type into and read views, log a user in through Authentication, arrange data with direct form
 * posts, and can swap the backend for a server that gives one fixed body to every request.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavinex.tracingroots.Classes.Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.Backend;

import com.sun.net.httpserver.HttpServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in on the port that R.string.Domain names. Requests run
 * on real threads, so the helpers here let the main looper run until their answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /**
     * Replaced in startBackend before every test; a test that restarts the backend assigns the new
     * instance here, so stopBackend stops the live one.
     */
    protected Backend backend;

    /** The backend's address: the Domain setting. */
    public static String domain() {
        return RuntimeEnvironment.getApplication().getString(R.string.Domain);
    }

    @Before
    public void startBackend() {
        // The port comes from the same Domain string the app uses, so the app's requests and
        // post() both reach this backend.
        backend = Backend.start(Uri.parse(domain()).getPort());
    }

    /**
     * Also runs what a test left queued: ButterKnife ignores every tap until the main looper has
     * run the task that a tap posts, and the looper is reset between tests.
     */
    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The ten-second deadline counts wall-clock time. The condition is checked after every
        // idle, so an answer already queued still counts on the last round before the timeout; the
        // 10 ms sleep gives background threads time to post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** The next screen the activity starts, once its request has answered. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity consumes the intent it returns, so the result is kept in
                // the array; a second call would return the following intent or null.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, resume and visible, so the views exist by the time this
        // returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is loaded by the name in the intent's component; the cast is unchecked, so a
        // mismatched T fails only where the caller assigns the result.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a button of the home screen and opens the screen it starts. */
    public static <T extends Activity> T fromMain(int button) throws Exception {
        MainActivity main = open(MainActivity.class);
        main.findViewById(button).performClick();
        return open(nextStarted(main));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so an earlier toast with this text no longer
                // counts once a newer one is shown.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Registers and confirms an account at the backend, then logs in with it through
     * Authentication as a user does. Returns the member id the app keeps.
     */
    public String logIn(String name, String email) throws Exception {
        // Registration must be followed by confirmation with the issued code, or the login below
        // is refused.
        post("registration/member", "fullname", name, "email", email,
                "password", "secret", "phone", "5550100", "regType", "manual", "deviceType", "android");
        post("registration/confirm", "otp", backend.codeFor(email));
        Authentication screen = open(Authentication.class);
        type(screen.getWindow().getDecorView(), R.id.email, email);
        type(screen.getWindow().getDecorView(), R.id.password, "secret");
        screen.findViewById(R.id.login).performClick();
        // The id is read only after the next screen has started, by which point the login answer
        // has been stored.
        nextStarted(screen);
        return Pref.getString(screen, "applicant_id");
    }

    /** Stops the backend and answers every request on its port with this body instead. */
    public HttpServer answerEveryRequestWith(String text) throws Exception {
        // Encoded once; every request, whatever its path, gets status 200 with exactly these
        // bytes.
        final byte[] body = text.getBytes(StandardCharsets.UTF_8);
        // The backend is stopped first to free its port; the caller owns the returned server and
        // must stop it.
        backend.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(domain()).getPort()), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    /** Presses a place field, enters the place on the Places screen and hands its result back. */
    public static void pickPlace(Activity host, int field, String name, String latLng) throws Exception {
        host.findViewById(field).performClick();
        Intent request = nextStarted(host);
        Activity entry = open(request);
        // Relies on the Places form being the first child of the content view, with the name
        // field, the lat,lng field and the button at child indexes 0, 1 and 2.
        ViewGroup form = (ViewGroup) ((ViewGroup) entry.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        ((EditText) form.getChildAt(1)).setText(latLng);
        form.getChildAt(2).performClick();
        // Passes the entry screen's result code and intent to the host as a reply to the request
        // it started.
        shadowOf(host).receiveResult(request, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
    }

    /** A form post straight to the backend, for arranging what a test starts from. */
    public static String post(String path, String... fieldsAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields and values alternate, so an odd count throws ArrayIndexOutOfBoundsException at
        // the last name. Only values are URL-encoded; for example, the pair ("a", "x y") becomes
        // a=x+y.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fieldsAndValues[i]).append('=')
                    .append(URLEncoder.encode(fieldsAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(domain() + path).openConnection();
        // Enabling output turns the request into a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A non-2xx answer makes getInputStream throw IOException. The \A delimiter reads the
        // whole body as one token, and an empty body makes next() throw NoSuchElementException.
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
