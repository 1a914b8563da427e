/*
 * Fills a form of edit fields with the root-search answers saved earlier in Pref, lets the user
 * review or change them, and on submit posts them to the roots/add endpoint through
 * TaskAsyncArray. The submit handler copies each field into a string, builds index-paired key and
 * value arrays, and waits for the UrlResponce callback. A reply carrying data.applicant_no and
 * data.root_id stores both, opens Confirmation, clears the cached root list, and then starts two
 * multipart uploads of the saved documents, both of which read the shared root_id field. Two
 * document buttons show the saved document images in a dialog through Picasso, while back and
 * cancel leave for FindMyRoots or MainActivity.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;
import com.quavinex.tracingroots.myroot.FindMyRoots;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadNotificationConfig;

import org.json.JSONObject;

/**
 * One screen that owns the whole preview-and-submit flow; the submit callback and both upload
 * methods share state through the root_id field.
 */
public class MyRootPreview extends Activity {
    /**
     * Edit fields bound once in onCreate and prefilled from Pref; on submit their current text is
     * read, so edits made here are what get posted, apart from relation and country.
     */
    EditText searchfor, relation, lastconnect, country, migrationyear,
            migrationage, caste, profession, property, neighbour_village, state,
            zila, tehsil, postoffice, police_station, village, father, mother,
            brother, sister, sons, daughters, others, paternal, maternal,
            ship_name, agent, port_embarkation, date_embarkation, reached_date,
            port_disembarkation, otherinfo, wife, place_autocomplete_fragment,
            etPlace;
    Button submit, cancel;
    String searchfor_value, relationship_value, lastconnect_value,
            name_value, migrationage_value, caste_value,
            profession_value, property_value, neighbour_village_value,
            state_value, zila_value, tehsil_value, postoffice_value,
            police_station_value, village_value, father_value, mother_value,
            brother_value, sister_value, wife_value, sons_value,
            daughters_value, others_value, paternal_value, maternal_value,
            ship_name_value, agent_value, port_embarkation_value,
            date_embarkation_value, reached_date_value,
            port_disembarkation_value, otherinfo_value;
    Button document_one, document_two;
    TextView doc_one, doc_two;
    ProgressBar progressbar, progressBar;
    /**
     * Parallel arrays rebuilt on each submit: key[i] names the parameter sent with value[i], so
     * both must keep the same length and order; each currently holds 39 entries.
     */
    String[] value, key;
    /**
     * Set from data.root_id in the submit reply and sent as rootId by both uploads; it stays null
     * until a reply has been parsed, so the uploads must only run after that assignment.
     */
    String root_id;

    String last_city_value, last_location_value, last_connect_value,
            last_country_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF",
                "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_my_root_preview);

