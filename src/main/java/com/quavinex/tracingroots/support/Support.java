/*
 * Lets the signed-in member send a support request made of a heading picked from a spinner and a
 * typed message. onCreate restores the login response saved in preferences and takes the member id
 * to send as the applicant id. The spinner listener keeps the chosen heading in a field, and the
 * submit click checks both inputs before passing them to SupportPersenterCompl. The presenter
 * answers through supportSuccess or supportError, and both hide the progress dialog and show a
 * dialog whose OK button closes the activity. onDestroy unsubscribes the presenter.
 */
package com.quavinex.tracingroots.support;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavinex.tracingroots.Adapter.MyRootList_Adapter;
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.MainActivity;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.support.model.ModelForSupport;
import com.quavinex.tracingroots.support.persenter.SupportPersenterCompl;
import com.quavinex.tracingroots.support.view.SupportView;

public class Support extends Activity implements SupportView {


    @BindView(R.id.backarrow)
    ImageView backarrow;

    String[] key, value;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.submit)
    Button submit;
    /**
     * An empty heading_vlaue means that no real heading is selected, and submit rejects it. It
     * stays empty until the listener sets a later entry.
     */
    private String heading_vlaue = "",applicant_id;
    /**
     * Replaced with the text of the query box on every submit click, so this initial value is
     * never sent.
     */
    String message_value = " ";
    @BindView(R.id.spinnerSupport)
    Spinner spinnerSupport;
    private SupportPersenterCompl supportPersenterCompl;
    @BindView(R.id.txtspinner)
    TextView txtspinner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");
        supportPersenterCompl=new SupportPersenterCompl(this);
        // Depends on login having stored its response JSON under login_data. The member_id of the
        // first data entry becomes applicant_id.
        String json = AppController.getInstance().getPreference().getString("login_data", "");

        Gson gson = AppController.getInstance().getGson();
        ModelForLogin login = gson.fromJson(json, ModelForLogin.class);
        applicant_id= login.getApplicant().getData().get(0).getMember_id();
        setSupportData();
    }

    private void setSupportData() {
        // The entries come from the array_name string resource. Every selection overwrites
        // heading_vlaue, so choosing the prompt again after a real heading clears it.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(Support.this, R.layout.simple_spinner_item, getResources().getStringArray(R.array.array_name));
        spinnerSupport.setAdapter(spinnerAdapter);
        spinnerSupport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first entry is the prompt, not a real heading
                if (position == 0) {
                    heading_vlaue = "";

                } else {
                    heading_vlaue = parent.getItemAtPosition(position).toString();
                    Log.e("this", "heading_vlaue" + heading_vlaue);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the static flag on MyRootList_Adapter before leaving. The back arrow in
        // onViewClicked leaves that flag unchanged.
        MyRootList_Adapter.value = false;
        // Opens MainActivity and finishes this screen, instead of just popping back to whatever
        // started Support.
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }



    @Override
    protected void onDestroy() {
        // Ends the presenter's subscription before the activity is torn down.
        supportPersenterCompl.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.backarrow, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backarrow:
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
                break;
            case R.id.submit:
                message_value = query.getText().toString();
                // Checks the heading first, so only one error shows at a time. For example, with
                // no heading and an empty query, only the spinner label gets an error, and the
                // query error appears on the next click.
                if (heading_vlaue.equals("")) {
                    txtspinner.setError("Please select One");
                } else if (message_value.equals("")) {
                    query.setError("Enter Your Query");
                }
                else {
                    // Called only after both checks pass, so the progress dialog is never shown
                    // for a rejected submit.
                    supportPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                    supportPersenterCompl.support(applicant_id,heading_vlaue,message_value);
                }

                break;
        }
    }

    /**
     * Ignores the visibility argument and always shows the shared progress dialog. Only
     * supportError and supportSuccess hide it again.
     */
    @Override
    public void setProgressVisibility(int visibility) {
        AppController.getInstance().showProgressDialog(this);
    }

    @Override
    public void supportError(String error) {
        AppController.getInstance().hideProgressDialog();
        setDilaog(error);
    }

    @Override
    public void supportSuccess(final ModelForSupport successmsg) {
        AppController.getInstance().hideProgressDialog();
        setDilaog(successmsg.getMessage());
    }

    /**
     * Both success and error end here, so closing the message always finishes the activity. The
     * dialog's own setCancelable(false) comes after the builder's setCancelable(true) and
     * overrides it, so back and outside taps do not dismiss it; only OK does.
     */
    private void setDilaog(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Support.this);
        alertDialog.setMessage(msg).setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        final AlertDialog alert = alertDialog.create();
        alert.setCancelable(false);
        alert.show();
    }
}
