/*
 * Screen that shows the logged-in member's profile. onCreate sets fonts, binds views, reads the
 * member id from the stored login JSON and creates the presenter. onResume then shows the progress
 * dialog and requests the profile. The presenter calls back into viewProfileSuccess or
 * profileServerError, and both hide the dialog. A successful reply is cached in preferences before
 * its fields fill the text views, and onDestroy cancels the pending request.
 */
package com.quavinex.tracingroots.profile.viewprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.MainActivity;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.profile.EditProfile;
import com.quavinex.tracingroots.profile.model.ModelForViewProfile;
import com.quavinex.tracingroots.profile.pesenter.ViewProfilePrsenterCompl;
import com.quavinex.tracingroots.profile.view.ViewProfile;

public class Profile extends Activity implements ViewProfile {
    @BindView(R.id.backarrow)
    ImageView backarrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    Button edit;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dateofbirth)
    TextView dateofbirth;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.profession)
    TextView profession;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Member id of the logged-in user, read once in onCreate and sent on every resume.
     */
    private String applicant_id;
    private ViewProfilePrsenterCompl viewProfilePrsenterCompl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_profile);
        // Binding must follow setContentView, since it looks up views in the inflated layout and
        // fails when one is missing.
        ButterKnife.bind(this);
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");

        // Requires a login_data preference holding login JSON with at least one data entry; the
        // first entry's member id is used.
        applicant_id =AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_data" , ""),ModelForLogin.class).getApplicant().getData().get(0).getMember_id();
        viewProfilePrsenterCompl = new ViewProfilePrsenterCompl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume, not once in onCreate, reloads the profile when the user returns
        // from EditProfile.
        viewProfilePrsenterCompl.setProgressBarVisiblity(View.VISIBLE);
        viewProfilePrsenterCompl.viewProfile( applicant_id);
    }

    @Override
    protected void onDestroy() {
        // Ending the request here keeps a late response from updating the views of a finished
        // activity.
        viewProfilePrsenterCompl.unsubscribe();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Unlike the back arrow, the system back key also resets this static flag before returning
        // to MainActivity.
        MyRootList_Adapter.value=false;
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }
    @OnClick({R.id.backarrow, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backarrow:
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
                break;
            case R.id.edit:
                // Profile is not finished here, so returning from EditProfile resumes it and
                // triggers a fresh load.
                startActivity(new Intent(getBaseContext(), EditProfile.class));
                break;
        }
    }
    @Override
    public void profileServerError(String message) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void viewProfileSuccess(ModelForViewProfile modelForViewProfile) {
        AppController.getInstance().hideProgressDialog();
        // Only a status of False, in any letter case, counts as failure; any other status is shown
        // as a profile.
        if (modelForViewProfile.getStatus().equalsIgnoreCase("False"))
            Toast.makeText(getBaseContext(),"Invalid Credential", Toast.LENGTH_SHORT).show();
        else {
            // commit writes synchronously, so the cached view_profile JSON is stored before the
            // fields are filled.
            AppController.getInstance().getPreferenceEditor().putString("view_profile", AppController.getInstance().getGson().toJson(modelForViewProfile)).commit();
          ModelForViewProfile.ProfileBean profile= modelForViewProfile.getProfile();
            name.setText(profile.getFullname());
            gender.setText(profile.getGender());
            address.setText(profile.getAddress());
            dateofbirth.setText(profile.getDob());
            mobile.setText(profile.getPhone());
            email.setText(profile.getEmail());
            profession.setText(profile.getProfession());
        }

    }

    @Override
    public void setProgressVisibility(int visibility) {
        // The argument is not read: any call shows the shared progress dialog, and the two
        // callbacks above hide it.
        AppController.getInstance().showProgressDialog(this);
    }
}