        ImageView backarrow = (ImageView) findViewById(R.id.backarrow);
        backarrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP returns to an existing FindMyRoots in this task,
                // removing the activities above it, this one included, and hands it the intent
                // instead of creating a new instance.
                Intent intent = new Intent(getBaseContext(), FindMyRoots.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        searchfor = (EditText) findViewById(R.id.searchfor);
        relation = (EditText) findViewById(R.id.relation);
        lastconnect = (EditText) findViewById(R.id.lastconnect);
        country = (EditText) findViewById(R.id.country);
        migrationyear = (EditText) findViewById(R.id.migrationyear);
        place_autocomplete_fragment = (EditText) findViewById(R.id.place_autocomplete_fragment);
        migrationage = (EditText) findViewById(R.id.ageofmigration);
        caste = (EditText) findViewById(R.id.caste);
        profession = (EditText) findViewById(R.id.profession_migration);
        village = (EditText) findViewById(R.id.villagge);
        police_station = (EditText) findViewById(R.id.policestation);
        tehsil = (EditText) findViewById(R.id.tehsil);
        postoffice = (EditText) findViewById(R.id.postoffice);
        zila = (EditText) findViewById(R.id.zila);
        state = (EditText) findViewById(R.id.state);
        neighbour_village = (EditText) findViewById(R.id.neighbouring_village);
        property = (EditText) findViewById(R.id.property_owned);
        father = (EditText) findViewById(R.id.father);
        mother = (EditText) findViewById(R.id.mother);
        brother = (EditText) findViewById(R.id.brother);
        sister = (EditText) findViewById(R.id.sisters);
        wife = (EditText) findViewById(R.id.wife);
        sons = (EditText) findViewById(R.id.sons);
        daughters = (EditText) findViewById(R.id.daughters);
        paternal = (EditText) findViewById(R.id.paternal);
        maternal = (EditText) findViewById(R.id.maternal);
        others = (EditText) findViewById(R.id.others);
        ship_name = (EditText) findViewById(R.id.ship);
        agent = (EditText) findViewById(R.id.agent);
        port_embarkation = (EditText) findViewById(R.id.port_embarkation);
        date_embarkation = (EditText) findViewById(R.id.date_embarkation);
        reached_date = (EditText) findViewById(R.id.date_reached);
        port_disembarkation = (EditText) findViewById(R.id.port_disembarkation);
        otherinfo = (EditText) findViewById(R.id.other_info);
        doc_one = (TextView) findViewById(R.id.dock_one);
        doc_two = (TextView) findViewById(R.id.dock_two);

        // Each answer is read back from Pref under the key an earlier screen saved it with, so
        // these key strings must match those writers exactly, including spellings such as
        // realtionship.
        doc_one.setText(Pref.getString(getBaseContext(), "doc_name"));
        doc_two.setText(Pref.getString(getBaseContext(), "doc_name_two"));
        searchfor.setText(Pref.getString(getBaseContext(), "search_for"));
        lastconnect.setText(Pref.getString(getBaseContext(), "last_connect"));
        place_autocomplete_fragment.setText(Pref.getString(getBaseContext(),
                "last_location"));

        // Relation and country show stored names, but submit sends the stored relationid and
        // countryid instead, so text typed into these two fields here is not posted.
        relation.setText(Pref.getString(getBaseContext(), "realtionship"));
        country.setText(Pref.getString(getBaseContext(), "last_country"));
        migrationyear.setText(Pref.getString(getBaseContext(), "migration_year"));
        otherinfo.setText(Pref.getString(getBaseContext(), "information"));
        migrationage.setText(Pref.getString(getBaseContext(),
                "age_when_migration"));
        caste.setText(Pref.getString(getBaseContext(), "caste_value"));
        profession.setText(Pref.getString(getBaseContext(),
                "profession_when_migration"));
        village.setText(Pref.getString(getBaseContext(), "village_name"));
        police_station.setText(Pref.getString(getBaseContext(),
                "police_station_value"));
        tehsil.setText(Pref.getString(getBaseContext(), "tehsil_value"));
        postoffice
                .setText(Pref.getString(getBaseContext(), "post_office_value"));
        zila.setText(Pref.getString(getBaseContext(), "district"));
        state.setText(Pref.getString(getBaseContext(), "state_value"));
        neighbour_village.setText(Pref.getString(getBaseContext(),
                "neighbour_village_value"));

        property.setText(Pref.getString(getBaseContext(),
                "property_of_migrant"));
        father.setText(Pref.getString(getBaseContext(), "father_value"));
        mother.setText(Pref.getString(getBaseContext(), "mother_value"));

        brother.setText(Pref.getString(getBaseContext(), "brothers_value"));
        sister.setText(Pref.getString(getBaseContext(), "sisters_value"));

        wife.setText(Pref.getString(getBaseContext(), "wife_value"));

        sons.setText(Pref.getString(getBaseContext(), "sons_value"));

        daughters.setText(Pref.getString(getBaseContext(), "daughters_value"));

        paternal.setText(Pref.getString(getBaseContext(),
                "paternal_uncles_aunts"));

        maternal.setText(Pref.getString(getBaseContext(),
                "maternal_uncles_aunts"));

        others.setText(Pref.getString(getBaseContext(), "other_member"));

        ship_name.setText(Pref.getString(getBaseContext(), "ship_name_value"));

        agent.setText(Pref.getString(getBaseContext(), "agent_value"));

        port_embarkation.setText(Pref.getString(getBaseContext(),
                "embarkation_port_value"));

        // The embarkation date is joined from three stored parts with dashes, e.g. date 12, month
        // 5 and year 1890 give 12-5-1890; submit then sends this joined text as embarkationDate.
        date_embarkation.setText(Pref.getString(getBaseContext(), "date_value")
                + "-" + Pref.getString(getBaseContext(), "month_value") + "-"
                + Pref.getString(getBaseContext(), "year_value"));

        // Built the same way as the embarkation date from the destination date, month and year
        // parts, and sent as destinationReachedDate.
        reached_date.setText(Pref.getString(getBaseContext(), "destination_date")
                + "-"
                + Pref.getString(getBaseContext(), "destination_month")
                + "-"
                + Pref.getString(getBaseContext(), "destination_year"));

        port_disembarkation.setText(Pref.getString(getBaseContext(),
                "disembarkation_port_value"));

        TextView title = (TextView) findViewById(R.id.title);
        // The title gets the font loaded straight from the asset and set on the view, independent
        // of the app-wide override applied above.
        Typeface myFont = Typeface.createFromAsset(getBaseContext().getAssets(),
                "fonts/OpenSans_Regular.ttf");
        title.setTypeface(myFont);

        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The bar is looked up on each click; the callback below uses this reference to
                // hide it whether the reply succeeds or fails.
                progressbar = (ProgressBar) findViewById(R.id.progressbar);
                progressbar.setVisibility(View.VISIBLE);
                // Disabled to stop a second submit while the request runs; only the failure paths
                // enable it again, so after success it stays disabled while Confirmation opens.
                submit.setEnabled(false);
                searchfor_value = searchfor.getText().toString();
                lastconnect_value = lastconnect.getText().toString();
                // The typed place text goes out as lastLocation. The coordinates sent as
                // lastLocationLatLong come from the stored latlong preference.
                String location_value = place_autocomplete_fragment.getText()
                        .toString();
                String migrationyear_value = migrationyear.getText().toString();
                migrationage_value = migrationage.getText().toString();
                caste_value = caste.getText().toString();
                profession_value = profession.getText().toString();
                village_value = village.getText().toString();
                police_station_value = police_station.getText().toString();
                tehsil_value = tehsil.getText().toString();
                postoffice_value = postoffice.getText().toString();
                zila_value = zila.getText().toString();
                state_value = state.getText().toString();
                neighbour_village_value = neighbour_village.getText()
                        .toString();
                property_value = property.getText().toString();
                father_value = father.getText().toString();
                mother_value = mother.getText().toString();
                brother_value = brother.getText().toString();
                sister_value = sister.getText().toString();
                wife_value = wife.getText().toString();
                sons_value = sons.getText().toString();
                daughters_value = daughters.getText().toString();
                paternal_value = paternal.getText().toString();
                maternal_value = maternal.getText().toString();
                others_value = others.getText().toString();
                ship_name_value = ship_name.getText().toString();
                agent_value = agent.getText().toString();
                port_embarkation_value = port_embarkation.getText().toString();
                date_embarkation_value = date_embarkation.getText().toString();
                reached_date_value = reached_date.getText().toString();
                port_disembarkation_value = port_disembarkation.getText()
                        .toString();
                otherinfo_value = otherinfo.getText().toString();

                // The url entry is paired with the full endpoint address, and submitType is paired
                // with the constant 2 at the same index in the value array.
                key = new String[]{
                        "url",
                        "rootId",
                        "applicantId",
                        "searchfor",
                        "relationId",
                        "lastConnect",
                        "countryId",
                        "information",
                        "lastLocation",
                        "lastLocationLatLong",
                        "submitType",
                        "migrationYear",
                        "ageWhenMigrate",
                        "caste",
                        "professionWhenMigrate",
                        "villageName",
                        "policeStation",
                        "tehsil",
                        "postOffice",
                        "district",
                        "state",
                        "neighbourVillage",
                        "propertyOfMigrant",
                        "shipName",
                        "agent",
                        "embarkationPort",
                        "embarkationDate",
                        "destinationReachedDate",
                        "disembarkationPort",
                        "father",
                        "mother",
                        "brothers",
                        "sisters",
                        "wife",
                        "sons",
                        "daughters",
                        "paternalUnclesAunts",
                        "maternalUnclesAunts",
                        "otherMember",

                };

                // Same order as key: most values come from the fields just read, while rootId,
                // applicantId, relationId, countryId and lastLocationLatLong come from Pref, e.g.
                // key[9] lastLocationLatLong pairs with the stored latlong.
                value = new String[]{

                        getString(R.string.Domain) + "roots/add",
                        Pref.getString(MyRootPreview.this.getBaseContext(),
                                "rootId"),
                        Pref.getString(MyRootPreview.this.getBaseContext(),
                                "applicant_id"),
                        searchfor_value,
                        Pref.getString(MyRootPreview.this.getBaseContext(),
                                "relationid"),
                        lastconnect_value,
                        Pref.getString(MyRootPreview.this.getBaseContext(),
                                "countryid"),
                        otherinfo_value,
                        location_value,
                        Pref.getString(MyRootPreview.this.getBaseContext(),
                                "latlong"), "2", migrationyear_value,
                        migrationage_value, caste_value, profession_value,
                        village_value, police_station_value, tehsil_value,
                        postoffice_value, zila_value, state_value,
                        neighbour_village_value, property_value,
                        ship_name_value, agent_value, port_embarkation_value,
                        date_embarkation_value, reached_date_value,
                        port_disembarkation_value, father_value, mother_value,
                        brother_value, sister_value, wife_value, sons_value,
                        daughters_value, paternal_value, maternal_value,
                        others_value

                };

                // A null response is reported as a server error. A response that is not JSON, or
                // lacks data.applicant_no or data.root_id, throws into the catch and is reported
                // the same way. In either case Confirmation is not opened, no document is uploaded,
                // and the progress bar is hidden and submit enabled again for a retry.
                new TaskAsyncArray(new UrlResponce() {

                    @Override
                    public void onReceived(String response) {

                        // The raw reply is printed to standard output before parsing.
                        System.out.println("################login" + response);

                        if (response != null) {
                            try {

                                JSONObject object = new JSONObject(response);
                                String status = object.getString("status");

                                // Success is decided by the presence of data.applicant_no and
                                // data.root_id; the status value read above does not change the
                                // path taken.
                                JSONObject data = object.getJSONObject("data");
                                String application_no = data
                                        .getString("applicant_no");
                                // Assigned before uploadMultipart and uploadMultipart_two run
                                // below, since both send this field as rootId.
                                root_id = data.getString("root_id");

                                Pref.putString(getBaseContext(),
                                        "application", application_no);

                                // Also stored under rootid_photo, so the id is kept after this
                                // activity is gone.
                                Pref.putString(getBaseContext(), "rootid_photo", root_id);

                                System.out.println("****" + Pref.getString(getBaseContext(), "rootid_photo"));

                                System.out.println("****1" + root_id);


                                // startActivity does not block, so the cleanup and both uploads
                                // below still run in this callback after Confirmation is
                                // requested.
                                Intent intent_myroot = new Intent(
                                        getBaseContext(), Confirmation.class);
                                startActivity(intent_myroot);
                                // commit writes synchronously, so root_list is already removed
                                // from the PREF file before the uploads start.
                                SharedPreferences prefss = getBaseContext()
                                        .getSharedPreferences("PREF", MODE_PRIVATE);
                                SharedPreferences.Editor edittor = prefss.edit();
                                edittor.remove("root_list");
                                edittor.commit();
                                // Only the bar is hidden here; submit is left disabled after a
                                // successful add.
                                progressbar.setVisibility(View.INVISIBLE);
                                // Document one is started before document two; each method catches
                                // its own exception, so a failure in the first does not stop the
                                // second from being attempted.
                                uploadMultipart();
                                uploadMultipart_two();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MyRootPreview.this.getBaseContext(),
                                        "SERVER ERROR", Toast.LENGTH_SHORT).show();
                                progressbar.setVisibility(View.INVISIBLE);
                                submit.setEnabled(true);
                            }
                        } else {

                            // A null reply gets the same recovery as a parse failure: toast,
                            // hidden bar and an enabled submit button.
                            Toast.makeText(MyRootPreview.this.getBaseContext(),
                                    "SERVER ERROR", Toast.LENGTH_SHORT).show();
                            progressbar.setVisibility(View.INVISIBLE);
                            submit.setEnabled(true);

                        }

                    }
                }

                ).execute(key, value);

            }
        });

        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves for MainActivity and finishes this screen without submitting; the entered
                // values remain in Pref as they were.
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
            }
        });

        document_one = (Button) findViewById(R.id.document_one);
        document_two = (Button) findViewById(R.id.document_two);

        document_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Picasso loads asynchronously, so this progress dialog is dismissed as soon as
                // the image dialog is shown, and the image appears in it when the load completes.
                ProgressDialog dialog = new ProgressDialog(MyRootPreview.this);
                dialog.setMessage("loading");
                dialog.show();
                Dialog dialog_image = new Dialog(MyRootPreview.this);
                dialog_image.setContentView(R.layout.document_dialog);
                ImageView doc_image = (ImageView) dialog_image
                        .findViewById(R.id.doc_image);
                // The image source is whatever was stored under document1; the document_two
                // handler below does the same with document2.
                Picasso.with(MyRootPreview.this)
                        .load(Pref.getString(getBaseContext(), "document1"))
                        .into(doc_image);
                dialog_image.show();
                dialog.dismiss();

            }
        });

        document_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ProgressDialog dialog = new ProgressDialog(MyRootPreview.this);
                dialog.setMessage("loading");
                dialog.show();
                Dialog dialog_image = new Dialog(MyRootPreview.this);
                dialog_image.setContentView(R.layout.document_dialog);
                ImageView doc_image = (ImageView) dialog_image
                        .findViewById(R.id.doc_image);

                Picasso.with(MyRootPreview.this)
                        .load(Pref.getString(getBaseContext(), "document2"))
                        .into(doc_image);
                dialog_image.show();
                dialog.dismiss();

            }
        });
    }

    /**
     * Uploads the first saved document: the file at the stored path goes out as document1, with
     * title1 taken from doc_name and rootId from root_id, so it must be called only after root_id
     * is set.
     */
    public void uploadMultipart() {
        System.out.println("****2" + root_id);

        System.out.println("****3" + Pref.getString(getBaseContext(), "rootid_photo"));

        try {

            // Both upload methods read the same stored uploadId value and pass it as the id of
            // their request.
            final String uploadId = Pref
                    .getString(MyRootPreview.this
                                    .getBaseContext(),
                            "uploadId");
            final String path = Pref
                    .getString(MyRootPreview.this
                                    .getBaseContext(),
                            "path");

            String title = Pref
                    .getString(getBaseContext(),
                            "doc_name");
            System.out.println("######NAME"
                    + Pref.getString(MyRootPreview.this
                    .getBaseContext(), "doc_name"));
            // startUpload hands the request to the upload service and returns before the transfer
            // ends; setMaxRetries(2) lets it retry a failed upload, and the server reply is not
            // examined in this class.
            new MultipartUploadRequest(this,
                    uploadId,
                    getString(R.string.Domain) + "document/update")
                    .addFileToUpload(path,
                            "document1")
                    .addParameter("title1", title)
                    .addParameter("rootId", root_id)
                    .setNotificationConfig(
                            new UploadNotificationConfig())
                    .setMaxRetries(2).startUpload();
        } catch (Exception exc) {
            // Any exception while building or starting the request is shown as a toast with its
            // message; nothing retries the upload from here.
            Toast.makeText(this, exc.getMessage(),
                    Toast.LENGTH_SHORT).show();
            System.out.println("###" + exc.getMessage());
        }

    }

    /**
     * Mirrors uploadMultipart for the second document: file from path_two as document2, title2
     * from doc_name_two, and the same rootId, so both files are sent with the same root id.
     */
    public void uploadMultipart_two() {
        System.out.println("****24" + root_id);

        try {
            final String uploadId = Pref
                    .getString(MyRootPreview.this
                                    .getBaseContext(),
                            "uploadId");
            final String path = Pref
                    .getString(MyRootPreview.this
                                    .getBaseContext(),
                            "path_two");

            String title = Pref
                    .getString(getBaseContext(),
                            "doc_name_two");
            System.out.println("&&&@@@"
                    + Pref.getString(MyRootPreview.this
                    .getBaseContext(), "path_two"));
            new MultipartUploadRequest(this,
                    uploadId,
                    getString(R.string.Domain) + "document/update")
                    .addFileToUpload(path,
                            "document2")
                    .addParameter("title2", title)
                    .addParameter("rootId", root_id)
                    .setNotificationConfig(
                            new UploadNotificationConfig())
                    .setMaxRetries(2).startUpload();
        } catch (Exception exc) {
            // On failure only the toast is shown here, without the console print the first upload
            // method adds.
            Toast.makeText(this, exc.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }

    }
}
