/*
 * Exercises the member screens end to end against the backend: each test starts logged in as one
 * applicant, drives the relationship form or the member list through the UI, then checks the
 * result both on screen and through the backend's child-member and member-detail requests. The
 * fill helper serves both AddMember and AddSubMember, waiting for the relationship spinner to load
 * before typing and tapping add. The row and waitForDialog helpers poll because lists and dialogs
 * appear only after requests return. addKiran stores a relative directly so the list tests have a
 * row to read.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.quavinex.tracingroots.member_timeline.MemberTimeline;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AddMember, SubMemberTimeline and AddSubMember. */
public class MembersTest extends BackendTest {
    /**
     * The value logIn returns, passed as applicantId and memberId in the backend requests below.
     */
    private String me;

    @Before
    public void logInAsha() throws Exception {
        me = logIn("Asha Rao", "asha@example.com");
    }


    /** Fills the member form once its relations have loaded, and taps add. */
    private static void fill(Activity form, int relation, String name, String day, String month, String year,
                             String email) throws Exception {
        final Spinner spinner = form.findViewById(R.id.relationship);
        // The spinner is filled after a request returns, so the test polls for all five relations;
        // selecting earlier would pick nothing or the wrong entry.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 5);
        spinner.setSelection(relation);
        // Idling lets the selection listener run, so the chosen relation is in place before add is
        // tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = form.getWindow().getDecorView();
        type(root, R.id.name, name);
        type(root, R.id.date, day);
        type(root, R.id.month, month);
        type(root, R.id.year, year);
        type(root, R.id.email, email);
        // No wait follows the click: callers check the result with nextStarted, a dialog wait or a
        // toast.
        form.findViewById(R.id.add).performClick();
    }

    /** Row i of a SubMemberTimeline list, once it has loaded. */
    private static View row(SubMemberTimeline screen, int i) throws Exception {
        final ListView list = screen.findViewById(R.id.member_recyclier);
        // The adapter is set only once the list request returns; getView with a null convertView
        // inflates a fresh row.
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter().getView(i, null, list);
    }


    private static void waitForDialog(final String message) throws Exception {
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Matches the message, not just any showing dialog, since several alerts can appear in
            // turn; String.valueOf turns a null message into text instead of throwing.
            return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
    }

    /** The relatives the backend lists under a member. */
    private static JSONArray children(String memberId) throws Exception {
        // Passing the same id as applicantId and memberId lists the relatives directly under that
        // member.
        return new JSONObject(post("member/showChildMember", "applicantId", memberId, "memberId", memberId))
                .getJSONObject("member").getJSONArray("data");
    }

    private void addKiran() throws Exception {
        // Stores the relative with relation id 4 and date 5-3-1990, which the list test later
        // reads as Son, (1990) and (05 - 03).
        post("member/add", "applicantId", me, "memberName", "Kiran Rao", "relationId", "4", "dob", "5-3-1990",
                "email", "", "phone", "", "invitation", "0");
    }

    @Test
    public void addMemberAddsARelativeOfTheApplicantAndOpensTheirOwnTree() throws Exception {
        AddMember form = fromMain(R.id.add_member);
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        fill(form, 3, "Kiran Rao", "5", "3", "1990", "kiran@example.com");
        MemberTimeline tree = open(nextStarted(form));
        // The title has two spaces before Family, and the assertion matches it exactly.
        assertEquals("Asha Rao's  Family", text(tree, R.id.title));
        JSONObject kiran = children(me).getJSONObject(0);
        // Date parts come back zero-padded: day 5 and month 3 read as 05 and 03, and spinner
        // position 3 reads as Son.
        assertEquals("Kiran Rao Son 1990 03 05", kiran.getString("member_name") + " " + kiran.getString("relation")
                + " " + kiran.getString("year") + " " + kiran.getString("month") + " " + kiran.getString("date"));
        assertEquals("1", new JSONObject(post("member/showmemberdetails", "member_id", kiran.getString("member_id")))
                .getJSONObject("profile").getString("is_invited"));
    }

    @Test
    public void aRegisteredEmailIsRefusedThenConnected() throws Exception {
        JSONObject ravi = new JSONObject(post("registration/member", "fullname", "Ravi Rao", "email", "ravi@example.com",
                "password", "secret", "phone", "5550101", "regType", "manual", "deviceType", "android"));
        // Confirming with the backend's code completes the registration, so the email belongs to
        // an existing account.
        post("registration/confirm", "otp", backend.codeFor("ravi@example.com"));
        AddMember form = fromMain(R.id.add_member);
        fill(form, 2, "Ravi", "1", "1", "1988", "ravi@example.com");
        // A registered email makes the form ask to connect instead of adding; until it is answered
        // nothing is stored and add stays enabled.
        waitForDialog("Do You Want to Connect");
        assertTrue(form.findViewById(R.id.add).isEnabled());
        assertEquals(0, children(me).length());

        // Accepting connects the existing account: MemberTimeline starts, and the child's
        // member_id equals the registered one, with Partner for spinner position 2.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MemberTimeline.class.getName(), nextStarted(form).getComponent().getClassName());
        assertEquals("Ravi Rao has been connected as Partner", ShadowToast.getTextOfLatestToast());
        JSONObject partner = children(me).getJSONObject(0);
        assertEquals(ravi.getString("member_id") + " Partner", partner.getString("member_id") + " " + partner.getString("relation"));
    }

