/*
 * Activity that shows one family's member timeline. onCreate chooses whose family to show from
 * shared preferences: if the "member_status" flag is set, it uses a stored clicked member id and
 * name; otherwise it parses the saved login record and takes its first applicant. Every onResume
 * asks MemberTimelinePresenterCompl for that id's members, and the presenter answers through the
 * MemberTimelineView callbacks. On success the member list is saved as JSON under
 * "member_timeline_data" and a new MemberTimelineFragment is put in content_main. An empty result
 * shows a dialog and reveals the add button instead. The floating buttons open add-member
 * fragments through FileViewActivity.
 */
package com.quavinex.tracingroots.member_timeline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.MainActivity;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.faq.FileViewActivity;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.member_timeline.add_individual_member.AddIndividualFragment;
import com.quavinex.tracingroots.member_timeline.add_member_tree.AddMemberFragment;
import com.quavinex.tracingroots.member_timeline.fragment.MemberTimelineFragment;
import com.quavinex.tracingroots.member_timeline.model.BackIdModel;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberTimeline;
import com.quavinex.tracingroots.member_timeline.presenter.MemberTimelinePresenterCompl;
import com.quavinex.tracingroots.member_timeline.view.MemberTimelineView;
import com.quavinex.tracingroots.utility.FragmentManagerUtil;

import java.util.HashMap;
import java.util.List;

public class MemberTimeline extends AppCompatActivity implements MemberTimelineView{

