/*
 * Drives the profile, edit-profile, support, block and ad screens against the backend, logging in
 * first and mostly opening each screen from the main menu. Helpers poll or idle the main looper
 * because screen data arrives after requests return and spinner listeners run only once the looper
 * is idled. The edit-profile test goes round trip: values saved on the edit screen must reappear
 * on the Profile screen that save starts, and a second edit must keep the saved gender. The
 * support tests also cover leaving the screen before its answer arrives.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.profile.EditProfile;
import com.quavinex.tracingroots.profile.viewprofile.Profile;
import com.quavinex.tracingroots.support.Support;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, edit profile (with the Places stand-in), support, the block list and the ad screen. */
public class ProfileTest extends BackendTest {


    /**
     * Polls rather than reading once, since the field is filled after a request returns.
     */
    private static void waitForText(Activity screen, int id, String expected) throws Exception {
        waitFor(() -> expected.equals(text(screen, id)));
    }

    /** Picks a spinner entry and lets the layout pass report it. */
    private static void select(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        // Idling delivers the item-selected callback; without it the screen would not yet see the
        // new position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Profile profileOf(String name) throws Exception {
        Profile profile = fromMain(R.id.profile);
        // Waiting on the name makes sure the profile has loaded before other fields are read.
        waitForText(profile, R.id.name, name);
        return profile;
    }

