/*
 * Routes the home buttons through one shared click listener that switches on the clicked view's
 * id. Most cases just start an activity. The tree and add-member cases first set member_status to
 * false, and the sub-members case copies the logged-in member's id and name into Pref before
 * starting SubMemberTimeline. The ad case passes the banner address as an extra.
 */
package com.quavinex.tracingroots;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.member_timeline.MemberTimeline;
import com.quavinex.tracingroots.myroot.MyRootsList;
import com.quavinex.tracingroots.profile.viewprofile.Profile;
import com.quavinex.tracingroots.support.Support;
import com.quavinex.tracingroots.timeline.FamilyTimeline;

/**
 * Home screen after login: one button for each screen that no other screen opens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_main);

        // One listener serves every button. A view id with no case does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.my_roots:
                        startActivity(new Intent(getBaseContext(), MyRootsList.class));
                        break;
                    case R.id.family_tree:
                        // With member_status false MemberTimeline shows the logged-in member's own
                        // tree, read from login_data.
                        AppController.getInstance().getPreferenceEditor().putBoolean("member_status", false).commit();
                        startActivity(new Intent(getBaseContext(), MemberTimeline.class));
                        break;
                    case R.id.family_timeline:
                        startActivity(new Intent(getBaseContext(), FamilyTimeline.class));
                        break;
                    case R.id.profile:
                        startActivity(new Intent(getBaseContext(), Profile.class));
                        break;
                    case R.id.support:
                        startActivity(new Intent(getBaseContext(), Support.class));
                        break;
                    case R.id.block:
                        startActivity(new Intent(getBaseContext(), BlockActivity.class));
                        break;
                    case R.id.add_member:
                        // As for the family tree: the tree AddMember opens after an add is the
                        // member's own.
                        AppController.getInstance().getPreferenceEditor().putBoolean("member_status", false).commit();
                        startActivity(new Intent(getBaseContext(), AddMember.class));
                        break;
                    case R.id.sub_members: {
                        // SubMemberTimeline lists the children of member_id_value: here the
                        // logged-in member.
                        ModelForLogin modelForLogin = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference()
                                .getString("login_data", ""), ModelForLogin.class);
                        // applicant_id was stored from the same login reply, so the id and the
                        // name below refer to the same member.
                        Pref.putString(getBaseContext(), "member_id_value", Pref.getString(getBaseContext(), "applicant_id"));
                        Pref.putString(getBaseContext(), "member_name_value", modelForLogin.getApplicant().getData().get(0).getFullname());
                        startActivity(new Intent(getBaseContext(), SubMemberTimeline.class));
                        break;
                    }
                    case R.id.ad: {
                        Intent intent = new Intent(getBaseContext(), Ad.class);
                        // The address is R.string.Domain followed by "ad".
                        intent.putExtra("ad_banner_url", getString(R.string.Domain) + "ad");
                        startActivity(intent);
                        break;
                    }
                }
            }
        };

        // Each id here needs a case in the switch, and a button left out of this list never
        // reaches the listener.
        findViewById(R.id.my_roots).setOnClickListener(listener);
        findViewById(R.id.family_tree).setOnClickListener(listener);
        findViewById(R.id.family_timeline).setOnClickListener(listener);
        findViewById(R.id.profile).setOnClickListener(listener);
        findViewById(R.id.support).setOnClickListener(listener);
        findViewById(R.id.block).setOnClickListener(listener);
        findViewById(R.id.add_member).setOnClickListener(listener);
        findViewById(R.id.sub_members).setOnClickListener(listener);
        findViewById(R.id.ad).setOnClickListener(listener);
    }
}
