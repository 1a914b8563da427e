/*
 * Shows the child members of one stored member as a list, with a title built from
 * member_name_value. The first visit fetches member/showChildMember and saves the raw reply in
 * Pref under a per-member key; later visits parse that saved string without a request. Both paths
 * parse the same shape: a status, then member.data as an array of objects with seven string fields
 * each, which feed SubMemberTimeline_Adapter. Add opens AddSubMember. The back arrow and the back
 * key both return to MemberTimeline, and the back key also resets MyRootList_Adapter.value.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinex.tracingroots.Adapter.MyRootList_Adapter;
import com.quavinex.tracingroots.Adapter.SubMemberTimeline_Adapter;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;
import com.quavinex.tracingroots.member_timeline.MemberTimeline;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the child members of the member chosen earlier, which is stored as member_id_value. A
 * response cached under sub_member_timeline plus that member's id is used when one exists.
 */
public class SubMemberTimeline extends Activity {
    /**
     * Seven parallel arrays, all sized to member.data's length. Index i in each describes the same
     * child member.
     */
    String[] member_name, relation, member_id, photo, month, year, date;
    String[] key, value;
    ListView member_recyclier;

    Button add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_sub_member_timeline);

        ImageView backarrow = (ImageView) findViewById(R.id.backarrow);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), MemberTimeline.class));
                finish();
            }
        });

        add = (Button) findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), AddSubMember.class));
            }
        });

        member_recyclier = (ListView) findViewById(R.id.member_recyclier);


        final TextView title = (TextView) findViewById(R.id.title);
        Typeface custom_font = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/OpenSans_Regular.ttf");
        title.setTypeface(custom_font);
        // The stored name is upper-cased and suffixed, so "rose" becomes "ROSE TREE".
        title.setText(Pref.getString(getBaseContext(), "member_name_value").toUpperCase() + " TREE");
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");


        // A non-empty cached response for this member is parsed without any network call. This
        // screen clears that key only when the response fails to parse, so later visits reuse the
        // member's first stored response.
        if (!TextUtils.isEmpty(Pref.getString(getBaseContext(), "sub_member_timeline" + Pref.getString(getBaseContext(), "member_id_value")))) {
            try {
                // The cache key is the prefix plus the member id: member_id_value "7" gives
                // "sub_member_timeline7", so each member keeps its own stored reply.
                JSONObject object = new JSONObject(Pref.getString(getBaseContext(), "sub_member_timeline" + Pref.getString(getBaseContext(), "member_id_value")));
                String status = object.getString("status");

                // A status of "false" only shows a notice, and parsing continues. If member.data
                // is missing, the server error toast shows and the cached response is dropped.
                if (status.equalsIgnoreCase("false")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("No Member Found.")
                            .setCancelable(true)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                // The handler is empty because an AlertDialog button already
                                // dismisses the dialog. OK only closes the notice.
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

                // Parsing assumes member and data exist even after a "false" status. If either is
                // missing, the catch runs after the notice is shown.
                JSONObject obj = object.getJSONObject("member");
                JSONArray array = obj.getJSONArray("data");
                member_name = new String[array.length()];
                relation = new String[array.length()];
                member_id = new String[array.length()];
                photo = new String[array.length()];
                date = new String[array.length()];
                month = new String[array.length()];
                year = new String[array.length()];

                // Any object missing one of the seven keys aborts the loop, and the rows parsed so
                // far are discarded along with the cache.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj1 = array.getJSONObject(i);
                    member_name[i] = obj1.getString("member_name");
                    relation[i] = obj1.getString("relation");
                    member_id[i] = obj1.getString("member_id");
                    photo[i] = obj1.getString("photo");
                    year[i] = obj1.getString("year");
                    month[i] = obj1.getString("month");
                    date[i] = obj1.getString("date");
                    // The adapter receives year, month and date in that order, which differs from
                    // the field declaration order. Keep this order if the adapter's parameters
                    // change.
                    member_recyclier.setAdapter(new SubMemberTimeline_Adapter(SubMemberTimeline.this, member_name, relation, year, month, date, member_id, photo));
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                // Clearing the stored reply makes the next visit fetch again instead of reparsing
                // the same unreadable string.
                Pref.putString(getBaseContext(), "sub_member_timeline" + Pref.getString(getBaseContext(), "member_id_value"), null);
            }
        } else {
            // Runs only when no usable stored reply exists for this member. The request pairs
            // applicant_id with member_id_value as memberId.
            key = new String[]{"url", "applicantId", "memberId"};
            value = new String[]{getString(R.string.Domain) + "member/showChildMember", Pref.getString(getBaseContext(), "applicant_id"), Pref.getString(getBaseContext(), "member_id_value")};
            new TaskAsyncArray(new UrlResponce() {
                @Override
                public void onReceived(String result) {

                    System.out.println("################login" + result);
                    // The reply is saved before parsing, so a "false" status reply is cached too,
                    // and later visits replay the "No Member Found." notice from storage.
                    Pref.putString(getBaseContext(), "sub_member_timeline" + Pref.getString(getBaseContext(), "member_id_value"), result);

                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String status = object.getString("status");

                            // Same handling as the cached branch. The builder needs
                            // SubMemberTimeline.this here because plain this would be the callback
                            // object.
                            if (status.equalsIgnoreCase("false")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SubMemberTimeline.this);
                                builder.setMessage("No Member Found.")
                                        .setCancelable(true)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int id) {
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }

                            JSONObject obj = object.getJSONObject("member");
                            JSONArray array = obj.getJSONArray("data");
                            member_name = new String[array.length()];
                            relation = new String[array.length()];
                            member_id = new String[array.length()];
                            photo = new String[array.length()];
                            date = new String[array.length()];
                            month = new String[array.length()];
                            year = new String[array.length()];

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj1 = array.getJSONObject(i);
                                member_name[i] = obj1.getString("member_name");
                                relation[i] = obj1.getString("relation");
                                member_id[i] = obj1.getString("member_id");
                                photo[i] = obj1.getString("photo");
                                year[i] = obj1.getString("year");
                                month[i] = obj1.getString("month");
                                date[i] = obj1.getString("date");

                                member_recyclier.setAdapter(new SubMemberTimeline_Adapter(SubMemberTimeline.this, member_name, relation, year, month, date, member_id, photo));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                            // The reply saved above is cleared again when it cannot be parsed, so
                            // only parseable replies survive for later visits.
                            Pref.putString(getBaseContext(), "sub_member_timeline" + Pref.getString(getBaseContext(), "member_id_value"), null);
                        }
                    } else {
                        // A null result shows the toast without the catch, and the null written
                        // above leaves no reusable reply in storage.
                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                    }
                }
            }).execute(key, value);
        }

    }

    @Override
    public void onBackPressed() {
        // Unlike the back arrow, the back key also resets this static flag in MyRootList_Adapter
        // before returning to MemberTimeline.
        MyRootList_Adapter.value = false;
        startActivity(new Intent(getBaseContext(), MemberTimeline.class));
        finish();
    }
}