    @Test
    public void profileShowsTheStoredProfile() throws Exception {
        logIn("Asha Rao", "asha@example.com");
        Profile profile = profileOf("Asha Rao");
        assertEquals("asha@example.com", text(profile, R.id.email));
        assertEquals("5550100", text(profile, R.id.mobile));
        // The loaded profile is also kept in preferences under view_profile; only the email inside
        // it is checked.
        assertTrue(AppController.getInstance().getPreference().getString("view_profile", "").contains("asha@example.com"));
        profile.findViewById(R.id.edit).performClick();
        assertEquals(EditProfile.class.getName(), nextStarted(profile).getComponent().getClassName());
        profile.findViewById(R.id.backarrow).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

    @Test
    public void editProfileSavesDatePlaceGenderAndProfessionAndReopensOnTheSavedGender() throws Exception {
        logIn("Asha Rao", "asha@example.com");
        Profile profile = profileOf("Asha Rao");
        profile.findViewById(R.id.edit).performClick();
        EditProfile edit = open(nextStarted(profile));
        assertEquals("asha@example.com", text(edit, R.id.email));
        // The username field is shown but cannot be edited.
        assertFalse(edit.findViewById(R.id.username).isEnabled());

        edit.findViewById(R.id.dateofbirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March; the edit field shows 5-3-1990 unpadded,
        // while Profile later shows 1990-03-05.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-3-1990", text(edit, R.id.dateofbirth));

        // pickPlace supplies a name and coordinates, but only the name is shown.
        pickPlace(edit, R.id.address, "Kolkata", "22.57,88.36");
        assertEquals("Kolkata", text(edit, R.id.address));

        // Gender position 1 reads as Female on the profile.
        select(edit, R.id.gender, 1);
        type(edit.getWindow().getDecorView(), R.id.profession, "Teacher");
        edit.findViewById(R.id.save).performClick();
        Profile shown = open(nextStarted(edit));
        waitForText(shown, R.id.profession, "Teacher");
        assertEquals("1990-03-05", text(shown, R.id.dateofbirth));
        assertEquals("Female", text(shown, R.id.gender));
        assertEquals("Kolkata", text(shown, R.id.address));

        shown.findViewById(R.id.edit).performClick();
        EditProfile again = open(nextStarted(shown));
        // Idling lets the reopened form load the saved profile; saving without touching gender
        // must still keep Female.
        shadowOf(Looper.getMainLooper()).idle();
        type(again.getWindow().getDecorView(), R.id.profession, "Principal");
        again.findViewById(R.id.save).performClick();
        Profile after = open(nextStarted(again));
        waitForText(after, R.id.profession, "Principal");
        assertEquals("Female", text(after, R.id.gender));
    }

    @Test
    public void supportSendsTheQueryAndOkClosesTheScreen() throws Exception {
        logIn("Asha Rao", "asha@example.com");
        Support support = fromMain(R.id.support);
        select(support, R.id.spinnerSupport, 2);
        type(support.getWindow().getDecorView(), R.id.query, "How do I add my grandmother?");
        support.findViewById(R.id.submit).performClick();
        // The thank-you dialog appears only after the request completes, so the test polls for a
        // support-library AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you, we have received your query",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK on the dialog finishes the Support screen.
        assertTrue(support.isFinishing());
    }

    @Test
    public void supportLeftBeforeTheAnswerShowsNoDialog() throws Exception {
        logIn("Asha Rao", "asha@example.com");
        // Built with a controller so the test can destroy the screen while its request is still in
        // flight.
        ActivityController<Support> controller = Robolectric.buildActivity(Support.class).setup();
        Support support = controller.get();
        select(support, R.id.spinnerSupport, 2);
        type(support.getWindow().getDecorView(), R.id.query, "How do I add my grandmother?");
        support.findViewById(R.id.submit).performClick();
        controller.pause().stop().destroy();
        // The sleep gives the request time to answer, and idling delivers the reply; a destroyed
        // screen must show no dialog.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void supportAsksForAHeadingThenForAQuery() throws Exception {
        logIn("Asha Rao", "asha@example.com");
        Support support = fromMain(R.id.support);
        support.findViewById(R.id.submit).performClick();
        // With no heading chosen the error sits on txtspinner; once position 1 is chosen, an empty
        // query gets its own error.
        assertEquals("Please select One", ((TextView) support.findViewById(R.id.txtspinner)).getError().toString());
        select(support, R.id.spinnerSupport, 1);
        support.findViewById(R.id.submit).performClick();
        assertEquals("Enter Your Query", ((EditText) support.findViewById(R.id.query)).getError().toString());
    }

    @Test
    public void blockPicksAMemberAndListsItBlocked() throws Exception {
        post("registration/member", "fullname", "Bala Iyer", "email", "bala@example.com",
                "password", "secret", "phone", "5550101", "regType", "manual", "deviceType", "android");
        // Bala is registered and confirmed so that the search can offer him.
        post("registration/confirm", "otp", backend.codeFor("bala@example.com"));
        logIn("Asha Rao", "asha@example.com");
        BlockActivity block = fromMain(R.id.block);
        AutoCompleteTextView search = (AutoCompleteTextView) block.findViewById(R.id.searchview);
        waitFor(() -> search.getAdapter() != null);
        // What a tap on the suggestion does: the box takes its text, then the listener runs.
        search.setText("Bala Iyer");
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Choosing a suggestion reveals name_layout with the chosen name.
        assertEquals(View.VISIBLE, block.findViewById(R.id.name_layout).getVisibility());
        assertEquals("Bala Iyer", text(block, R.id.name));
        block.findViewById(R.id.block_btn).performClick();
        waitForToast("Bala Iyer has been blocked");
        ListView list = (ListView) block.findViewById(R.id.block_list);
        waitFor(() -> list.getAdapter() != null);
        // The block list's adapter holds plain names.
        assertEquals("Bala Iyer", list.getAdapter().getItem(0));
    }

    @Test
    public void emptyBlockListShowsTheMessage() throws Exception {
        logIn("Asha Rao", "asha@example.com");
        BlockActivity block = fromMain(R.id.block);
        waitForToast("You have not blocked anyone");
        // With nobody blocked, a toast appears and the list never gets an adapter.
        assertNull(((ListView) block.findViewById(R.id.block_list)).getAdapter());
    }

    @Test
    public void adShowsItsPageAndTheArrowGoesHome() throws Exception {
        logIn("Asha Rao", "asha@example.com");
        Ad ad = fromMain(R.id.ad);
        // The WebView loads the ad path under the backend's domain.
        assertEquals(domain() + "ad", shadowOf((WebView) ad.findViewById(R.id.ad_banner)).getLastLoadedUrl());
        ad.findViewById(R.id.backarrow).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(ad).getComponent().getClassName());
    }
}
