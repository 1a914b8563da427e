/*
 * Drives the account screens end to end against the local backend: logging in, signing up with an
 * emailed code, completing the profile, resetting a password and opening the home screen's
 * entries. Accounts are either arranged by direct posts (member) or created through the UI
 * (signUp, then verify), and backend.codeFor supplies the code the backend issued for an email.
 * Each test taps views, waits for the asynchronous answer through nextStarted or waitForToast, and
 * then checks started intents, stored preferences, or backend state read back with post.
 */
package com.quavinex.tracingroots;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.faq.FileViewActivity;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.member_timeline.MemberTimeline;
import com.quavinex.tracingroots.myroot.MyRootsList;
import com.quavinex.tracingroots.profile.viewprofile.Profile;
import com.quavinex.tracingroots.support.Support;
import com.quavinex.tracingroots.timeline.FamilyTimeline;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends BackendTest {

    /** A confirmed account with password "secret", made straight at the backend; its member id. */
    private String member(String email) throws Exception {
        // Registration answers with JSON whose member_id is returned at the end; the confirm call
        // must follow, because an unconfirmed account is refused at login, as
        // mistypedOtpLeavesTheMemberUnconfirmed shows.
        JSONObject made = new JSONObject(post("registration/member", "fullname", "Asha Rao", "email", email,
                "password", "secret", "phone", "5550100", "regType", "manual", "deviceType", "android"));
        post("registration/confirm", "otp", backend.codeFor(email));
        return made.getString("member_id");
    }

    /**
     * Fills both fields on a fresh Authentication screen and taps login without waiting, so
     * callers follow with nextStarted or waitForToast.
     */
    private static Authentication logInAs(String email, String password) {
        Authentication screen = open(Authentication.class);
        type(screen.getWindow().getDecorView(), R.id.email, email);
        type(screen.getWindow().getDecorView(), R.id.password, password);
        screen.findViewById(R.id.login).performClick();
        return screen;
    }

    /** Opens SignUp over Authentication and sends the form for the email. */
    private static Authentication signUp(String email) {
        Authentication screen = open(Authentication.class);
        screen.findViewById(R.id.signup_open).performClick();
        // The tap only posts the fragment transaction; idling the main looper commits it, so
        // findFragmentByTag can find SignUp and its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View form = screen.getSupportFragmentManager().findFragmentByTag("SignUp").getView();
        type(form, R.id.name, "Ravi Kumar");
        type(form, R.id.email, email);
        type(form, R.id.phone, "5550111");
        type(form, R.id.password, "secret");
        type(form, R.id.confirmpassword, "secret");
        form.findViewById(R.id.signup).performClick();
        return screen;
    }

    /** Waits for SignUp's OTP dialog, types the code and presses Verify; returns the dialog. */
    private static Dialog verify(Callable<String> code) throws Exception {
        // Before the answer arrives, the latest dialog may be null or a different dialog, so both
        // the dialog and its otp field are checked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.otp)).setText(code.call());
        dialog.findViewById(R.id.verify).performClick();
        return dialog;
    }

    @Test
    public void logInOpensMainAndKeepsTheMember() throws Exception {
        String id = member("asha@example.com");
        Authentication screen = logInAs("asha@example.com", "secret");
        // A successful login starts MainActivity and stores the member id as applicant_id and the
        // text "true" as login_status.
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals(id, Pref.getString(screen, "applicant_id"));
        assertEquals("true", Pref.getString(screen, "login_status"));
        // login_data holds the whole login response as JSON; parsing it back with the app's Gson
        // checks that the applicant's full name was kept, not only the id.
        ModelForLogin kept = AppController.getInstance().getGson().fromJson(
                AppController.getInstance().getPreference().getString("login_data", ""), ModelForLogin.class);
        assertEquals("Asha Rao", kept.getApplicant().getData().get(0).getFullname());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        member("asha@example.com");
        Authentication screen = logInAs("asha@example.com", "guess");
        waitForToast("Invalid email or password");
        // No screen is started and login_status is never written, so a refused login leaves the
        // preferences as they were.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(Pref.getString(screen, "login_status"));
    }

    @Test
    public void signUpConfirmsTheOtpThenCompletesTheProfile() throws Exception {
        Authentication screen = signUp("ravi@example.com");
        verify(() -> backend.codeFor("ravi@example.com"));
        // A confirmed code starts FileViewActivity; it is opened with that intent so the profile
        // form gets the intent's extras.
        FileViewActivity profile = open(nextStarted(screen));

        profile.findViewById(R.id.dateofbirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 means March and the backend later reports 1990-03-05;
        // gender position 1 is the entry later read back as Female.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) profile.findViewById(R.id.gender)).setSelection(1);
        // Each place field goes through the Places screen via pickPlace, which hands back the
        // typed name and the lat,lng text as an activity result.
        pickPlace(profile, R.id.birth_location, "Patna", "25.6,85.1");
        pickPlace(profile, R.id.current_location, "Port Louis", "-20.16,57.5");
        type(profile.getWindow().getDecorView(), R.id.profession, "Teacher");
        // Saving starts Authentication rather than MainActivity, so the next block logs in to
        // learn the member id.
        profile.findViewById(R.id.save).performClick();

        // Back to log in, where the confirmed member now gets in.
        Authentication login = open(nextStarted(profile));
        type(login.getWindow().getDecorView(), R.id.email, "ravi@example.com");
        type(login.getWindow().getDecorView(), R.id.password, "secret");
        login.findViewById(R.id.login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        String id = Pref.getString(login, "applicant_id");
        // The saved fields come from two endpoints: showmemberdetails returns dob, gender and
        // birth place, while myProfile returns the current address and profession.
        JSONObject details = new JSONObject(post("member/showmemberdetails", "member_id", id)).getJSONObject("profile");
        assertEquals("1990-03-05", details.getString("dob"));
        assertEquals("Female", details.getString("gender"));
        assertEquals("Patna", details.getString("birth_location_name"));
        JSONObject mine = new JSONObject(post("registration/myProfile", "applicantId", id)).getJSONObject("profile");
        assertEquals("Port Louis", mine.getString("address"));
        assertEquals("Teacher", mine.getString("profession"));
    }

    @Test
    public void mistypedOtpLeavesTheMemberUnconfirmed() throws Exception {
        Authentication screen = signUp("ravi@example.com");
        // A code the backend never issued is sent.
        Dialog otp = verify(() -> "000000");
        // The server refuses the code; the dialog stays open for another try.
        waitForToast("Invalid OTP");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(otp.isShowing());

        // Logging in before confirmation gets its own refusal; the same dialog, still open, then
        // takes the issued code and the flow moves on to the profile form.
        logInAs("ravi@example.com", "secret");
        waitForToast("Please verify your account with the OTP first");
        ((EditText) otp.findViewById(R.id.otp)).setText(backend.codeFor("ravi@example.com"));
        otp.findViewById(R.id.verify).performClick();
        assertEquals(FileViewActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void signUpLeftBeforeItsAnswerShowsNothing() throws Exception {
        // What would crash the app: an exception thrown in a callback on the main thread.
        Throwable[] crash = new Throwable[1];
        // The hook collects errors that RxJava would otherwise throw on the calling thread, so a
        // crash becomes a failed assertion; the reset in finally keeps the hook from reaching
        // later tests.
        RxJavaHooks.setOnError(e -> crash[0] = e);
        try {
            Authentication screen = signUp("ravi@example.com");
            // Removes the SignUp fragment while its registration request is still in flight.
            screen.getSupportFragmentManager().popBackStackImmediate();
            // Time for the answer, were it still awaited, to reach the main looper after the form is gone.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(crash[0]);
            // Any late answer has been run by now, and it must neither throw nor show the OTP
            // dialog.
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.otp));
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void registeredEmailIsRefused() throws Exception {
        member("ravi@example.com");
        // Signs up with an email that member has already registered; the backend refuses it and
        // the OTP dialog never appears.
        signUp("ravi@example.com");
        waitForToast("This email is already registered");
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.otp));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        member("mira@example.com");
        Authentication start = open(Authentication.class);
        start.findViewById(R.id.forgot_password).performClick();
        // forgot_password starts ChangePassword, and send asks the backend to issue a reset code
        // for the typed email.
        final ChangePassword change = open(nextStarted(start));
        type(change.getWindow().getDecorView(), R.id.email, "mira@example.com");
        change.findViewById(R.id.send).performClick();
        // The code the backend mails the user.
        waitForToast("A reset code has been sent to mira@example.com");
        type(change.getWindow().getDecorView(), R.id.otp, backend.codeFor("mira@example.com"));
        // Verifying the issued code starts ResetPassword.
        change.findViewById(R.id.verify).performClick();

        ResetPassword reset = open(nextStarted(change));
        type(reset.getWindow().getDecorView(), R.id.password, "fresh");
        type(reset.getWindow().getDecorView(), R.id.confirmpassword, "fresh");
        reset.findViewById(R.id.confirm).performClick();
        // Confirming two matching new passwords returns to Authentication.
        assertEquals(Authentication.class.getName(), nextStarted(reset).getComponent().getClassName());

        // Afterwards the old password is refused and the new one logs in.
        logInAs("mira@example.com", "secret");
        waitForToast("Invalid email or password");
        assertEquals(MainActivity.class.getName(),
                nextStarted(logInAs("mira@example.com", "fresh")).getComponent().getClassName());
    }

    @Test
    public void resetPasswordRefusesMismatchedPasswordsAndAWrongCode() throws Exception {
        member("mira@example.com");
        // Has the backend issue a reset code, then puts it in the otp preference and opens
        // ResetPassword directly, skipping ChangePassword.
        post("password/forgotPassword", "email", "mira@example.com");
        Pref.putString(AppController.getInstance(), "otp", backend.codeFor("mira@example.com"));
        ResetPassword reset = open(ResetPassword.class);
        type(reset.getWindow().getDecorView(), R.id.password, "fresh");
        // The confirmation differs only by letter case and is still refused, so the comparison is
        // case-sensitive.
        type(reset.getWindow().getDecorView(), R.id.confirmpassword, "Fresh");
        reset.findViewById(R.id.confirm).performClick();
        waitForToast("Password Does Not Match");
        assertNull(shadowOf(reset).getNextStartedActivity());

        // A mistyped code passes ChangePassword; the server refuses it at reset.
        Pref.putString(AppController.getInstance(), "otp", "000000");
        type(reset.getWindow().getDecorView(), R.id.confirmpassword, "fresh");
        reset.findViewById(R.id.confirm).performClick();
        waitForToast("Invalid reset code");
        assertNull(shadowOf(reset).getNextStartedActivity());
        // The original password still works at login/get, so neither refused attempt changed it.
        assertTrue(new JSONObject(post("login/get", "email", "mira@example.com", "password", "secret")).getBoolean("status"));
    }

    @Test
    public void mainEntriesOpenTheirScreens() throws Exception {
        String id = logIn("Asha Rao", "asha@example.com");
        MainActivity main = open(MainActivity.class);
        int[] entries = {R.id.my_roots, R.id.family_tree, R.id.family_timeline, R.id.profile, R.id.support,
                R.id.block, R.id.add_member, R.id.sub_members, R.id.ad};
        Class<?>[] screens = {MyRootsList.class, MemberTimeline.class, FamilyTimeline.class, Profile.class,
                Support.class, BlockActivity.class, AddMember.class, SubMemberTimeline.class, Ad.class};
        Intent opened = null;
        // Each entry is tapped in turn and must start the screen at the same index; opened ends as
        // the last intent, which is the Ad screen's.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // The Ad intent carries a banner URL built from the backend domain plus "ad".
        assertEquals(domain() + "ad", opened.getStringExtra("ad_banner_url"));
        // The default of true makes this pass only if something wrote false; the member id and
        // name preferences hold the logged-in account after the taps.
        assertFalse(AppController.getInstance().getPreference().getBoolean("member_status", true));
        assertEquals(id, Pref.getString(main, "member_id_value"));
        assertEquals("Asha Rao", Pref.getString(main, "member_name_value"));
    }
}
