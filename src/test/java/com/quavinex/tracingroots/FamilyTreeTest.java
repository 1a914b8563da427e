/*
 * Exercises the family tree against the backend: MemberTimeline drawing relatives,
 * AddMemberFragment's six steps for parents and grandparents, AddIndividualFragment adding one
 * relative with a partner choice and a photo, and editing a member. openTree logs in, optionally
 * arranges relatives with a direct post, and keeps the tree's ActivityController in tree, so
 * reloaded can pause and resume it to refetch. Forms open in FileViewActivity from the intent the
 * tree starts; tests fill them, wait until the form finishes, then check the redrawn tree, the
 * member_timeline_data preference or the backend through member/showmemberdetails. The last tests
 * start screens without idling and close them before their answers run.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.faq.FileViewActivity;
import com.quavinex.tracingroots.member_timeline.MemberTimeline;
import com.quavinex.tracingroots.member_timeline.adapter.PatnerAdapter;
import com.quavinex.tracingroots.member_timeline.model.ModelForPatner;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family tree, adding parents and grandparents, adding one relative, editing a member. */
public class FamilyTreeTest extends BackendTest {
    /** The six steps of AddMemberFragment: name, day, month, year and the button that ends the step. */
    private static final int[][] ADD_MEMBER_ROWS = {{R.id.name, R.id.date, R.id.month, R.id.year, R.id.next},
            {R.id.name1, R.id.date1, R.id.month1, R.id.year1, R.id.next1},
            {R.id.name2, R.id.date2, R.id.month2, R.id.year2, R.id.next2},
            {R.id.name3, R.id.date3, R.id.month3, R.id.year3, R.id.next3},
            {R.id.name4, R.id.date4, R.id.month4, R.id.year4, R.id.next4},
            {R.id.name5, R.id.date5, R.id.month5, R.id.year5, R.id.add}};
    /**
     * Member id of the logged-in account, set by openTree and reused by later direct posts.
     */
    private String self;
    /**
     * Controller of the tree that openTree opened; reloaded drives its lifecycle, and tests read
     * the current screen through tree.get().
     */
    private ActivityController<MemberTimeline> tree;

