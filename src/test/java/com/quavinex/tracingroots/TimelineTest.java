/*
 * Robolectric tests of the family timeline against the backend. A logged-in user reaches
 * FamilyTimeline from MainActivity, and moments are stored either by posting
 * family/addfamilymoments or through AddTimeline; the tests then check cards and dialogs. The
 * helpers hand back screens only once their data has loaded, since both screens fill from the
 * backend after opening. A moment added through the form shows on the timeline only after the
 * timeline is paused and resumed.
 */
package com.quavinex.tracingroots;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.quavinex.tracingroots.timeline.AddTimeline;
import com.quavinex.tracingroots.timeline.FamilyTimeline;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FamilyTimeline and AddTimeline. */
public class TimelineTest extends BackendTest {
    /**
     * Id from logIn, sent as member_id in the family posts.
     */
    private String me;

    @Before
    public void logInAsha() throws Exception {
        me = logIn("Asha Rao", "asha@example.com");
    }

    /** Taps "Family timeline" on the home screen and opens the timeline it starts. */
    private static ActivityController<FamilyTimeline> timeline() throws Exception {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.family_timeline).performClick();
        // Built from the intent MainActivity started and returned as a controller, so a test can
        // pause and resume it.
        return Robolectric.buildActivity(FamilyTimeline.class, nextStarted(main)).setup();
    }

    /** Card i of the timeline, once it has loaded. */
    private static View card(FamilyTimeline screen, int i) throws Exception {
        final RecyclerView list = screen.findViewById(R.id.family_recyclier);
        // Waits until the adapter exists and has item i, then builds a view-type 0 holder and
        // binds item i directly, so the card can be read without the RecyclerView laying out its
        // rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }


    /** Taps add on the timeline and opens AddTimeline once its spinners have loaded. */
    private static AddTimeline addForm(FamilyTimeline screen) throws Exception {
        screen.findViewById(R.id.add).performClick();
        final AddTimeline form = open(nextStarted(screen));
        // The moment spinner holds 7 entries once loaded; waiting for that count keeps
        // setSelection from running on an empty spinner.
        waitFor(() -> ((Spinner) form.findViewById(R.id.moment)).getCount() == 7);
        return form;
    }

    private static void waitForNoTimeline() throws Exception {
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Matches only a showing alert whose message is No Timeline Found; String.valueOf
            // copes with a dialog that has no message.
            return dialog != null && dialog.isShowing() && "No Timeline Found".equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
    }

    @Test
    public void familyTimelineShowsTheMomentsAndACardsDetail() throws Exception {
        // Stored with the unpadded date 1990-3-5, which the card and the dialog show as
        // 1990-03-05.
        post("family/addfamilymoments", "member_id", me, "mdate", "1990-3-5", "moment", "Birth", "year", "1990",
                "brief", "Born in Pune", "description", "A monsoon morning");
        View card = card(timeline().get(), 0);
        assertEquals("Birth Born in Pune 1990 1990-03-05", text(card, R.id.name) + " " + text(card, R.id.brief)
                + " " + text(card, R.id.year) + " " + text(card, R.id.date));
        card.performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Birth 1990-03-05 A monsoon morning", text(detail.getWindow().getDecorView(), R.id.heading) + " "
                + text(detail.getWindow().getDecorView(), R.id.date) + " " + text(detail.getWindow().getDecorView(), R.id.description));
    }

    @Test
    public void addTimelineStoresAMomentThatTheTimelineShowsOnResume() throws Exception {
        ActivityController<FamilyTimeline> timeline = timeline();
        AddTimeline form = addForm(timeline.get());
        // Position 1 of the member spinner is the logged-in user's name; moment position 3,
        // selected next, is saved as Marriage.
        assertEquals("Asha Rao", ((Spinner) form.findViewById(R.id.familymember)).getItemAtPosition(1));
        ((Spinner) form.findViewById(R.id.moment)).setSelection(3);
        form.findViewById(R.id.year).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker refuses future dates, because its maximum is no later than now.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // Months count from 0, so (2012, 5, 20) is 20 June 2012, shown as 2012-06-20.
        picker.updateDate(2012, 5, 20);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work posted by the positive button before the text is typed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        type(form.getWindow().getDecorView(), R.id.brief, "Wedding");
        type(form.getWindow().getDecorView(), R.id.description, "In Nagpur");
        form.findViewById(R.id.add).performClick();
        // A successful add finishes the form and shows the Moment added toast.
        waitFor(form::isFinishing);
        assertEquals("Moment added", ShadowToast.getTextOfLatestToast());

        // The timeline reloads on resume, so the new moment appears as card 0 only after pause and
        // resume.
        timeline.pause().resume();
        View card = card(timeline.get(), 0);
        assertEquals("Marriage Wedding 2012-06-20", text(card, R.id.name) + " " + text(card, R.id.brief)
                + " " + text(card, R.id.date));
    }

    @Test
    public void anEmptyTimelineSaysSoAndARefusedAddKeepsTheFormOpen() throws Exception {
        FamilyTimeline screen = timeline().get();
        // With no moments stored, the timeline shows the No Timeline Found alert.
        waitForNoTimeline();
        AddTimeline form = addForm(screen);
        type(form.getWindow().getDecorView(), R.id.brief, "Wedding");
        // Only brief is filled before add.
        form.findViewById(R.id.add).performClick();
        // The latest dialog, opened during the add, must close while the form stays open with its
        // text intact.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        assertEquals("Wedding", text(form.getWindow().getDecorView(), R.id.brief));
        // family/fetchfamilymoments answering status false shows that nothing was stored.
        assertFalse(new JSONObject(post("family/fetchfamilymoments", "member_id", me)).getBoolean("status"));
    }
}