    @BindView(R.id.backarrow)
    ImageView backarrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.add_new)
    FloatingActionButton addNew;
    @BindView(R.id.home)
    Button home;
    @BindView(R.id.content_main)
    RelativeLayout contentMain;

    private int i = 1;

    /**
     * Rebuilt in every onResume; the add_new click reads its id, and that button only becomes
     * visible after a successful response, so it is set by then.
     */
    private BackIdModel backIdModel;

    private String fullname;
    /**
     * Fixed once in onCreate and reused for every onResume request.
     */
    private String applicant_id;

    private ModelForLogin modelForLogin;

    private MemberTimelinePresenterCompl memberTimelinePresenterCompl;
    ProgressBar progressBar;
    String[] photo;
    String[] key;
    String[] member_id;

    String[] relation;
    String[] value;
    String[] date;
    String[] month;
    String[] year;
    String[] member_name;

    HashMap<Integer,String> integers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_member_timeline);
        ButterKnife.bind(this);

        title.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");

        memberTimelinePresenterCompl = new MemberTimelinePresenterCompl(this);

        // The default of true means a missing "member_status" key takes this branch rather than
        // the login-data branch.
        if(AppController.getInstance().getPreference().getBoolean("member_status",true))
        {
            backarrow.setVisibility(View.VISIBLE);
            // Both add buttons stay hidden until the server answers; memberLineSuccess decides
            // which one to show.
            addNew.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            fullname = AppController.getInstance().getPreference().getString("member_mother_name", "");
            applicant_id = AppController.getInstance().getPreference().getString("member_clicked_id", "");
            // With fullname "Ann" this gives "Ann's  Family", with two spaces, because "'s " and "
            // Family" both carry one.
            title.setText(fullname+"'s " + " Family");
        }
        else
        {
            backarrow.setVisibility(View.GONE);
            addNew.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            // Requires a stored login record whose applicant data has at least one entry, because
            // get(0) below throws on an empty list.
            modelForLogin = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference()
                    .getString("login_data", ""), ModelForLogin.class);

            applicant_id = modelForLogin.getApplicant().getData().get(0).getMember_id();
            fullname = modelForLogin.getApplicant().getData().get(0).getFullname();
            title.setText(fullname+"'s " + " Family");

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is issued on every resume, so coming back from an add screen reloads the
        // timeline.
        backIdModel = new BackIdModel();
        backIdModel.setId(applicant_id);
        Log.e("this", "Values Of ID's::::"+backIdModel.getId());

            // The dialog opened here is closed by both memberLineSuccess and
            // memberLineServerError.
            memberTimelinePresenterCompl.setProgressBarVisiblity(View.VISIBLE);
            memberTimelinePresenterCompl.memberShow(backIdModel.getId());
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's pending request before the activity is torn down.
        memberTimelinePresenterCompl.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Reads the same default-true flag as onCreate; both branches go back through
        // super.onBackPressed.
        if(AppController.getInstance().getPreference().getBoolean("member_status",true))
        {
            super.onBackPressed();
        }
        else
        {
            super.onBackPressed();
            if(getApplicationContext() instanceof Activity)
            {
                ((Activity)getApplicationContext()).finish();
            }
        }

    }

    /**
     * One handler for all four views; MemberTimeline_ViewBinding routes each of their clicks here.
     */
    @OnClick({R.id.backarrow, R.id.add, R.id.home, R.id.add_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backarrow:
                onBackPressed();
                break;

            case R.id.add:
                AddMemberFragment addMemberFragment = new AddMemberFragment();
                String Fragmentneedtoclose = addMemberFragment.TAG;
                String headername = "Add Member";
                // The fragment, this context, its tag and the header title are handed to
                // FileViewActivity.instansiate.
                FileViewActivity.instansiate(addMemberFragment,this, Fragmentneedtoclose,headername);
                break;
            case R.id.add_new:
                AddIndividualFragment addIndividualFragment = new AddIndividualFragment();
                Bundle bundle = new Bundle();
                // Passes the id of the family being shown, so the new individual is tied to it.
                bundle.putString("add_individual_id", backIdModel.getId());
                addIndividualFragment.setArguments(bundle);
                String addIndividualFragmentTAG = addIndividualFragment.TAG;
                String header = "Add Member";
                FileViewActivity.instansiate(addIndividualFragment, this, addIndividualFragmentTAG, header);
                break;
            case R.id.home:

                // Starts MainActivity and finishes this screen, so it is left rather than kept
                // underneath.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is ignored: any call shows the app's progress dialog.
        AppController.getInstance().showProgressDialog(this);
    }

    @Override
    public void memberLineServerError(String Error)
    {
        AppController.getInstance().hideProgressDialog();
        // The error text is ignored and a generic toast is shown; both add buttons stay hidden, so
        // nothing can be added after a failure.
        Toast.makeText(getBaseContext(),"SERVER ERROR",Toast.LENGTH_SHORT).show();
        add.setVisibility(View.GONE);
        addNew.setVisibility(View.GONE);
    }

    @Override
    public void memberLineSuccess(ModelForMemberTimeline memberTimelineResponse)
    {
        AppController.getInstance().hideProgressDialog();
        // A status of "false" in any letter case, such as "False", means no members were found.
        // getStatus must not return null, or this line throws.
        boolean checkMemberLine = memberTimelineResponse.getStatus().equalsIgnoreCase("false");
        if (checkMemberLine) {

            // In the empty case only the add button is offered; in the other case only add_new is
            // offered.
            add.setVisibility(View.VISIBLE);
            addNew.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(MemberTimeline.this);
            builder.setMessage("No Member Found")
                    .setCancelable(true)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        // The OK button only dismisses the dialog.
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        } else {

            add.setVisibility(View.GONE);
            addNew.setVisibility(View.VISIBLE);
            List<ModelForMemberTimeline.MemberBean.DataBean> addOtherList = memberTimelineResponse.getMember().getData();
            // commit() writes the list synchronously, so it is stored before the fragment below is
            // created.
            AppController.getInstance().getPreferenceEditor().putString("member_timeline_data",
                    AppController.getInstance().getGson().toJson(addOtherList)).commit();
            MemberTimelineFragment memberTimelineFragment = new MemberTimelineFragment();

            // Each successful response puts a newly created fragment into content_main.
            FragmentManagerUtil.replaceFragment(getSupportFragmentManager(), R.id.content_main, memberTimelineFragment, false, MemberTimelineFragment.TAG);


        }
    }
}
