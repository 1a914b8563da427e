/*
 * Extends the root form with document picking and a preview step. A picked document is copied into
 * the app's cache so that a plain file path exists, and its path and name wait in fields until
 * preview is pressed. The preview click copies every form value, the dates split into parts, and
 * the document paths into Pref, then starts MyRootPreview, which reads them back from there. When
 * a root id is stored, onCreate also fetches roots/draft, and fill writes its values into the same
 * views.
 */
package com.quavinex.tracingroots.myroot;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.UrlResponce;
import com.quavinex.tracingroots.MyRootPreview;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.RootSample;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

/**
 * The root entry form (RootSample) with the step to MyRootPreview: two documents to choose, and a
 * preview button that keeps the entered values under the Pref keys MyRootPreview reads. A draft
 * opened from My roots (rootId set) is filled with its saved values.
 */
public class FindMyRoots extends RootSample {

    /**
     * Request codes of the two document pickers, apart from the 1 the place fragment uses.
     */
    private static final int DOCUMENT_ONE_REQUEST_CODE = 101;
    private static final int DOCUMENT_TWO_REQUEST_CODE = 102;

    Button choose_document_one, choose_document_two, preview;
    /**
     * Paths of the chosen documents, copied into the cache directory, and their file names. Null
     * until a document is chosen.
     */
    String path_one, doc_name_one, path_two, doc_name_two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that the layout whose views are looked up below is already in place.
        super.onCreate(savedInstanceState);

        choose_document_one = (Button) findViewById(R.id.choose_document_one);
        choose_document_two = (Button) findViewById(R.id.choose_document_two);
        preview = (Button) findViewById(R.id.preview);

