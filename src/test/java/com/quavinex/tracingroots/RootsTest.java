/*
 * Robolectric tests of the roots screens, run against the backend reached through BackendTest's
 * helpers. Each test logs in, often seeds roots by posting to roots/add, then drives MyRootsList,
 * FindMyRoots, MyRootPreview, Confirmation, Status and FormView by clicks. It checks both what the
 * screens show and what roots/draft or roots/show return afterwards. The screens pass state
 * through Pref keys such as rootId, applicationno_value and path, so tests write those keys before
 * opening a screen, or assert them after a click, to choose which root a screen works on. Loading
 * and saving finish after the click returns, so checks on backend-filled views or stored data go
 * through waitFor.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.UrlResponce;
import com.quavinex.tracingroots.myroot.FindMyRoots;
import com.quavinex.tracingroots.myroot.MyRootsList;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The roots list, the entry form, preview and submit, status and the submitted form. */
public class RootsTest extends BackendTest {
    /**
     * Context for every Pref read and write, so the tests and the screens share the same stored
     * values.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Id returned by logIn and sent as applicantId with every roots post, so the roots created and
     * listed here belong to this login.
     */
    private String me;

    /**
     * Runs before each test, so every screen opens for a logged-in user and me is set before
     * root() or draft() use it.
     */
    @Before
    public void logInFirst() throws Exception {
        me = logIn("Asha Rao", "asha@example.com");
    }

    @Test
    public void myRootsListsTheRootsAndAddOpensAnEmptyForm() throws Exception {
        // A draft (submitType "0") with root()'s fixed values, whose relationId 2 the row shows as
        // Father.
        String no = root("", "0");
        // Set to the draft's number beforehand, so the last check proves that tapping add clears
        // rootId rather than finding it empty already.
        Pref.putString(app, "rootId", no);
        MyRootsList list = list();
        View row = rows(list).getChildAt(0);
        assertEquals("App No. " + no, text(row, R.id.application_number));
        assertEquals("Ram Prasad", text(row, R.id.name));
        assertEquals("Father", text(row, R.id.relationship));
        // Add must open FindMyRoots with rootId set to "", which makes the form start a new root
        // instead of loading this one.
        list.findViewById(R.id.add).performClick();
        assertEquals(FindMyRoots.class.getName(), nextStarted(list).getComponent().getClassName());
        assertEquals("", Pref.getString(app, "rootId"));
    }

    @Test
    public void aDraftRowOpensTheFormFilledAndASubmittedRowItsStatus() throws Exception {
        // Created in this order, the draft is row 0 and the submitted root row 1, which the label
        // checks and the clickRow indexes rely on.
        String draft = root("", "0");
        String sent = root("", "2");
        MyRootsList list = list();
        // A draft row is labelled DRAFT and a submitted one STATUS; tapping them opens the form
        // and Status respectively.
        assertEquals("DRAFT", text(rows(list).getChildAt(0), R.id.status));
        assertEquals("STATUS", text(rows(list).getChildAt(1), R.id.status));
        // Tapping the draft row stores its number in rootId before starting FindMyRoots, which
        // loads that root when it opens.
        FindMyRoots form = open(clickRow(list, 0));
        assertEquals(draft, Pref.getString(app, "rootId"));
        // The form fills its fields from the backend after it opens, so the test polls until
        // searchfor shows the seeded name; the spinners must then show the labels for relationId
        // 2, countryId 4 and year 1879.
        waitFor(() -> "Ram Prasad".equals(text(form.getWindow().getDecorView(), R.id.searchfor)));
        assertEquals("Father Guyana 1879", selected(form, R.id.relation) + " " + selected(form, R.id.country)
                + " " + selected(form, R.id.migrationyear));
        // Saving the loaded form unchanged must write the same values back, and roots/draft
        // returns them as labels, not ids.
        save(form);
        JSONObject saved = draft(draft);
        assertEquals("Ram Prasad Father Guyana 1879", saved.getString("search_for") + " " + saved.getString("relationship")
                + " " + saved.getString("last_country") + " " + saved.getString("migration_year"));
        // The list is still alive under the opened form, so its row 1 can be tapped; that tap
        // opens Status and stores the number in applicationno_value.
        assertEquals(Status.class.getName(), clickRow(list, 1).getComponent().getClassName());
        assertEquals(sent, Pref.getString(app, "applicationno_value"));
    }

