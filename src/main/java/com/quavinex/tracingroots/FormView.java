/*
 * Loads a saved roots-search draft and shows it for viewing. onCreate binds the form's fields,
 * then asks the server for the draft belonging to the applicant and root ids held in Pref, and the
 * async callback copies each value of the JSON reply's data object into its field. The same reply
 * fills document1 and document2, which the two document buttons later open in an image dialog. The
 * two upload methods send a locally stored file and its title to the document update endpoint,
 * reading path, title and ids from Pref. The back arrow and the back key both start Status.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadNotificationConfig;

import org.json.JSONObject;

/**
 * The view fields below are bound in onCreate; the draft callback and both click listeners assume
 * that binding has already happened.
 */
public class FormView extends Activity {
   // applicatns migration details view
   EditText place_autocomplete_fragment,
           caste,
           profession, village, police_station,
           wife, tehsil, postoffice, zila,state, neighbour_village, property,
           ship_name, agent, port_embarkation,date_embarkation,reached_date,port_disembarkation,  otherinfo;
   //uploading details view
   TextView doc_one,doc_two;
   /**
    * These two buttons are looked up again after the draft request starts; findViewById returns
    * the same views, so the fields keep pointing at the same buttons.
    */
   Button document_one,document_two;
   //familty members details view
   EditText father,mother,brother,sister,sons,daughters,paternal,maternal,others;
//personal details view;
   EditText searchfor,
           relation,
           lastconnect,
           country,
           migrationyear,migrationage;
   /**
    * Parallel arrays for TaskAsyncArray: key[i] names value[i], so key[0] "url" pairs with the
    * draft endpoint and key[2] "rootId" pairs with the applicationno_value preference.
    */
   String[] key,value;
   /**
    * Set only by the draft callback from the reply's document1 value and read by the document_one
    * listener; it stays null until a reply parses that far.
    */
   String document1;
   String document2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so it comes before the layout is inflated.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");

        setContentView(R.layout.activity_form_view);
        searchfor=(EditText) findViewById(R.id.searchfor);
        relation=(EditText) findViewById(R.id.relation);
        lastconnect=(EditText)findViewById(R.id.lastconnect);
        country=(EditText) findViewById(R.id.country);


        migrationyear= (EditText) findViewById(R.id.migrationyear);
        place_autocomplete_fragment= (EditText) findViewById(R.id.place_autocomplete_fragment);
        migrationage=(EditText)findViewById(R.id.ageofmigration);
        caste=(EditText)findViewById(R.id.caste);
        profession= (EditText) findViewById(R.id.profession_migration);
        village=(EditText)findViewById(R.id.villagge);
        police_station=(EditText)findViewById(R.id.policestation);
        tehsil=(EditText)findViewById(R.id.tehsil);
        postoffice=(EditText)findViewById(R.id.postoffice);
        zila=(EditText) findViewById(R.id.zila);
        state=(EditText) findViewById(R.id.state);
        neighbour_village=(EditText) findViewById(R.id.neighbouring_village);
        property=(EditText) findViewById(R.id.property_owned);

        father=(EditText)findViewById(R.id.father);
        mother=(EditText)findViewById(R.id.mother);
        brother=(EditText)findViewById(R.id.brother);
        sister=(EditText)findViewById(R.id.sisters);
        wife=(EditText)findViewById(R.id.wife);
        sons=(EditText)findViewById(R.id.sons);
        daughters=(EditText)findViewById(R.id.daughters);
        paternal=(EditText)findViewById(R.id.paternal);
        maternal=(EditText)findViewById(R.id.maternal);
        others=(EditText)findViewById(R.id.others);
       ship_name=(EditText)findViewById(R.id.ship);
       agent=(EditText)findViewById(R.id.agent);
        port_embarkation=(EditText)findViewById(R.id.port_embarkation);
       date_embarkation=(EditText)findViewById(R.id.date_embarkation);
       reached_date=(EditText) findViewById(R.id.date_reached);
       port_disembarkation=(EditText) findViewById(R.id.port_disembarkation);
       otherinfo=(EditText)findViewById(R.id.other_info);
        document_one=(Button)findViewById(R.id.document_one);
        document_two=(Button) findViewById(R.id.document_two);
        doc_one=(TextView)findViewById(R.id.dock_one);
        doc_two=(TextView)findViewById(R.id.dock_two);

