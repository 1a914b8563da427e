/*
 * Lets the applicant find a member by name and block them, and lists the members already blocked.
 * onCreate calls list() to fill block_list from permission/showBlockList, and it requests
 * permission/showMemberList to fill the member_name, member_id and blocked arrays behind the
 * search box. Picking a suggestion stores that member's blocked flag and id in Pref under
 * "blocked" and "block_member_id". The block button reads the id back, posts permission/block and
 * reloads the list. The key and value fields are shared by the three requests, and each request
 * rewrites them just before its TaskAsyncArray call.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockActivity extends Activity {

    LinearLayout name_layout;
    TextView name;

    /**
     * Source is the name text of the suggestion picked last.
     */
    String Source;
    /**
     * member_name, member_id and blocked are parallel: index i describes one member. blocked holds
     * the server's flag string, which is compared with "Yes" ignoring case.
     */
    String[] blocked;
    String[] member_name;
    String[] member_id;
    /**
     * Filled only by list(), with one display string per blocked applicant.
     */
    String[] blocked_applicant;



    AutoCompleteTextView searchview;
    ListView block_list;
    String key[];
    String[] value;
    Button block_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");

        setContentView(R.layout.activity_block);

        list();

        ImageView backarrow = (ImageView) findViewById(R.id.backarrow);
        backarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The back arrow opens MainActivity and finishes this activity.
                Intent i = new Intent(getBaseContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });


        name_layout=(LinearLayout)findViewById(R.id.name_layout);
        name=(TextView)findViewById(R.id.name);

        TextView title=(TextView)findViewById(R.id.title);

        //Apply the font to the textbox
        title.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(),"fonts/OpenSans_Regular.ttf"));

        searchview=(AutoCompleteTextView)findViewById(R.id.searchview);
        searchview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Source = searchview.getText().toString();
                // the position refers to the filtered suggestions, so look the member up by name
                int index = Arrays.asList(member_name).indexOf(Source);
                // Falls back to the suggestion position when the box text matches no name exactly.
                if (index < 0) {
                    index = i;
                }
                String selectedMemberId=member_id[index];
                Pref.putString(getBaseContext(),"blocked",blocked[index]);
                Pref.putString(getBaseContext(),"block_member_id",selectedMemberId);
                 // The flag is read back from Pref right after storing it, so this check uses the
                 // picked member's flag.
                 String temp_blocked=Pref.getString(getBaseContext(),"blocked");

                if(temp_blocked.equalsIgnoreCase("Yes")){
                    Toast.makeText(BlockActivity.this, "User Already Blocked",
                            Toast.LENGTH_SHORT).show();
                } else{
                    // The name row appears only for a member not yet blocked, as a confirmation
                    // before the block button is used.
                    name_layout.setVisibility(View.VISIBLE);
                    name.setText(Source);
                }
            }
        });
        block_list=(ListView)findViewById(R.id.block_list);


        key = new String[]{"url","applicantId"};
        // Uses the applicant id stored in Pref under "applicant_id", as do the other two requests.
        value = new String[]{getString(R.string.Domain) + "permission/showMemberList",Pref.getString(getBaseContext(),"applicant_id")};
        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String responc) {

                System.out.println("@@@@@"+responc);
                if(responc!=null){
                    try {
                        JSONObject resultJson = new JSONObject(responc);

                        // The status is read but not checked. A reply without applicant.data
                        // throws and shows the server error toast.
                        String status=resultJson.getString("status");

                        JSONObject applicant=resultJson.getJSONObject("applicant");
                        JSONArray applicant_array=applicant.getJSONArray("data");

                        member_name=new String[applicant_array.length()];
                        member_id=new String[applicant_array.length()];
                        blocked=new String[applicant_array.length()];

                        for(int i=0;i<applicant_array.length();i++){
                            JSONObject applicant_json=applicant_array.getJSONObject(i);

                            member_name[i]=applicant_json.getString("applicant_name");
                            member_id[i]=applicant_json.getString("applicant_id");
                            blocked[i]=applicant_json.getString("blocked");

                            // Every pass overwrites the same two Pref keys, so after the loop they
                            // hold the last member's flag and id until a suggestion is picked.
                            Pref.putString(getBaseContext(),"blocked",blocked[i]);

                            Pref.putString(getBaseContext(),"block_member_id",member_id[i]);
                            // A new adapter over the whole member_name array is set on every pass.
                            // An empty data array therefore leaves the search box with no adapter.
                            ArrayAdapter adapter = new ArrayAdapter(BlockActivity.this,
                                    android.R.layout.simple_list_item_1, android.R.id.text1, member_name);
                            searchview.setAdapter(adapter);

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

        block_btn=(Button)findViewById(R.id.block_btn);

        block_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                key = new String[]{"url","applicantId","blockApplicantId"};
                // The target is whatever "block_member_id" holds when the button is tapped, either
                // from the last pick or from the member list load.
                value = new String[]{getString(R.string.Domain) + "permission/block", Pref.getString(getBaseContext(),"applicant_id"),Pref.getString(getBaseContext(),"block_member_id")};
                new TaskAsyncArray(new UrlResponce() {
                    @Override
                    public void onReceived(String responc) {

                        System.out.println("@@@@@"+responc);
                        if(responc!=null){
                            try {
                                JSONObject resultJson = new JSONObject(responc);

                                String status=resultJson.getString("status");

                                String message=resultJson.getString("message");
                                Toast.makeText(BlockActivity.this, message,
                                        Toast.LENGTH_SHORT).show();

                                // Any parseable response hides the name row, reloads the block
                                // list and clears the search box. A block that went through also
                                // marks the member blocked for a later pick.
                                name_layout.setVisibility(View.GONE);

                                list();
                                searchview.setText("");
                                if (status.equalsIgnoreCase("true")) {
                                    // Finds the member's index by id. Marking the local flag makes
                                    // a later pick of that member show "User Already Blocked"
                                    // without reloading the member list.
                                    blocked[Arrays.asList(member_id).indexOf(Pref.getString(getBaseContext(),"block_member_id"))] = "Yes";
                                }

                            } catch (Exception e) {
                                // A reply missing status or message only prints the trace, and the
                                // name row and list stay as they were.
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute(key, value);

            }
        });

    }
    /**
     * Fetches the blocked list. When the status is "false", ignoring case, it shows the server
     * message and leaves block_list unchanged. Otherwise it reads member.data[].blocked_applicant
     * into blocked_applicant and replaces the list's adapter. Because the adapter is set once
     * after the loop, an empty data array clears the list. Parse errors are only printed.
     */
    public void list(){
        key = new String[]{"url","applicantId"};
        value = new String[]{getString(R.string.Domain) + "permission/showBlockList",Pref.getString(getBaseContext(),"applicant_id")};
        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String responc) {

                System.out.println("block####"+responc);
                if(responc!=null){
                    try {
                        JSONObject resultJson = new JSONObject(responc);

                        String status=resultJson.getString("status");
                        if (status.equalsIgnoreCase("false")){
                            String message=resultJson.getString("message");
                            Toast.makeText(BlockActivity.this, message,
                                    Toast.LENGTH_SHORT).show();
                        }
                        else{

                            JSONObject member=resultJson.getJSONObject("member");
                            JSONArray applicant_id_array=member.getJSONArray("data");

                            blocked_applicant=new String[applicant_id_array.length()];
                            for(int j=0;j<applicant_id_array.length();j++) {
                                JSONObject applicant_id_json = applicant_id_array.getJSONObject(j);
                                blocked_applicant[j] = applicant_id_json.getString("blocked_applicant");

                            }
                            ArrayAdapter adapter = new ArrayAdapter(BlockActivity.this,
                                    android.R.layout.simple_list_item_1, blocked_applicant);
                            block_list.setAdapter(adapter);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        }).execute(key, value);
    }

}
