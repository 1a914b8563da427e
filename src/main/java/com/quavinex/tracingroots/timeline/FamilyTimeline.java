/*
 * Screen listing the logged-in member's family timeline entries, with buttons to add one or go
 * back to the main screen. Each onResume reads the member id from the saved login JSON and asks
 * the presenter for the timeline, so returning from AddTimeline reloads the list. The presenter
 * answers through familyTimelineListSuccess, which either shows a no-timeline dialog or binds the
 * entries to the RecyclerView, or through familyTimelineServerError. A progress dialog is shown
 * before each request and hidden in both callbacks.
 */
package com.quavinex.tracingroots.timeline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinex.tracingroots.Adapter.MyRootList_Adapter;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.MainActivity;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.timeline.adapter.FamilyTimeline_Adapter;
import com.quavinex.tracingroots.timeline.model.ModelForViewTimeline;
import com.quavinex.tracingroots.timeline.persenter.FamilyTimelinePersenterCompl;
import com.quavinex.tracingroots.timeline.view.FamilyTimelineView;

import java.util.List;

public class FamilyTimeline extends Activity implements FamilyTimelineView {

    @BindView(R.id.backarrow)
    ImageView backarrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.family_recyclier)
    RecyclerView familyRecyclier;

    private FamilyTimelinePersenterCompl familyTimelinePersenterCompl;
    String[] member_name, date, month, year, description, breif, value;
    String key[];
    private String applicant_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_family_timeline);
        ButterKnife.bind(this);
        title.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        // The presenter is created once here, while requests are sent from onResume.
        familyTimelinePersenterCompl =new FamilyTimelinePersenterCompl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not just creation; assumes a stored login with at least one
        // data entry, as its first entry's member id is used.
        applicant_id = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_data", ""), ModelForLogin.class).getApplicant().getData().get(0).getMember_id();
        familyTimelinePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        familyTimelinePersenterCompl.familyTimelineList(applicant_id);
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter's subscription before teardown.
        familyTimelinePersenterCompl.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Resets a static flag on MyRootList_Adapter before returning to MainActivity; the back
        // arrow leaves it untouched.
        MyRootList_Adapter.value = false;
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        // Removes this screen from the back stack.
        finish();
    }

    @OnClick({R.id.backarrow, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backarrow:
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
                break;
            case R.id.add:
                // AddTimeline is started on top without finishing this screen, so the list
                // refreshes in onResume when the user comes back.
                startActivity(new Intent(getBaseContext(), AddTimeline.class));
                break;
        }
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Shows the shared progress dialog on this activity; both result callbacks hide it.
        AppController.getInstance().showProgressDialog(FamilyTimeline.this);
    }

    @Override
    public void familyTimelineServerError(String error) {
        AppController.getInstance().hideProgressDialog();
        // A fixed message is shown; the error text passed in is not displayed.
        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void familyTimelineListSuccess(ModelForViewTimeline modelForViewTimeline) {
        AppController.getInstance().hideProgressDialog();
        // A status of "false" in any letter case means no entries; any other value is treated as
        // success.
        if (modelForViewTimeline.getStatus().equalsIgnoreCase("false")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Cancelable dialog whose OK button only dismisses it; the list keeps whatever it
            // showed before.
            builder.setMessage("No Timeline Found").setCancelable(true)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        } else {
            List<ModelForViewTimeline.TimelineBean.DataBean> data = modelForViewTimeline.getTimeline().getData();
            // A new adapter and layout manager are set on each call, replacing any list shown from
            // an earlier resume.
            FamilyTimeline_Adapter adapter = new FamilyTimeline_Adapter(this, data);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            familyRecyclier.setLayoutManager(layoutManager);
            familyRecyclier.setAdapter(adapter);
        }
    }
}