        // Each tap starts a new Status activity; nothing here calls finish, so this screen stays
        // under it.
        ImageView back=(ImageView)findViewById(R.id.backarrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent=new Intent(getBaseContext(),Status.class);
              startActivity(intent);
            }
        });
        key=new String[]{"url","applicantId","rootId"};
        // The endpoint is the Domain string resource with "roots/draft" appended; the two ids are
        // read from Pref each time onCreate runs, so they reflect whatever was stored last.
        value=new String[]{getString(R.string.Domain)+"roots/draft",
                Pref.getString(getBaseContext(),"applicant_id"),
        Pref.getString(getBaseContext(),"applicationno_value")};

        // The request is asynchronous, so onCreate returns before any field is filled; a document
        // button tapped before the reply is parsed passes a null string to Picasso.
        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String s) {

                // Prints the raw reply, or "null", before any parsing.
                System.out.println("################login" + s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The comparison ignores case, so "True" or "TRUE" also fill the form; any
                        // other status leaves every field empty and shows no message, while a
                        // missing status key throws and ends in the catch below.
                        if (jsonObject.getString("status").equalsIgnoreCase("true")) {

                           JSONObject data= jsonObject.getJSONObject("data");

                            // root_id is discarded, but getString still throws if a key is absent.
                            // That makes every key read here required: one missing key skips every
                            // setText below.
                            String relationship=data.getString("relationship");
                            data.getString("root_id");
                            String search_for=data.getString("search_for");
                            String last_connect=data.getString("last_connect");
                            String last_country=data.getString("last_country");
                            String last_location=data.getString("last_location");

                            // The titles and document strings are read and shown here, before the
                            // remaining keys; if a later key such as "information" is missing, the
                            // titles and both document strings are already set but no EditText is.
                            String doc1=data.getString("title1");
                            String doc2=data.getString("title2");

                            document1=data.getString("document1");
                            document2=data.getString("document2");
                            doc_one.setText(doc1);
                            doc_two.setText(doc2);

                            String info=data.getString("information");

                            String migration_year=data.getString("migration_year");
                            String  mig_age=data.getString("age_when_migration");
                            String  caste_v=data.getString("caste");


                            String  mig_profession=data.getString("profession_when_migration");
                            String  villg=data.getString("village_name");

                            String polic=data.getString("police_station");

                            String tehsile=data.getString("tehsil");

                            String post_office=data.getString("post_office");

                            String dist=data.getString("district");

                            String poliza=data.getString("state");

                            String neibrvillg=data.getString("neighbour_village");
                            String propowned=data.getString("property_of_migrant");

                            String shopname=data.getString("ship_name");

                            String agentname=data.getString("agent");

                            String embrport=data.getString("embarkation_port");

                            String embrdate=data.getString("embarkation_date");

                            String reched_date=data.getString("destination_reached_date");

                            String disembrk=data.getString("disembarkation_port");


                            String fathername=data.getString("father");

                            String mothername=data.getString("mother");
                            String brothername=data.getString("brothers");

                            String sisl=data.getString("sisters");
                            String wifiname=data.getString("wife");
                            String sonsname=data.getString("sons");

                            String dauter=data.getString("daughters");
                            String patrnalrel=data.getString("paternal_uncles_aunts");
                            String matri=data.getString("maternal_uncles_aunts");

                            String other_info=data.getString("other_member");


                    // Fields are filled only after every key above has been read, so a reply
                    // either fills all of these or none of them.
                    searchfor.setText(search_for);
                            lastconnect.setText(last_connect);
                            otherinfo.setText(info);
                            // Relationship, country, location and migration year come from this
                            // response too, so they are this root's own.
                            relation.setText(relationship);
                            country.setText(last_country);
                            place_autocomplete_fragment.setText(last_location);

                            migrationyear.setText(migration_year);
                            migrationage.setText(mig_age);
                            caste.setText(caste_v);
                            profession.setText(mig_profession);
                            village.setText(villg);
                            police_station.setText(polic);

                            tehsil.setText(tehsile);

                            postoffice.setText(post_office);

                            zila.setText(dist);

                            state.setText(poliza);

                            neighbour_village.setText(neibrvillg);
                            property.setText(propowned);

                            father.setText(fathername);
                            mother.setText(mothername);
                            brother.setText(brothername);
                            sister.setText(sisl);
                            wife.setText(wifiname);
                            sons.setText(sonsname);
                            daughters.setText(dauter);
                            paternal.setText(patrnalrel);
                            maternal.setText(matri);
                            others.setText(other_info);
                            ship_name.setText(shopname);
                            agent.setText(agentname);
                            port_embarkation.setText(embrport);
                            date_embarkation.setText(embrdate);
                            reached_date.setText(reched_date);
                            port_disembarkation.setText(disembrk);

                        }
                    } catch (Exception e) {
                        // Any JSONException from a missing key, a non-object data value or
                        // unparsable text lands here, as does any other exception thrown while
                        // reading the reply.
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // A null response, like one that fails to parse above, is reported as a
                    // server error.
                    Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        }).execute(key,value);

       // Same lookups as before; the listeners are attached after the request starts, but the
       // callback cannot run before onCreate finishes, so the order does not change what the
       // listeners see.
       document_one=(Button)findViewById(R.id.document_one);
        document_two=(Button)findViewById(R.id.document_two);

        document_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picasso loads into the ImageView asynchronously, so the image dialog can appear
                // before its image arrives; the progress dialog is shown and dismissed within this
                // same click.
                final ProgressDialog progressDialog = new ProgressDialog(FormView.this);
                progressDialog.setMessage("loading");
                progressDialog.show();
                final Dialog dialog = new Dialog(FormView.this);
                dialog.setContentView(R.layout.document_dialog);
                ImageView doc_image=(ImageView)dialog.findViewById(R.id.doc_image);
                // document1 is read when the button is tapped, not when the listener is made, so
                // it reflects the latest parsed reply.
                Picasso.with(FormView.this).load(document1).into(doc_image);
                dialog.show();
                progressDialog.dismiss();

            }
        });

        // Mirrors the document_one listener but loads document2 into a fresh dialog.
        document_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog progressDialog = new ProgressDialog(FormView.this);
                progressDialog.setMessage("loading");
                progressDialog.show();
                final Dialog dialog = new Dialog(FormView.this);
                dialog.setContentView(R.layout.document_dialog);
                ImageView doc_image=(ImageView)dialog.findViewById(R.id.doc_image);
                Picasso.with(FormView.this).load(document2).into(doc_image);
                dialog.show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds and starts one multipart upload of the file at the Pref path, sent under field
     * document1 with the title1 parameter, to the Domain string plus "document/update".
     */
    public void uploadMultipart() {

        try {
            // Both upload methods read the same uploadId key, so they start requests with the same
            // id.
            final String uploadId = Pref.getString(getBaseContext(), "uploadId");

            String path=Pref.getString(getBaseContext(),"path");

            String image_name=Pref.getString(getBaseContext(),"image_name_one");


            //Uploading code
            MultipartUploadRequest request=new MultipartUploadRequest(this, uploadId, getString(R.string.Domain) + "document/update")
                    .addFileToUpload(path, "document1") //Adding file
                    .addParameter("title1", image_name)
                    .addParameter("rootId",Pref.getString(getBaseContext(),"rootid_photo") )//file id
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(2);

            // The request allows at most 2 retries and shows progress through a default
            // UploadNotificationConfig. The rootId parameter comes from the rootid_photo
            // preference, not the applicationno_value one used for the draft request.
            request.startUpload();//Starting the upload

        } catch (Exception exc) {
            // Any exception thrown while building or starting the request is shown as a short
            // toast of its message instead of being rethrown.
            Toast.makeText(this, exc.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Same as uploadMultipart but takes the file from path_two and the title from image_name_two,
     * sending them as document2 and title2.
     */
    public void uploadMultipart_two() {

        try {
            final String uploadId = Pref.getString(getBaseContext(), "uploadId");

            // If this preference key was never set, the path given to addFileToUpload comes from
            // whatever Pref returns for a missing key, and any exception that causes reaches the
            // catch below.
            String path=Pref.getString(getBaseContext(),"path_two");

            String image_name=Pref.getString(getBaseContext(),"image_name_two");


            //Uploading code
            MultipartUploadRequest request=new MultipartUploadRequest(this, uploadId, getString(R.string.Domain) + "document/update")
                    .addFileToUpload(path, "document2") //Adding file
                    .addParameter("title2", image_name)
                    .addParameter("rootId",Pref.getString(getBaseContext(),"rootid_photo") )//file id
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(2);

            request.startUpload();//Starting the upload

        } catch (Exception exc) {
            Toast.makeText(this, exc.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not finish this activity; it
        // starts a new Status activity, just like the back arrow.
        Intent i=new Intent(getBaseContext(),Status.class);
        startActivity(i);
    }
}