    @Test
    public void theFormSavesADraftAndSavingAgainUpdatesIt() throws Exception {
        // A fresh form with rootId cleared, its relation and country spinners already filled, so
        // setSelection has entries to pick from.
        FindMyRoots form = form();
        ((Spinner) form.findViewById(R.id.relation)).setSelection(1);
        type(form.getWindow().getDecorView(), R.id.searchfor, "Ram Prasad");
        // The first save creates the draft; the second save below must update that same draft, so
        // roots/show ends with exactly one root.
        save(form);
        form.findViewById(R.id.date_embarkation).performClick();
        // DatePickerDialog months count from 0, so (1900, 0, 7) is 7 January 1900, stored as
        // "7-1-1900".
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1900, 0, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets main-thread work posted by the positive button run before the form is filled
        // further.
        shadowOf(Looper.getMainLooper()).idle();
        type(form.getWindow().getDecorView(), R.id.caste, "Kurmi");
        // The place is chosen on the Places stand-in's screen: a name, "lat,lng" and Select.
        pickPlace(form, R.id.place_autocomplete_search_input, "Port Louis", "-20.16,57.5");
        save(form);
        // roots/show lists this applicant's roots under roots.data, each with application_no,
        // status and relationship.
        JSONArray roots = new JSONObject(post("roots/show", "applicantId", me)).getJSONObject("roots").getJSONArray("data");
        assertEquals(1, roots.length());
        assertEquals("draft", roots.getJSONObject(0).getString("status"));
        // Relation spinner position 1, chosen before the first save, is stored as Father.
        assertEquals("Father", roots.getJSONObject(0).getString("relationship"));
        JSONObject root = draft(roots.getJSONObject(0).getString("application_no"));
        assertEquals("Kurmi", root.getString("caste"));
        // Day, month and year, with the month counted from 1 and unpadded; trimmed so only the
        // date itself is compared.
        assertEquals("7-1-1900", root.getString("embarkation_date").trim());
        // The name typed on the place screen becomes last_location; the coordinates are not
        // checked here.
        assertEquals("Port Louis", root.getString("last_location"));
    }