        choose_document_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code travels to the picker and back, which is how onActivityResult
                // knows which slot to fill.
                chooseDocument(DOCUMENT_ONE_REQUEST_CODE);
            }
        });

        choose_document_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDocument(DOCUMENT_TWO_REQUEST_CODE);
            }
        });

        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RootSample's fields are package-private, so the values are read from its views.
                // relationid, countryid and latlong are already stored by RootSample's listeners.
                putText("search_for", R.id.searchfor);
                putText("last_connect", R.id.lastconnect);
                putText("last_location", R.id.place_autocomplete_search_input);
                // Spinners store the shown text of the selected entry, not an id, and "" when
                // nothing is selected.
                putSelected("realtionship", R.id.relation);
                putSelected("last_country", R.id.country);
                putSelected("migration_year", R.id.migrationyear);
                putText("information", R.id.other_info);
                putText("age_when_migration", R.id.ageofmigration);
                putText("caste_value", R.id.caste);
                putText("profession_when_migration", R.id.profession_migration);
                putText("village_name", R.id.villagge);
                putText("police_station_value", R.id.policestation);
                putText("tehsil_value", R.id.tehsil);
                putText("post_office_value", R.id.postoffice);
                putText("district", R.id.zila);
                putText("state_value", R.id.state);
                putText("neighbour_village_value", R.id.neighbouring_village);
                putText("property_of_migrant", R.id.property_owned);
                putText("father_value", R.id.father);
                putText("mother_value", R.id.mother);
                putText("brothers_value", R.id.brother);
                putText("sisters_value", R.id.sisters);
                putText("wife_value", R.id.wife);
                putText("sons_value", R.id.sons);
                putText("daughters_value", R.id.daughters);
                putText("paternal_uncles_aunts", R.id.paternal);
                putText("maternal_uncles_aunts", R.id.maternal);
                putText("other_member", R.id.others);
                putText("ship_name_value", R.id.ship);
                putText("agent_value", R.id.agent);
                putText("embarkation_port_value", R.id.port_embarkation);
                putText("disembarkation_port_value", R.id.port_disembarkation);
                // Each date field becomes three Pref entries, and all three become "" when the
                // field does not hold exactly three dash-separated parts.
                putDate(R.id.date_embarkation, "date_value", "month_value", "year_value");
                putDate(R.id.date_reached, "destination_date", "destination_month", "destination_year");

                // A slot with no chosen document stores null for both its path and its name.
                Pref.putString(getBaseContext(), "path", path_one);
                Pref.putString(getBaseContext(), "doc_name", doc_name_one);
                Pref.putString(getBaseContext(), "path_two", path_two);
                Pref.putString(getBaseContext(), "doc_name_two", doc_name_two);
                // What MyRootPreview's document buttons show.
                Pref.putString(getBaseContext(), "document1", path_one == null ? null : Uri.fromFile(new File(path_one)).toString());
                Pref.putString(getBaseContext(), "document2", path_two == null ? null : Uri.fromFile(new File(path_two)).toString());

                // MyRootPreview reads everything from Pref, so every put above must happen before
                // this start.
                startActivity(new Intent(getBaseContext(), MyRootPreview.class));
            }
        });

        // The draft is fetched with roots/draft, as FormView does. AsyncTasks run one after
        // another, so RootSample's relationship and country lists have arrived when it answers.
        if (!TextUtils.isEmpty(Pref.getString(getBaseContext(), "rootId"))) {
            // The first array names the request fields and the second gives their values in the
            // same order, so url, applicantId and rootId pair by position.
            new TaskAsyncArray(new UrlResponce() {
                @Override
                public void onReceived(String result) {
                    // A null result means the request got no answer; a non-null one is still
                    // parsed before it is trusted.
                    if (result != null) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // The status is compared as text, so both a JSON true and the string
                            // "true" pass.
                            if (json.getString("status").equalsIgnoreCase("true")) {
                                fill(json.getJSONObject("data"));
                            }
                        } catch (Exception e) {
                            // fill stops at the first missing key, because getString throws. For
                            // example, a draft without "caste" leaves the fields filled before it
                            // in place and everything from caste on unchanged.
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                    }
                }
            }).execute(new String[]{"url", "applicantId", "rootId"}, new String[]{getString(R.string.Domain) + "roots/draft",
                    Pref.getString(getBaseContext(), "applicant_id"), Pref.getString(getBaseContext(), "rootId")});
        }
    }

    /**
     * Puts a roots/draft answer into the form: the texts, the two dates and the three spinners.
     */
    private void fill(JSONObject data) throws Exception {
        // The draft's keys differ from the Pref keys the preview writes, for example "caste" here
        // against "caste_value" there; only a few, such as "district", are the same in both.
        setText(data, "search_for", R.id.searchfor);
        setText(data, "last_connect", R.id.lastconnect);
        setText(data, "last_location", R.id.place_autocomplete_search_input);
        setText(data, "information", R.id.other_info);
        setText(data, "age_when_migration", R.id.ageofmigration);
        setText(data, "caste", R.id.caste);
        setText(data, "profession_when_migration", R.id.profession_migration);
        setText(data, "village_name", R.id.villagge);
        setText(data, "police_station", R.id.policestation);
        setText(data, "tehsil", R.id.tehsil);
        setText(data, "post_office", R.id.postoffice);
        setText(data, "district", R.id.zila);
        setText(data, "state", R.id.state);
        setText(data, "neighbour_village", R.id.neighbouring_village);
        setText(data, "property_of_migrant", R.id.property_owned);
        setText(data, "father", R.id.father);
        setText(data, "mother", R.id.mother);
        setText(data, "brothers", R.id.brother);
        setText(data, "sisters", R.id.sisters);
        setText(data, "wife", R.id.wife);
        setText(data, "sons", R.id.sons);
        setText(data, "daughters", R.id.daughters);
        setText(data, "paternal_uncles_aunts", R.id.paternal);
        setText(data, "maternal_uncles_aunts", R.id.maternal);
        setText(data, "other_member", R.id.others);
        setText(data, "ship_name", R.id.ship);
        setText(data, "agent", R.id.agent);
        setText(data, "embarkation_port", R.id.port_embarkation);
        setText(data, "disembarkation_port", R.id.port_disembarkation);
        // Dates go in as the draft's text; putDate later splits whatever these fields hold on
        // dashes.
        setText(data, "embarkation_date", R.id.date_embarkation);
        setText(data, "destination_reached_date", R.id.date_reached);
        // The spinners come last, so the text fields are already filled if a spinner lookup fails.
        select(data, "relationship", R.id.relation);
        select(data, "last_country", R.id.country);
        select(data, "migration_year", R.id.migrationyear);
    }

    private void setText(JSONObject data, String key, int id) throws Exception {
        ((EditText) findViewById(id)).setText(data.getString(key));
    }

    /**
     * Selects the spinner entry that reads as the answer's value; its listener then keeps the id
     * that Save Draft sends.
     */
    @SuppressWarnings("unchecked")
    private void select(JSONObject data, String key, int id) throws Exception {
        Spinner spinner = (Spinner) findViewById(id);
        // getPosition finds the first adapter entry equal to the answer's text, so the match is
        // exact and case-sensitive.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(data.getString(key)));
    }

    private void putText(String key, int id) {
        Pref.putString(getBaseContext(), key, ((EditText) findViewById(id)).getText().toString());
    }

    private void putSelected(String key, int id) {
        // getSelectedItem is null for an empty spinner, for example before RootSample's list has
        // arrived.
        Object item = ((Spinner) findViewById(id)).getSelectedItem();
        Pref.putString(getBaseContext(), key, item == null ? "" : item.toString());
    }

    /**
     * The date pickers write "day-month-year " (e.g. "7-1-1900 "); MyRootPreview joins the three
     * stored parts with dashes again.
     */
    private void putDate(int id, String dayKey, String monthKey, String yearKey) {
        // "7-1-1900 " trims to "7-1-1900" and splits into ["7","1","1900"]. An empty field splits
        // into [""], length 1, so all three parts are stored as "".
        String[] parts = ((EditText) findViewById(id)).getText().toString().trim().split("-");
        boolean picked = parts.length == 3;
        Pref.putString(getBaseContext(), dayKey, picked ? parts[0] : "");
        Pref.putString(getBaseContext(), monthKey, picked ? parts[1] : "");
        Pref.putString(getBaseContext(), yearKey, picked ? parts[2] : "");
    }

    private void chooseDocument(int requestCode) {
        // Any MIME type is accepted, but CATEGORY_OPENABLE limits the picker to content that
        // openInputStream can read.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick returns here and keeps any document chosen earlier in that
        // slot.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || (requestCode != DOCUMENT_ONE_REQUEST_CODE && requestCode != DOCUMENT_TWO_REQUEST_CODE)) {
            return;
        }
        Uri uri = data.getData();
        try {
            String name = displayName(uri);
            // MyRootPreview's upload reads a file path, so the content is copied into the cache.
            File file = new File(getCacheDir(), (requestCode == DOCUMENT_ONE_REQUEST_CODE ? "document1_" : "document2_") + name);
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream, writing only
            // the bytes actually read.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();

            // The path, the name and the button label change together, and only after the copy has
            // completed.
            if (requestCode == DOCUMENT_ONE_REQUEST_CODE) {
                path_one = file.getAbsolutePath();
                doc_name_one = name;
                choose_document_one.setText(name);
            } else {
                path_two = file.getAbsolutePath();
                doc_name_two = name;
                choose_document_two.setText(name);
            }
        } catch (Exception e) {
            // On a failed copy the slot keeps its earlier path and name, and the message is only
            // shown.
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The file's name from the provider, else the Uri's last segment, without any directory part.
     */
    private String displayName(Uri uri) {
        // The Uri's last segment is the fallback when the provider gives no display name.
        String name = uri.getLastPathSegment();
        // query returns null when the provider cannot be asked, and then the fallback name stays.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // moveToFirst is false for an empty result and the index is -1 without a DISPLAY_NAME
            // column; either case keeps the fallback.
            if (cursor.moveToFirst() && index >= 0) {
                name = cursor.getString(index);
            }
            cursor.close();
        }
        // Keeping only the last name part means a name such as "a/b.pdf" becomes "b.pdf", so the
        // copy lands directly in the cache directory.
        return new File(name).getName();
    }
}
