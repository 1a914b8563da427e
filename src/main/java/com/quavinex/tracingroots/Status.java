/*
 * Shows the status history of one root application. The header texts come from Pref values stored
 * earlier: applicationno_value, namevalue and relationshipvalue. The same application number is
 * sent as rootId to roots/status, together with applicant_id. Each returned entry's date and
 * description fill a ListView through Status_Adapter. The back arrow and the back key both open
 * MyRootsList, but only the back key finishes this screen. View form opens FormView.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinex.tracingroots.Adapter.Status_Adapter;
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;
import com.quavinex.tracingroots.myroot.MyRootsList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Status extends Activity {
    ListView status_recyclier;
    /**
     * date and description are parallel and sized to the server's entry count, so index i in both
     * describes the same status entry.
     */
    String[]key,value,date,description;

    TextView application,name,relation;
    Button view_form;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The serif override runs before the layout inflates and again further down. The
        // FontsOverride calls after it set the other families to the same asset font.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_status);

        application=(TextView)findViewById(R.id.application_number);
        name=(TextView)findViewById(R.id.name);
        relation=(TextView)findViewById(R.id.relationship);
        view_form=(Button)findViewById(R.id.view_form);

        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");

        view_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),FormView.class));
            }
        });

        final TextView title=(TextView)findViewById(R.id.title);
        final Typeface custom_font = Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/OpenSans_Regular.ttf");
        title.setTypeface(custom_font);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");

        final ImageView backarrow=(ImageView)findViewById(R.id.backarrow);

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getBaseContext(),MyRootsList.class));
            }
        });

        application.setText("App No. "+Pref.getString(getBaseContext(),"applicationno_value"));
        name.setText(Pref.getString(getBaseContext(),"namevalue"));
        relation.setText(Pref.getString(getBaseContext(),"relationshipvalue"));

        Typeface custom_font_1 = Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/OpenSans_Regular.ttf");
        application.setTypeface(custom_font_1);
        name.setTypeface(custom_font_1);
        relation.setTypeface(custom_font_1);

        status_recyclier=(ListView)findViewById(R.id.status_recyclier);

        key = new String[]{"url","applicantId","rootId"};
        // rootId is the stored application number, the same value shown in the header, so the list
        // matches the application on screen.
        value = new String[]{getString(R.string.Domain)+"roots/status", Pref.getString(getBaseContext(),"applicant_id"),Pref.getString(getBaseContext(),"applicationno_value")};

        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String result) {

                System.out.println("################login"+result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only its presence matters here: a reply without status throws into the
                        // catch and shows the short SERVER ERROR toast. Its value does not change
                        // the flow.
                        String status = object.getString("status");

                        // The response must hold roots.data as an array of objects, each with date
                        // and description. Any missing key ends parsing, which is reported as a
                        // server error.
                        JSONObject obj = object.getJSONObject("roots");
                        JSONArray array = obj.getJSONArray("data");
                        // With an empty data array the loop never runs and no adapter is set, so
                        // the list stays empty and no error shows.
                        date=new String[array.length()];
                        description=new String[array.length()];

                        for (int i = 0; i<array.length(); i++){
                            JSONObject obj1 = array.getJSONObject(i);
                            date[i]=obj1.getString("date");
                            description[i]=obj1.getString("description");
                            // The adapter is rebuilt on each pass with the full arrays. For 3
                            // entries, the adapters set after entries 0 and 1 still hold null
                            // slots, and only the final one holds all three rows.
                            status_recyclier.setAdapter(new Status_Adapter(Status.this,date,description));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        }).execute(key, value);

    }

    @Override
    public void onBackPressed() {
        // Opening MyRootsList and then finishing removes this screen from the back stack, unlike
        // the back arrow, which leaves it underneath.
        startActivity(new Intent(getBaseContext(),MyRootsList.class));
        finish();
    }
}