    /** The form is usable again: add enabled, progress bar not showing. */
    private static void usable(Activity form) {
        assertTrue(form.findViewById(R.id.add).isEnabled());
        // Only VISIBLE fails, so either GONE or INVISIBLE passes.
        assertNotEquals(View.VISIBLE, form.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void theDateChecksStopTheAdd() throws Exception {
        SubMemberTimeline list = fromMain(R.id.sub_members);
        list.findViewById(R.id.add).performClick();
        // The same cases run on AddSubMember, reached from the sub-member list, and on AddMember.
        Activity[] forms = {open(nextStarted(list)), fromMain(R.id.add_member)};
        // Each row holds day, month, year and the expected toast. Day 32 and month 13 are out of
        // range, year -1 is below zero, an empty day or month is an empty date, and a non-numeric
        // year is an incorrect date.
        String[][] cases = {{"32", "3", "1990", "Incorrect Date"}, {"5", "13", "1990", "Incorrect Month"},
                {"5", "3", "-1", "Year Cannot be less than 0000"}, {"", "3", "1990", "Date cannot be Empty"},
                {"5", "", "1990", "Date cannot be Empty"}, {"5", "3", "19x0", "Incorrect Date"}};
        for (Activity form : forms) {
            for (String[] c : cases) {
                fill(form, 3, "Kiran Rao", c[0], c[1], c[2], "");
                assertEquals(c[3], ShadowToast.getTextOfLatestToast());
                // After every refusal the form must be usable again, because the next case taps
                // add on the same form.
                usable(form);
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Idling first lets a late start show up; none may have started.
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        assertEquals(0, children(me).length());
    }

    @Test
    public void subMembersListTheRelativesAndATappedRowOpensItsOwnList() throws Exception {
        addKiran();
        SubMemberTimeline list = fromMain(R.id.sub_members);
        // The title is the member's name upper-cased, followed by TREE.
        assertEquals("ASHA RAO TREE", text(list.getWindow().getDecorView(), R.id.title));
        View kiran = row(list, 0);
        assertEquals("Kiran Rao Son (1990) (05 - 03)", text(kiran, R.id.name) + " " + text(kiran, R.id.brief)
                + " " + text(kiran, R.id.year) + " " + text(kiran, R.id.date));

        kiran.performClick();
        // Tapping a row opens another SubMemberTimeline for that member, whose list shows the
        // applicant as Kiran's relative.
        SubMemberTimeline own = open(nextStarted(list));
        assertEquals("KIRAN RAO TREE", text(own.getWindow().getDecorView(), R.id.title));
        assertEquals("Asha Rao", text(row(own, 0), R.id.name));
    }

    @Test
    public void deletingAMemberRemovesItFromTheList() throws Exception {
        addKiran();
        SubMemberTimeline list = fromMain(R.id.sub_members);
        // close_card on a row deletes that member, and the screen then starts a fresh
        // SubMemberTimeline.
        row(list, 0).findViewById(R.id.close_card).performClick();
        SubMemberTimeline after = open(nextStarted(list));
        assertEquals("Kiran Rao has been removed", ShadowToast.getTextOfLatestToast());
        waitForDialog("No Member Found.");
        // With no members left, the screen shows a dialog and never sets an adapter.
        assertNull(((ListView) after.findViewById(R.id.member_recyclier)).getAdapter());
    }

    @Test
    public void aSubMemberFormComesBackAfterARefusedAddAndAFailedRequest() throws Exception {
        // Ravi is registered but not confirmed, yet his email still brings up the connect prompt.
        post("registration/member", "fullname", "Ravi Rao", "email", "ravi@example.com", "password", "secret",
                "phone", "5550101", "regType", "manual", "deviceType", "android");
        SubMemberTimeline list = fromMain(R.id.sub_members);
        list.findViewById(R.id.add).performClick();
        AddSubMember form = open(nextStarted(list));
        fill(form, 2, "Ravi", "1", "1", "1988", "ravi@example.com");
        waitForDialog("Do You Want to Connect");
        // Declining must leave the form usable, with nothing started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        usable(form);

        // With the backend stopped, the next add fails on the network; the form must report SERVER
        // ERROR and recover.
        backend.stop();
        form.findViewById(R.id.add).performClick();
        waitForToast("SERVER ERROR");
        usable(form);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void addSubMemberEndsOnTheListShowingTheNewMember() throws Exception {
        SubMemberTimeline list = fromMain(R.id.sub_members);
        // Waiting for the empty-list dialog lets the empty state settle before add is tapped.
        waitForDialog("No Member Found.");
        list.findViewById(R.id.add).performClick();
        AddSubMember form = open(nextStarted(list));
        fill(form, 4, "Meera Rao", "7", "11", "2001", "meera@example.com");
        // A saved sub-member returns to the list, whose first row is the new member; spinner
        // position 4 reads as Daughter.
        View meera = row((SubMemberTimeline) open(nextStarted(form)), 0);
        assertEquals("Meera Rao Daughter (2001)", text(meera, R.id.name) + " " + text(meera, R.id.brief)
                + " " + text(meera, R.id.year));
    }
}