    @Test
    public void previewAndSubmitTurnTheDraftIntoTheApplicationAndUploadItsDocument() throws Exception {
        FindMyRoots form = form();
        type(form.getWindow().getDecorView(), R.id.searchfor, "Ram Prasad");
        // Saving first gives the root a number in rootId, which preview and submit then work on.
        save(form);
        String no = Pref.getString(app, "rootId");
        form.findViewById(R.id.choose_document_one).performClick();
        // The intent the document button started; answering it with RESULT_OK and a file Uri is as
        // if the user had picked deed.png.
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("deed.png"))));
        form.findViewById(R.id.preview).performClick();
        // Preview shows the typed name and the picked file's name, and its document button shows
        // the image.
        MyRootPreview preview = open(nextStarted(form));
        assertEquals("Ram Prasad", text(preview.getWindow().getDecorView(), R.id.searchfor));
        assertEquals("deed.png", text(preview.getWindow().getDecorView(), R.id.dock_one));
        shows(preview, R.id.document_one);
        // Submit opens Confirmation with the saved root's number, and Done then starts
        // MyRootsList.
        preview.findViewById(R.id.submit).performClick();
        Confirmation done = open(nextStarted(preview));
        assertEquals("App No. " + no, text(done.getWindow().getDecorView(), R.id.application_number));
        done.findViewById(R.id.done).performClick();
        assertEquals(MyRootsList.class.getName(), nextStarted(done).getComponent().getClassName());
        // The document upload may finish after Confirmation is shown, so the test polls until
        // roots/draft reports its title.
        waitFor(() -> "deed.png".equals(draft(no).getString("title1")));
        JSONArray roots = new JSONObject(post("roots/show", "applicantId", me)).getJSONObject("roots").getJSONArray("data");
        assertEquals(1, roots.length());
        assertEquals("submitted", roots.getJSONObject(0).getString("status"));
    }

    @Test
    public void aSubmitAnsweredWithoutDataOrNotAtAllOpensNoConfirmationUploadsNothingAndCanBeSentAgain() throws Exception {
        // An already submitted root, with rootId and path written directly instead of going
        // through the form.
        String no = root("", "2");
        Pref.putString(app, "rootId", no);
        // path names the document file that a successful submit would upload; document1 staying
        // null below shows it was not.
        Pref.putString(app, "path", png("deed.png").getPath());
        MyRootPreview preview = open(MyRootPreview.class);
        // Cleared so the SERVER ERROR checked later can only come from this submit.
        ShadowToast.reset();
        preview.findViewById(R.id.submit).performClick();
        // Set when the later request below answers; it is an array so the anonymous listener can
        // write to it.
        final boolean[] answered = new boolean[1];
        // AsyncTasks run one after another, so this one answers after the submit has.
        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String result) {
                answered[0] = true;
            }
        }).execute(new String[]{"url"}, new String[]{domain() + "country/get"});
        waitFor(() -> answered[0]);
        // Gives the submit's answer a little more time to have any effect before the checks that
        // nothing started and nothing was uploaded.
        Thread.sleep(300);
        // No started activity means no Confirmation, and document1 still null means no upload was
        // made.
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertTrue(draft(no).isNull("document1"));
        assertSubmitCanBeSentAgain(preview);
        // With the backend stopped, the submit gets no answer at all and must end in the same
        // retryable state as with an answer lacking data.
        backend.stop();
        ShadowToast.reset();
        preview.findViewById(R.id.submit).performClick();
        waitForToast("SERVER ERROR");
        assertSubmitCanBeSentAgain(preview);
    }

    /**
     * A retry is possible only if the error toast showed, the submit button is enabled again and
     * the progress bar is hidden.
     */
    private static void assertSubmitCanBeSentAgain(MyRootPreview preview) {
        assertEquals("SERVER ERROR", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.findViewById(R.id.submit).isEnabled());
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void statusShowsTheHistoryWithItsDetailAndLeadsToTheForm() throws Exception {
        // Posting submitType 2 with the draft's number submits that same root, so its history has
        // two entries, the second being Application submitted.
        String no = root("", "0");
        root(no, "2");
        // The only root is now submitted, so its row 0 opens Status.
        Status status = open(clickRow(list(), 0));
        assertEquals("App No. " + no, text(status.getWindow().getDecorView(), R.id.application_number));
        ListView history = status.findViewById(R.id.status_recyclier);
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        // Builds row 1 straight from the adapter, so the check doesn't depend on the ListView
        // having laid out its rows.
        View row = history.getAdapter().getView(1, null, history);
        assertEquals("Application submitted", text(row, R.id.description));
        // Tapping a history row opens a dialog that repeats its description.
        row.performClick();
        assertEquals("Application submitted", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.description));
        status.findViewById(R.id.view_form).performClick();
        assertEquals(FormView.class.getName(), nextStarted(status).getComponent().getClassName());
    }

    @Test
    public void formViewFillsAndShowsEachDocument() throws Exception {
        String no = root("", "2");
        // Two documents uploaded into slots 1 and 2 directly at the backend, without the form.
        upload(no, "1", png("deed.png"));
        upload(no, "2", png("passport.png"));
        // applicationno_value picks the root that FormView shows.
        Pref.putString(app, "applicationno_value", no);
        // What a later preview of another root leaves behind.
        Pref.putString(app, "realtionship", "Mother");
        Pref.putString(app, "last_country", "Fiji");
        Pref.putString(app, "migration_year", "1884");
        Pref.putString(app, "last_location", "Basti");
        // FormView must show the backend's Father, Guyana, 1879 and Demerara, not the Mother,
        // Fiji, 1884 and Basti left in Pref.
        FormView form = open(FormView.class);
        waitFor(() -> "Ram Prasad".equals(text(form.getWindow().getDecorView(), R.id.searchfor)));
        View view = form.getWindow().getDecorView();
        assertEquals("Father Guyana 1879 Demerara", text(view, R.id.relation) + " " + text(view, R.id.country) + " "
                + text(view, R.id.migrationyear) + " " + text(view, R.id.place_autocomplete_fragment));
        // Slot 2's title shows in dock_two, and both document buttons must then show their image.
        assertEquals("passport.png", text(form.getWindow().getDecorView(), R.id.dock_two));
        shows(form, R.id.document_one);
        shows(form, R.id.document_two);
    }

    @Test
    public void aFormViewAnswerMissingAKeyShowsOnlyTheTitles() throws Exception {
        String no = root("", "2");
        // The real draft answer for this root, changed to carry title1 but lack other_member, is
        // served for every request the form makes.
        JSONObject answer = new JSONObject(post("roots/draft", "applicantId", me, "rootId", no));
        answer.getJSONObject("data").put("title1", "deed.png").remove("other_member");
        HttpServer canned = answerEveryRequestWith(answer.toString());
        try {
            Pref.putString(app, "applicationno_value", no);
            FormView form = open(FormView.class);
            waitFor(() -> "deed.png".equals(text(form.getWindow().getDecorView(), R.id.dock_one)));
            // The missing key leaves the fields empty, while the document title still shows.
            assertEquals("", text(form.getWindow().getDecorView(), R.id.searchfor));
        } finally {
            // Stopped in finally, so the canned server never outlives the test, even when a check
            // fails.
            canned.stop(0);
        }
    }

    /** A root saved straight at the backend (submitType 0 a draft, 2 submitted); its number. */
    private String root(String rootId, String submitType) throws Exception {
        // The fixed values are what the other tests expect back: relationId 2 as Father, countryId
        // 4 as Guyana, 1879 and Demerara. An empty rootId creates a new root, while an existing
        // one is updated.
        return new JSONObject(post("roots/add", "applicantId", me, "rootId", rootId, "submitType", submitType,
                "searchfor", "Ram Prasad", "relationId", "2", "countryId", "4", "migrationYear", "1879", "lastLocation", "Demerara"))
                .getJSONObject("data").getString("root_id");
    }

    private static String selected(Activity form, int spinner) {
        // String.valueOf turns a spinner with nothing selected into "null" rather than throwing.
        return String.valueOf(((Spinner) form.findViewById(spinner)).getSelectedItem());
    }

    private JSONObject draft(String no) throws Exception {
        // The stored root as roots/draft returns it under data; the tests read it for drafts and
        // submitted roots alike.
        return new JSONObject(post("roots/draft", "applicantId", me, "rootId", no)).getJSONObject("data");
    }

    /** MyRootsList from MainActivity's My roots, once its rows show. */
    private MyRootsList list() throws Exception {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.my_roots).performClick();
        MyRootsList list = open(nextStarted(main));
        // Rows come from the backend after the screen opens, so callers get the list only once at
        // least one row is shown.
        waitFor(() -> rows(list).getChildCount() > 0);
        return list;
    }

    private static RecyclerView rows(MyRootsList list) {
        return list.findViewById(R.id.roots_recyclier);
    }

    /**
     * Returns the started intent without opening it, so a test can check its class or pass it to
     * open.
     */
    private static Intent clickRow(MyRootsList list, int i) throws Exception {
        rows(list).getChildAt(i).performClick();
        return nextStarted(list);
    }

    /** FindMyRoots as My roots' add opens it, once both spinners are filled. */
    private FindMyRoots form() throws Exception {
        // An empty rootId makes the form start a new root, as the add button leaves it.
        Pref.putString(app, "rootId", "");
        FindMyRoots form = open(FindMyRoots.class);
        // Both spinners load from the backend, and selecting before they fill would have nothing
        // to select.
        waitFor(() -> ((Spinner) form.findViewById(R.id.relation)).getCount() > 0
                && ((Spinner) form.findViewById(R.id.country)).getCount() > 0);
        return form;
    }

    private static void save(FindMyRoots form) throws Exception {
        // Reset first, so a Draft saved toast from an earlier save can't end the wait before this
        // save is done.
        ShadowToast.reset();
        form.findViewById(R.id.save_draft).performClick();
        waitFor(() -> "Draft saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a document button and waits for the image in the dialog it opens. */
    private static void shows(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        // The image view inside the dialog the tap opened.
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.doc_image);
        // Picasso hands its result over after a delay on the clock, so the clock is moved on.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() instanceof BitmapDrawable;
        });
    }


    private static File png(String name) throws Exception {
        // A fresh temp directory lets the file carry exactly the given name, which the screens
        // show and the backend stores as the title.
        File file = new File(Files.createTempDirectory("roots").toFile(), name);
        // A 4 by 4 RGB image, enough for ImageIO to write a valid PNG the screens can load.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static void upload(String no, String n, File file) throws Exception {
        // A multipart form with rootId, then titleN set to the file name and documentN holding the
        // PNG bytes, where n is "1" or "2".
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("rootId", no)
                .addFormDataPart("title" + n, file.getName())
                .addFormDataPart("document" + n, file.getName(), RequestBody.create(MediaType.parse("image/png"), file)).build();
        // Posted directly to document/update with a new OkHttpClient; the response is closed
        // without being checked.
        new OkHttpClient().newCall(new Request.Builder().url(domain() + "document/update").post(body).build()).execute().close();
    }
}