    /**
     * Logs in, arranges relatives with a post straight to the backend (path, then fields; member_id is
     * added) if given, and opens the family tree from MainActivity once member/show has answered.
     */
    private MemberTimeline openTree(String... relativeFields) throws Exception {
        self = logIn("Asha Rao", "asha@example.com");
        if (relativeFields.length > 0) {
            // Builds the post's fields as member_id and the id, followed by everything after the
            // path. For example, a path plus one name and one value (length 3) gives a copy of
            // length 4: member_id, the id, the name and the value.
            String[] fields = Arrays.copyOf(new String[]{"member_id", self}, relativeFields.length + 1);
            System.arraycopy(relativeFields, 1, fields, 2, relativeFields.length - 1);
            post(relativeFields[0], fields);
        }
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.family_tree));
        // Built from the intent MainActivity started, so the tree gets its extras; the controller
        // is kept for reloaded.
        tree = Robolectric.buildActivity(MemberTimeline.class, nextStarted(main)).setup();
        return loaded(tree.get());
    }

    private static MemberTimeline loaded(final MemberTimeline screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Loaded means member/show has answered: an empty tree shows add, and a tree with
                // members shows add_new.
                return screen.findViewById(R.id.add).getVisibility() == View.VISIBLE
                        || screen.findViewById(R.id.add_new).getVisibility() == View.VISIBLE;
            }
        });
        return screen;
    }

    /** Comes back to the tree (it reloads on resume) and waits until the view shows the text. */
    private MemberTimeline reloaded(final int id, final String text) throws Exception {
        // Pausing and resuming triggers the reload the tree does on resume; the wait then covers
        // the new answer.
        tree.pause().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView view = tree.get().findViewById(id);
                // The view can be missing until the redraw, hence the null check.
                return view != null && text.equals(view.getText().toString());
            }
        });
        return tree.get();
    }

    /** The first row of the tree's children, once drawn. */
    private static View firstChild(final MemberTimeline screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView children = screen.findViewById(R.id.recylerview);
                // Waits until the RecyclerView has laid out at least one row, then returns that
                // row's view rather than its data.
                return children != null && children.getChildCount() > 0;
            }
        });
        return ((RecyclerView) screen.findViewById(R.id.recylerview)).getChildAt(0);
    }

    private static String name(View child) {
        return ((TextView) child.findViewById(R.id.txt_son)).getText().toString();
    }

    /** Taps a relative's picture and opens the tree it starts. */
    private static MemberTimeline tap(Activity from, View picture) throws Exception {
        click(picture);
        // Each tap opens a new MemberTimeline that tree does not control, so reloaded does not
        // refresh it.
        return loaded(Robolectric.buildActivity(MemberTimeline.class, nextStarted(from)).setup().get());
    }

    /** Clicks, then lets ButterKnife's debounce clear (even when the click throws). */
    private static void click(View view) {
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }


    /**
     * Reads name, day, month and year ids from ids[0] to ids[3], as in ADD_MEMBER_ROWS; a fifth
     * entry, the step button, is ignored.
     */
    private static void person(Activity form, int[] ids, String name, String day, String month, String year) {
        View root = form.getWindow().getDecorView();
        type(root, ids[0], name);
        type(root, ids[1], day);
        type(root, ids[2], month);
        type(root, ids[3], year);
    }

    private static void waitUntilFinished(final Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The form finishing on its own is the sign that the save was answered.
                return screen.isFinishing();
            }
        });
    }

    /** Opens AddIndividualFragment from the tree's add_new button. */
    private static FileViewActivity addRelative(MemberTimeline screen) throws Exception {
        click(screen.findViewById(R.id.add_new));
        return open(nextStarted(screen));
    }

    /** Picks a relation in AddIndividualFragment's spinner once relationship/get has filled it. */
    private static void relation(FileViewActivity form, int position) throws Exception {
        final Spinner spinner = form.findViewById(R.id.relationship);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of six means relationship/get has filled the spinner; tests then pick by
                // position: 2 Father, 3 Partner, 4 Son, 5 Daughter.
                return spinner.getCount() == 6;
            }
        });
        spinner.setSelection(position);
        // Idling runs the selection listener, which may open the partner dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The partner dialog, once member/show has answered. */
    private static Dialog partnerDialog() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The partner dialog is told apart from others by its recy list, which it has only
                // once member/show has answered.
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.recy) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the photo button and goes through the crop screen with a picture; returns the cropped file. */
    private static File photo(FileViewActivity form, int button) throws Exception {
        click(form.findViewById(button));
        // The photo button starts the crop screen for a result, and its intent is replayed into a
        // real CropImageActivity.
        ShadowActivity.IntentForResult cropping = shadowOf(form).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping.intent).setup().get();
        File picture = new File(form.getCacheDir(), "picture.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 pixel JPEG at quality 90 is written to the form's cache directory and
            // returned as the picked image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the crop screen's own pick request with that file's URI; then the second child
        // of the crop layout's root is pressed, the view that ends cropping with a result.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The crop result is handed back to the form as the reply to its request.
        shadowOf(form).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The returned file is the crop output, later compared byte for byte with what the backend
        // serves.
        return new File(CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getUri().getPath());
    }

    /**
     * Gives a request that a tap may have sent time to come back, then checks that the form is still
     * open and that no request is waiting for its answer (its progress dialog would still show).
     */
    private static void staysOpen(Activity form) throws Exception {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    private static void tick(Activity form, int box) {
        ((CheckBox) form.findViewById(box)).setChecked(true);
    }

    /** Starts a screen (and its request) without running the main looper, where answers arrive. */
    private static <T extends Activity> ActivityController<T> started(Class<T> screen, Intent intent) {
        // Without setup or an idle, the request is sent but its answer waits on the main looper
        // until closedBeforeTheAnswer idles it.
        return Robolectric.buildActivity(screen, intent).create().start().resume();
    }

    /** Closes the screen before its request's answer is delivered, then delivers it: nothing may run. */
    private static void closedBeforeTheAnswer(ActivityController<?> screen) throws Exception {
        // Taken before the screen is destroyed, so it can be compared once the answer has had its
        // chance to run.
        Dialog shown = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        // Half a second lets the answer arrive and queue on the main looper; idle then runs
        // whatever was queued.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Every answer first hides the progress dialog that its request showed.
        assertTrue(shown.isShowing());
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /** The invite flag the backend keeps for the relative with this code in the tree shown last. */
    private static String invited(String code) throws Exception {
        // member_timeline_data holds the JSON of the tree shown last; the relative is found there
        // by relation_code, and the backend is asked for its is_invited.
        JSONArray members = new JSONArray(AppController.getInstance().getPreference().getString("member_timeline_data", ""));
        return new JSONObject(post("member/showmemberdetails", "member_id", relative(members, code).getString("member_id")))
                .getJSONObject("profile").getString("is_invited");
    }

    private static JSONObject relative(JSONArray tree, String code) throws Exception {
        for (int i = 0; i < tree.length(); i++) {
            // The first match wins, so with two rows of the same code the earlier row is used.
            if (tree.getJSONObject(i).getString("relation_code").equals(code)) {
                return tree.getJSONObject(i);
            }
        }
        throw new AssertionError("no " + code);
    }

    @Test
    public void treeDrawsRelativesAndTappingOneOpensTheirTree() throws Exception {
        // Both parents are arranged directly, and their names appear in tx_mother_mother and
        // tx_mother_father.
        MemberTimeline mine = openTree("member/addparents", "m_member_name", "Mira", "f_member_name", "Ravi");
        assertEquals("Mira", text(mine, R.id.tx_mother_mother));
        assertEquals("Ravi", text(mine, R.id.tx_mother_father));

        // Tapping the mother opens her tree: her title and partner, with the logged-in member as
        // her first child; tapping that child's picture opens the member's own tree.
        MemberTimeline hers = tap(mine, mine.findViewById(R.id.im_mother_mother));
        assertEquals("Mira's  Family", text(hers, R.id.title));
        assertEquals("Ravi", text(hers, R.id.txt_patner));
        View child = firstChild(hers);
        assertEquals("Asha Rao", name(child));
        assertEquals("Asha Rao's  Family", text(tap(hers, child.findViewById(R.id.im_son)), R.id.title));

        // home returns to MainActivity.
        click(hers.findViewById(R.id.home));
        assertEquals(MainActivity.class.getName(), nextStarted(hers).getComponent().getClassName());
    }

    @Test
    public void emptyTreeOffersAddAndAddMemberStoresParentsAndGrandparents() throws Exception {
        MemberTimeline mine = openTree();
        // An empty tree shows the No Member Found alert and hides add_new, leaving only add.
        assertEquals("No Member Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.add_new).getVisibility());

        click(mine.findViewById(R.id.add));
        FileViewActivity form = open(nextStarted(mine));
        int[][] rows = ADD_MEMBER_ROWS;
        String[] names = {"Mira", "Ravi", "Gita", "Hari", "Kamla", "Mohan"};
        // Ticking the checkbox before the steps makes the first person's invite flag 1, while the
        // second stays 0, as checked below.
        tick(form, R.id.checkbox);
        for (int i = 0; i < rows.length; i++) {
            // Integer division pairs each couple: i 0 and 1 get 1960, i 2 and 3 get 1935, i 4 and
            // 5 get 1910.
            person(form, rows[i], names[i], "07", "03", String.valueOf(1960 - 25 * (i / 2)));
            click(form.findViewById(rows[i][4]));
        }
        waitUntilFinished(form);

        reloaded(R.id.tx_mother_mother, "Mira");
        assertEquals("Ravi", text(tree.get(), R.id.tx_mother_father));
        assertEquals("1 0", invited("M") + " " + invited("F"));
        // The mother's own tree shows the second pair of names as her parents.
        MemberTimeline mothers = tap(tree.get(), tree.get().findViewById(R.id.im_mother_mother));
        assertEquals("Gita", text(mothers, R.id.tx_mother_mother));
        assertEquals("Hari", text(mothers, R.id.tx_mother_father));
    }

    @Test
    public void addMemberStepRefusesDayAbove31MonthAbove12NoNameAndNoDate() throws Exception {
        MemberTimeline mine = openTree();
        click(mine.findViewById(R.id.add));
        FileViewActivity form = open(nextStarted(mine));
        int[] row = {R.id.name, R.id.date, R.id.month, R.id.year};

        // Each bad entry is tried against the first step, and each refusal shows its toast: a day
        // of 32, a month of 13, an empty name, and then an empty day.
        person(form, row, "Mira", "32", "03", "1960");
        click(form.findViewById(R.id.next));
        assertEquals("Incorrect Date", ShadowToast.getTextOfLatestToast());
        person(form, row, "Mira", "07", "13", "1960");
        click(form.findViewById(R.id.next));
        assertEquals("Incorrect Month", ShadowToast.getTextOfLatestToast());
        person(form, row, "", "07", "03", "1960");
        click(form.findViewById(R.id.next));
        assertEquals("Fields cannot be vaccant", ShadowToast.getTextOfLatestToast());
        person(form, row, "Mira", "", "03", "1960");
        click(form.findViewById(R.id.next));
        assertEquals("Date cannot be Empty", ShadowToast.getTextOfLatestToast());
        // first stays GONE after all four refused taps, so the form never moved to the next step.
        assertEquals(View.GONE, form.findViewById(R.id.first).getVisibility());
    }

    @Test
    public void addIndividualAddsAPartnerThenAChildOfThatPartner() throws Exception {
        MemberTimeline mine = openTree("member/addparents", "m_member_name", "Mira");
        FileViewActivity form = addRelative(mine);
        relation(form, 3); // Partner
        person(form, new int[]{R.id.name, R.id.date, R.id.month, R.id.year}, "Leela", "01", "01", "1985");
        click(form.findViewById(R.id.add));
        waitUntilFinished(form);
        reloaded(R.id.txt_patner, "Leela");

        form = addRelative(mine);
        // Choosing a child relation opens the partner dialog each time; it lists exactly the one
        // partner added above, and ticking her picks the child's other parent.
        for (int position : new int[]{4, 5}) { // Son, then Daughter: Leela is offered once each time
            relation(form, position);
            final RecyclerView partners = partnerDialog().findViewById(R.id.recy);
            waitFor(() -> partners.getChildCount() > 0);
            assertEquals(1, partners.getAdapter().getItemCount());
            click(partners.getChildAt(0).findViewById(R.id.patnername));
        }

        int[] row = {R.id.name, R.id.date, R.id.month, R.id.year};
        // An empty day is refused by the form before any request is sent, and the form stays open.
        person(form, row, "Kiran", "", "03", "2010");
        click(form.findViewById(R.id.add));
        assertEquals("Date cannot be Empty", ShadowToast.getTextOfLatestToast());
        staysOpen(form);
        person(form, row, "Kiran", "07", "03", "2010");
        tick(form, R.id.checkbox);
        click(form.findViewById(R.id.add));
        waitUntilFinished(form);
        assertEquals("Member added", ShadowToast.getTextOfLatestToast());

        // Resuming reloads the tree: the new child is its first child, carries invite flag 1 from
        // the ticked checkbox, and also appears in the partner's tree.
        tree.pause().resume();
        assertEquals("Kiran", name(firstChild(mine)));
        assertEquals("1", invited("D"));
        assertEquals("Kiran", name(firstChild(tap(mine, mine.findViewById(R.id.patner)))));
    }

    @Test
    public void childWithoutPartnerClosesTheScreen() throws Exception {
        MemberTimeline mine = openTree("member/addparents", "m_member_name", "Mira");
        FileViewActivity form = addRelative(mine);
        relation(form, 5); // Daughter
        // Cancelling the partner dialog for a child relation shows a toast and finishes the form.
        click(partnerDialog().findViewById(R.id.cancel));
        assertEquals("Cannot add child without partner", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void addIndividualSendsBothParentsAndTheFathersPhotoReachesHim() throws Exception {
        // Arranges a partner (relation code P) directly, so the form can add a father and then a
        // mother.
        MemberTimeline mine = openTree("member/adddirectmember", "relation_code", "P", "m_member_name", "Leela");
        FileViewActivity form = addRelative(mine);
        relation(form, 2); // Father first
        person(form, new int[]{R.id.name, R.id.date, R.id.month, R.id.year}, "Ravi", "01", "02", "1958");
        File cropped = photo(form, R.id.addphoto);
        assertEquals(cropped.getName(), text(form, R.id.photoname));
        // next moves to the second person, whose relation is preset to Mother.
        click(form.findViewById(R.id.next));
        assertEquals("Mother", text(form, R.id.relationship1));
        // An empty day for the second person blocks addNew, and no request is left pending.
        person(form, new int[]{R.id.name1, R.id.date1, R.id.month1, R.id.year1}, "Mira", "", "03", "1960");
        click(form.findViewById(R.id.addNew));
        staysOpen(form);
        person(form, new int[]{R.id.name1, R.id.date1, R.id.month1, R.id.year1}, "Mira", "07", "03", "1960");
        click(form.findViewById(R.id.addNew));
        waitUntilFinished(form);

        reloaded(R.id.tx_mother_father, "Ravi");
        assertEquals("Mira", text(tree.get(), R.id.tx_mother_mother));
        JSONArray members = new JSONArray(AppController.getInstance().getPreference().getString("member_timeline_data", ""));
        // Only the father got a photo: the mother's member_photo is JSON null, while the father's
        // URL serves exactly the bytes of the cropped file.
        assertTrue(relative(members, "M").isNull("member_photo"));
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(relative(members, "F").getString("member_photo")).openStream()) {
            byte[] buffer = new byte[8192];
            // Copies the served stream in 8 KB chunks until read stops returning bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                served.write(buffer, 0, n);
            }
        }
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), served.toByteArray());
    }

    @Test
    public void editMemberFillsTheFormAndSavesTheChanges() throws Exception {
        // The dob goes to the backend as day-month-year, and the edit form later shows it split
        // into three fields.
        MemberTimeline mine = openTree("member/addparents", "m_member_name", "Mira", "m_dob", "07-03-1960",
                "f_member_name", "Ravi");
        MemberTimeline hers = tap(mine, mine.findViewById(R.id.im_mother_mother));
        click(hers.findViewById(R.id.user));
        final FileViewActivity form = open(nextStarted(hers));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(form, R.id.name).equals("Mira");
            }
        });
        assertEquals("07 03 1960", text(form, R.id.date) + " " + text(form, R.id.month) + " " + text(form, R.id.year));

        type(form.getWindow().getDecorView(), R.id.name, "Mira Devi");
        type(form.getWindow().getDecorView(), R.id.date, "");
        click(form.findViewById(R.id.add));
        assertEquals("Date cannot be Empty", ShadowToast.getTextOfLatestToast());
        staysOpen(form);
        // The day is typed without a leading zero, and the backend stores it as 1960-03-08.
        type(form.getWindow().getDecorView(), R.id.date, "8");
        // The ticked checkbox makes is_invited 1 for the edited member.
        tick(form, R.id.checkbox);
        click(form.findViewById(R.id.add));
        waitUntilFinished(form);
        assertEquals("Member updated", ShadowToast.getTextOfLatestToast());
        JSONObject mira = new JSONObject(post("member/showmemberdetails", "member_id",
                Pref.getString(form, "member_clicked_id"))).getJSONObject("profile");
        assertEquals("Mira Devi 1960-03-08 1", mira.getString("member_name") + " " + mira.getString("dob")
                + " " + mira.getString("is_invited"));
    }

    @Test
    public void editMemberSavesAfterItsLoadFailed() throws Exception {
        MemberTimeline mine = openTree("member/addparents", "m_member_name", "Mira");
        MemberTimeline hers = tap(mine, mine.findViewById(R.id.im_mother_mother));
        // With the backend stopped, the edit form's member/showmemberdetails load fails, and the
        // wait ends once its progress dialog is dismissed.
        backend.stop();
        click(hers.findViewById(R.id.user));
        FileViewActivity form = open(nextStarted(hers));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The stand-in comes back and gives the same members the same ids.
        backend = Backend.start(Uri.parse(domain()).getPort());
        // Registering the same email again and re-adding the parent rebuilds the rows, so the
        // member_clicked_id stored before the failure points at the mother again.
        post("member/addparents", "member_id", new JSONObject(post("registration/member", "fullname", "Asha Rao",
                "email", "asha@example.com")).getString("member_id"), "m_member_name", "Mira");
        person(form, new int[]{R.id.name, R.id.date, R.id.month, R.id.year}, "Mira Devi", "07", "03", "1960");
        click(form.findViewById(R.id.add));
        waitUntilFinished(form);
        assertEquals("Member updated", ShadowToast.getTextOfLatestToast());
        JSONObject mira = new JSONObject(post("member/showmemberdetails", "member_id",
                Pref.getString(form, "member_clicked_id"))).getJSONObject("profile");
        // The save goes through even though the form was never filled from the server, and the
        // backend reports is_alive 0 for the edited member.
        assertEquals("Mira Devi 0", mira.getString("member_name") + " " + mira.getString("is_alive"));
    }

    @Test
    public void aReusedPartnerRowShowsItsOwnPartnersChoice() {
        // One ViewHolder is bound to row 0 and ticked, rebound to row 1 where it must show
        // unticked, then rebound to row 0 where it must show ticked again, so each tick is kept
        // per position rather than per view.
        List<ModelForPatner> partners = Arrays.asList(new ModelForPatner(), new ModelForPatner());
        partners.get(0).setMember_id("7");
        partners.get(1).setMember_id("8");
        List<String> reported = new ArrayList<>();
        // The listener is static and set before the adapter exists; only the single user tick may
        // report, with member id 7, and rebinding must not fire it.
        PatnerAdapter.setOnUpdateListener(reported::add);
        PatnerAdapter adapter = new PatnerAdapter(null, partners);
        // A FrameLayout is enough as the parent for inflating the row; no RecyclerView is needed.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(AppController.getInstance()), 0);
        CheckBox box = row.itemView.findViewById(R.id.patnername);
        adapter.onBindViewHolder(row, 0);
        box.setChecked(true);
        adapter.onBindViewHolder(row, 1);
        assertFalse(box.isChecked());
        adapter.onBindViewHolder(row, 0);
        assertTrue(box.isChecked());
        assertEquals(Arrays.asList("7"), reported);
    }

    @Test
    public void screensClosedBeforeTheirAnswerLetItGo() throws Exception {
        MemberTimeline mine = openTree();
        click(mine.findViewById(R.id.add));
        ActivityController<FileViewActivity> adding = Robolectric.buildActivity(FileViewActivity.class, nextStarted(mine)).setup();
        // Fills all six steps but presses only the first five buttons through click; the last add
        // is pressed directly so the looper does not idle before the form is destroyed.
        for (int[] row : ADD_MEMBER_ROWS) {
            person(adding.get(), row, "Mira", "07", "03", "1960");
            if (row[4] != R.id.add) {
                click(adding.get().findViewById(row[4]));
            }
        }
        adding.get().findViewById(R.id.add).performClick();
        closedBeforeTheAnswer(adding); // member/addprimarymembers

        // Arranges a mother, so the tree has a member to edit and a relative whose tree can be
        // opened.
        post("member/addparents", "member_id", self, "m_member_name", "Mira");
        mine = reloaded(R.id.tx_mother_mother, "Mira");
        click(mine.findViewById(R.id.user));
        closedBeforeTheAnswer(started(FileViewActivity.class, nextStarted(mine))); // member/showmemberdetails
        click(mine.findViewById(R.id.add_new));
        closedBeforeTheAnswer(started(FileViewActivity.class, nextStarted(mine))); // relationship/get
        click(mine.findViewById(R.id.im_mother_mother));
        closedBeforeTheAnswer(started(MemberTimeline.class, nextStarted(mine))); // member/show
    }
}
