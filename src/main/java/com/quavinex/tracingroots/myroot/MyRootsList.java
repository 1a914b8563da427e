/*
 * Screen that lists the signed-in member's roots. On creation it reads the member id from the
 * stored login JSON, shows the shared progress dialog and asks MyRootsPersenterCompl to fetch the
 * list. The presenter answers through the MyRootsView callbacks, which hide the dialog and then
 * either toast an error or, when the response status is "TRUE", fill the RecyclerView through a
 * MyRootList_Adapter. The back arrow and back key return to MainActivity and finish this screen,
 * while the add button opens FindMyRoots on top of it. onDestroy cancels the presenter's
 * subscription so no late callback reaches a destroyed screen.
 */
package com.quavinex.tracingroots.myroot;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.MainActivity;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.myroot.model.ModelForMyRoots;
import com.quavinex.tracingroots.myroot.persenter.MyRootsPersenterCompl;
import com.quavinex.tracingroots.myroot.view.MyRootsView;

import java.util.List;

public class MyRootsList extends Activity implements MyRootsView{
    @BindView(R.id.backarrow)
    ImageView backarrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.roots_recyclier)
    RecyclerView roots_recyclier;

    /**
     * Member id of the first applicant entry in the stored login; sent as the member id of the
     * roots request.
     */
    private String applicant_id;

    ProgressDialog pdia;
    String[] applicant_name,relationship,application_no,value,key,status;

    private MyRootsPersenterCompl myRootsPersenterCompl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_my_roots_list);
        // Must run after setContentView and before any @BindView field, such as title on the next
        // line, is used.
        ButterKnife.bind(this);
        title.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/OpenSans_Regular.ttf"));

        myRootsPersenterCompl = new MyRootsPersenterCompl(this);
        //User Login data from SharedPreference
        ModelForLogin modelForLogin = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference()
                .getString("login_data", ""), ModelForLogin.class);
        // Needs stored login_data whose applicant data list has at least one entry; only the first
        // entry's member id is used.
        applicant_id = modelForLogin.getApplicant().getData().get(0).getMember_id();

        // The dialog goes up before the request starts; only myRootListSuccess or
        // myRootListServerError takes it down.
        myRootsPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        myRootsPersenterCompl.myRootListProfile(applicant_id);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request before teardown so its callbacks cannot touch views of a
        // destroyed activity.
        myRootsPersenterCompl.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Resets the adapter's static value flag, which lives beyond this activity, before leaving
        // for MainActivity.
        MyRootList_Adapter.value = false;
        startActivity(new Intent(getBaseContext(), MainActivity.class));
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
                startActivity(new Intent(getBaseContext(), FindMyRoots.class));
                // This screen is not finished here, so backing out of FindMyRoots returns to the
                // list; rootId in preferences is set to an empty string.
                Pref.putString(getBaseContext(),"rootId","");
                break;
        }
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Shows AppController's shared progress dialog attached to this activity.
        AppController.getInstance().showProgressDialog(MyRootsList.this);
    }

    @Override
    public void myRootListServerError(String error) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getBaseContext(),error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void myRootListSuccess(ModelForMyRoots modelForMyRoots) {
        AppController.getInstance().hideProgressDialog();
        // Compared case-insensitively, so "true" passes too; any other status leaves the list as
        // it was, with the dialog already hidden.
        if(modelForMyRoots.getStatus().equalsIgnoreCase("TRUE")){
            final List<ModelForMyRoots.RootsBean.DataBean> list = modelForMyRoots.getRoots().getData();
            // Each success builds a fresh adapter and layout manager, replacing whatever list was
            // shown before.
            MyRootList_Adapter rootList_adapter = new MyRootList_Adapter(MyRootsList.this, list);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(MyRootsList.this);
            roots_recyclier.setLayoutManager(mLayoutManager);
            roots_recyclier.setAdapter(rootList_adapter);
        }
    }
}
