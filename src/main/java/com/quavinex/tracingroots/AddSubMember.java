/*
 * Collects a new sub-member's name, relationship, birth date, email, phone and invitation flag,
 * and posts them along with the applicant and member ids read from Pref. onCreate wires the views
 * and fills the relationship spinner from a relationship/get request. The spinner listener keeps
 * the chosen row's id in relationid. The add button checks the date fields and sends
 * member/addChildMember. When the returned status is not "true", it offers a dialog whose OK sends
 * member/connectMember with the same relation id and email. The key and value fields are shared by
 * all three requests and are rewritten just before each TaskAsyncArray call.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinex.tracingroots.Adapter.MyRootList_Adapter;
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddSubMember  extends Activity {
    Spinner relation;
    EditText date, month, year, name, phone, email;
    Button add;

    ProgressBar progressbar;
    /**
     * relationid holds the relation_id of the spinner row last reported to onItemSelected and
     * stays null until that listener fires. The dob, name, email and phone values are captured at
     * submit time so the connect dialog can reuse them.
     */
    String relationid,dob_value,name_value,email_value,phone_value;

    /**
     * "1" when the invitation checkbox is ticked, otherwise "0". The submit handler recomputes it,
     * so the value set in onCreate only reflects the box's initial state.
     */
    String check_value;

    CheckBox checkbox;
    ArrayAdapter<String> dataAdapter;
    /**
     * relation_id and relation_name are parallel arrays in server order. The spinner's list is
     * built in that same order, so spinner position i maps to relation_id[i].
     */
    String[] relation_id;
    String[] relation_name;
    /**
     * key[i] names value[i] for a TaskAsyncArray request, and the "url" entry carries the
     * endpoint.
     */
    String[] key;
    String[] value;

    private int day;

    static final int DATE_PICKER_ID = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");

        setContentView(R.layout.activity_add_sub_member);

        relation = (Spinner) findViewById(R.id.relationship);
        date = (EditText) findViewById(R.id.date);
        month = (EditText) findViewById(R.id.month);
        year = (EditText) findViewById(R.id.year);
        name = (EditText) findViewById(R.id.name);
        phone=(EditText)findViewById(R.id.phone);
        email = (EditText) findViewById(R.id.email);

        TextView title = (TextView) findViewById(R.id.title);

        //Apply the font to the textbox
        title.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/OpenSans_Regular.ttf"));

        // The heading is the member name stored in Pref under "member_name_value", followed by "
        // MEMBER".
        title.setText(Pref.getString(getBaseContext(), "member_name_value") +" MEMBER");

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");

        // limit the height of the spinner's dropdown
        try {
            // Reads Spinner's private mPopup field by reflection. In dropdown mode it is a
            // ListPopupWindow, whose height is then capped at 500 pixels. If the field is missing,
            // inaccessible or of another type, the catches leave the default height.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(relation);

            popupWindow.setHeight(500); }
        catch (NoClassDefFoundError ncdfe) {
        } catch (ClassCastException cce) {
        } catch (NoSuchFieldException nsfe) {
        } catch (IllegalAccessException iae) {
        }

        ImageView backarrow = (ImageView) findViewById(R.id.backarrow);

        backarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent i = new Intent(getBaseContext(), SubMemberTimeline.class);
                // reuse an existing instance and clear the activities above it
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
        });
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        checkbox.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/OpenSans_Regular.ttf"));

        // Only the checkbox's state at creation is read here, and the submit handler reads it
        // again before sending.
        if(checkbox.isChecked()) {
            check_value="1";
        } else {
            check_value="0";
        }
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");


        relation.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // On selecting a spinner item
                Object item = adapterView.getItemAtPosition(position);
                // The adapter is only set inside the response handler, after relation_id has been
                // filled, so this lookup by position always has its array.
                relationid=relation_id[position];
                // Showing selected spinner item
                System.out.println("$$$$relation" +relationid+"\n"+item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        key = new String[]{"url"};
        // The relationship request carries only the endpoint, built from the Domain string
        // resource plus "relationship/get".
        value = new String[]{getString(R.string.Domain) + "relationship/get"};

        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String responc) {
                System.out.println("################login" + responc);
                if(responc!=null){
                    try {
                        // Expects a reply shaped as status plus relationship.data, an array of
                        // objects holding relation_id and relation_name. The status is stored in
                        // Pref but not checked here.
                        JSONObject resultJson = new JSONObject(responc);
                        String status = resultJson.getString("status");
                        Pref.putString(getBaseContext(), "status", status);

                        JSONObject relationship=resultJson.getJSONObject("relationship");
                        JSONArray relation_array=relationship.getJSONArray("data");

                        // Both arrays take the length of data. An empty data array leaves them
                        // empty and never sets an adapter, because setAdapter sits inside the
                        // loop.
                        relation_id=new String[relation_array.length()];
                        relation_name=new String[relation_array.length()];

                        List<String> list = new ArrayList<String>();

                        for(int i=0;i<relation_array.length();i++) {
                            JSONObject relation_json = relation_array.getJSONObject(i);
                            relation_id[i] = relation_json.getString("relation_id");
                            relation_name[i] = relation_json.getString("relation_name");

                            list.add(relation_name[i]);
                            //Creating an ArrayAdapter for Spinner
                            dataAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_row, list);
                            //Setting the populated adapter to Spinner
                            relation.setAdapter(dataAdapter);
                        }
                    } catch (Exception e) {
                        // A missing key or malformed JSON shows the server error toast, and the
                        // spinner keeps whatever adapter it had.
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show(); }
                } else {
                    Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        }).execute(key, value);

        add= (Button) findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // The progress bar is looked up on each click before it is shown.
                progressbar=(ProgressBar)findViewById(R.id.progressbar);
                progressbar.setVisibility(View.VISIBLE);
                // Disabled while the request runs to block repeat submissions. Each validation
                // failure below, a refused add and a failed request enable it again and hide the
                // progress bar.
                add.setEnabled(false);


                name_value=name.getText().toString();
                // Day, month and year must all hold integers. An empty or non-numeric field stops
                // the add here.
                int date_value, month_value, year_value1;
                try {
                    // Integer.parseInt does not trim, so a field holding " 7" fails just like
                    // "ab". Both reach the catch below.
                    date_value= Integer.parseInt(date.getText().toString());
                    month_value=Integer.parseInt(month.getText().toString());
                    year_value1=Integer.parseInt(year.getText().toString());
                } catch (NumberFormatException e) {
                    add.setEnabled(true);
                    progressbar.setVisibility(View.INVISIBLE);
                    // If any of the three fields is empty, the message is "Date cannot be Empty".
                    // Otherwise the text was non-numeric and the message is "Incorrect Date".
                    Toast.makeText(AddSubMember.this, date.length() == 0 || month.length() == 0 || year.length() == 0
                            ? "Date cannot be Empty" : "Incorrect Date", Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar mydate = Calendar.getInstance();
                int maxYear = mydate.get(Calendar.YEAR);

                // The checks run in order: day above 31 or a day or month below 1, month above 12,
                // then negative year. Only the first failure is shown.
                if(date_value>31||date_value<1||month_value<1){
                    add.setEnabled(true);
                    progressbar.setVisibility(View.INVISIBLE);
                    Toast.makeText(AddSubMember.this, "Incorrect Date",Toast.LENGTH_SHORT).show();

                }else if(month_value>12){
                    add.setEnabled(true);
                    progressbar.setVisibility(View.INVISIBLE);
                    Toast.makeText(AddSubMember.this, "Incorrect Month",Toast.LENGTH_SHORT).show();

                }else if(year_value1<0){
                    add.setEnabled(true);
                    progressbar.setVisibility(View.INVISIBLE);
                    Toast.makeText(AddSubMember.this, "Year Cannot be less than 0000",Toast.LENGTH_SHORT).show();
                }else {
                // Built from the raw field text rather than the parsed numbers, so the user's own
                // digits are kept. For example, "07", "3" and "1990" give "07-3-1990".
                dob_value=date.getText().toString()+"-"+month.getText().toString()+"-"+year.getText().toString();
                email_value=email.getText().toString();
                phone_value=phone.getText().toString();

                // dob_value always contains two dashes, so it is never empty here. In practice
                // only the name is checked.
                if(name_value.isEmpty()||dob_value.isEmpty()){
                    add.setEnabled(true);
                    progressbar.setVisibility(View.INVISIBLE);
                    Toast.makeText(AddSubMember.this, "Fields cannot be vaccant",
                        Toast.LENGTH_SHORT).show();
                }
                else{

                    // The checkbox is read again at submit, so the sent invitation flag matches
                    // the box as it is when Add is tapped.
                    check_value = checkbox.isChecked() ? "1" : "0";
                    // Nine keys and nine values in matching order. The applicant and member ids
                    // come from the Pref keys "applicant_id" and "member_id_value", and relationId
                    // is whatever the spinner last reported.
                    key = new String[]{"url","applicantId","memberId","memberName","relationId","dob","email","phone","invitation"};
                    value = new String[]{getString(R.string.Domain) + "member/addChildMember", Pref.getString(getBaseContext(), "applicant_id"),Pref.getString(getBaseContext(), "member_id_value"),name_value,relationid,dob_value,email_value,phone_value,check_value};
                        new TaskAsyncArray(new UrlResponce() {
                        @Override
                        public void onReceived(String responc) {

                            System.out.println("################login" + responc);
                            if (responc != null) {
                                try {
                                    // The reply must hold both status and message. If either is
                                    // missing, the catch below restores the form.
                                    JSONObject resultJson = new JSONObject(responc);

                                    String status = resultJson.getString("status");

                                    String message = resultJson.getString("message");


                                    Toast.makeText(AddSubMember.this,
                                    message, Toast.LENGTH_SHORT).show();

                                        // The comparison ignores case. Any status other than
                                        // "true", including "false", gives the form back and
                                        // opens the connect dialog.
                                        if(status.equalsIgnoreCase("true")) {

                                    // On success SubMemberTimeline is opened, and the add button
                                    // stays disabled while this activity remains.
                                    Intent i = new Intent(getBaseContext(), SubMemberTimeline.class);
                                    startActivity(i);
                                            progressbar.setVisibility(View.INVISIBLE);

                                } else {
                                            add.setEnabled(true);
                                            progressbar.setVisibility(View.INVISIBLE);
                                            AlertDialog.Builder builder = new AlertDialog.Builder(AddSubMember.this);
                                            // Cancel only closes the dialog. OK reuses relationid
                                            // and email_value from this add attempt for the
                                            // connect request.
                                            builder.setMessage("Do You Want to Connect")
                                                    .setCancelable(true)
                                                    .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog,int id) {
                                                        }

                                                    })
                                                    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog,int id) {

                                                            // Five keys and five values for the connect request.
                                                            // They overwrite the shared arrays that the add
                                                            // request used.
                                                            key = new String[]{"url","applicantId","memberId","relationId","email"};
                                                            value = new String[]{getString(R.string.Domain) + "member/connectMember", Pref.getString(getBaseContext(),"applicant_id"),Pref.getString(getBaseContext(),"member_id_value"),relationid,email_value};

                                                                new TaskAsyncArray(new UrlResponce() {
                                                                @Override
                                                                public void onReceived(String responc) {

                                                                    System.out.println("################login" + responc);
                                                                    if (responc != null) {
                                                                        try {
                                                                            // Whatever status comes back, the message is shown
                                                                            // and SubMemberTimeline opens. A reply missing
                                                                            // status or message stops at the catch, which only
                                                                            // prints the trace.
                                                                            JSONObject resultJson = new JSONObject(responc);

                                                                            String status = resultJson.getString("status");
                                                                            String message = resultJson.getString("message");
                                                                            Toast.makeText(AddSubMember.this,
                                                                            message, Toast.LENGTH_SHORT).show();


                                                                            Intent i = new Intent(getBaseContext(), SubMemberTimeline.class);
                                                                            startActivity(i);
                                                                                progressbar.setVisibility(View.INVISIBLE);

                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    } else {
                                                                        // A null reply here only shows the toast. The add
                                                                        // button was already enabled again before the dialog
                                                                        // opened.
                                                                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            }).execute(key, value);

                                                        }
                                                    });
                                            // The dialog is built from the builder and shown at
                                            // once. Its listeners run later, after this response
                                            // handler has returned.
                                            AlertDialog alert = builder.create();
                                            alert.show();


                                }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Malformed JSON or a missing key ends here, and the form is
                                    // handed back just as for a null reply.
                                    Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                                    add.setEnabled(true);
                                    progressbar.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                                add.setEnabled(true);
                                progressbar.setVisibility(View.INVISIBLE);
                            }
                        }
                    }).execute(key, value);
                    // Runs right after the add request is dispatched, before any response arrives.
                    // The member's "sub_member_timeline" entry is therefore removed whether or not the
                    // add succeeds. commit() writes synchronously.
                    SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The removed key is "sub_member_timeline" followed by the member id from
                    // Pref. For example, member id 42 gives "sub_member_timeline42".
                    editor.remove("sub_member_timeline" + Pref.getString(getBaseContext(), "member_id_value"));
                    editor.commit();
                }
            }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Clears the static MyRootList_Adapter.value before leaving. This activity is then
        // finished, and unlike the back arrow no CLEAR_TOP or SINGLE_TOP flags are set.
        MyRootList_Adapter.value=false;
        startActivity(new Intent(getBaseContext(), SubMemberTimeline.class));
        finish();
    }

}
