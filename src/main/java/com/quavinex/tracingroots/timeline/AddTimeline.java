/*
 * Screen where a user records a timeline event: it loads moment and family member choices from the
 * server, lets the user pick a date and enter a brief and a description, then submits them.
 * onCreate reads the logged-in member id from saved login JSON and asks the presenter for both
 * lists, and familyListSuccess fills both spinners and sets their selection listeners. Tapping add
 * sends the form through the presenter, and addFamilyTimelineSuccess closes the screen when the
 * server reports success. The progress dialog shown before each request is hidden in every result
 * callback.
 */
package com.quavinex.tracingroots.timeline;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.timeline.model.ModelForAddTimeline;
import com.quavinex.tracingroots.timeline.model.ModelForTimeline;
import com.quavinex.tracingroots.timeline.persenter.AddTimelinePersenterComple;
import com.quavinex.tracingroots.timeline.view.AddTimelineView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddTimeline extends Activity implements AddTimelineView {

    @BindView(R.id.backarrow)
    ImageView backarrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.year)
    EditText Pickyear;
    @BindView(R.id.moment)
    Spinner moment_list;
    @BindView(R.id.familymember)
    Spinner familymember_list;
    @BindView(R.id.brief)
    EditText brief;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.add)
    Button add;

    SearchableSpinner spinYear;
    AutoCompleteTextView actv;

    /**
     * Set in onCreate from a calendar; of these, only myear is read later, as the year sent with
     * each submission.
     */
    private int year;
    private int month;
    private int day;
    private int myear;

    static final int DATE_PICKER_ID = 1111;

    /**
     * Filled by familyListSuccess; the name lists start with a placeholder entry, so moment_name
     * index i+1 and moment_id index i describe the same moment, and likewise for members.
     */
    List<String> moment_id = new ArrayList<>();
    List<String> moment_name = new ArrayList<>();
    List<String> member_id = new ArrayList<>();
    List<String> member_name = new ArrayList<>();

    private AddTimelinePersenterComple addTimelinePersenterComple;
    /**
     * moment holds the chosen moment name and stays null until the user picks a real moment; it is
     * the moment value the add request sends.
     */
    String year_value, brief_value, description_value, moment, momentid, familymemberid;
    ArrayAdapter<String> dataAdapter;
    private String familymember_name;

    /**
     * Member id of the logged-in user, read once in onCreate and sent with both requests.
     */
    private String applicant_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_add_timeline);
        ButterKnife.bind(this);
        addTimelinePersenterComple = new AddTimelinePersenterComple(this);
        title.setTypeface(Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");

        final Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        c.setTimeInMillis(System.currentTimeMillis() - 1000);
        // Read from a time one second before now, so myear is the current year, or the previous
        // one during the first second of a new year.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        myear = year;

        // Parses the saved login JSON and takes the member id of its first data entry; this
        // assumes a login has been stored with at least one entry.
        applicant_id = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_data", ""), ModelForLogin.class).getApplicant().getData().get(0).getMember_id();
        // Progress is shown before the request; the view callbacks hide it again.
        addTimelinePersenterComple.setProgressBarVisiblity(View.VISIBLE);
        addTimelinePersenterComple.familyList(applicant_id);
    }

    @Override
    protected void onDestroy() {
        // Asks the presenter to drop its subscription before teardown.
        addTimelinePersenterComple.unsubscribe();
        super.onDestroy();
    }


    @OnClick({R.id.backarrow, R.id.year, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backarrow:
                startActivity(new Intent(getBaseContext(), FamilyTimeline.class));
                break;
            case R.id.year:
                // Tapping the year field opens a date picker that writes its choice into that
                // field.
                datePicker(Pickyear);
                break;
            case R.id.add:

                // The form is read as it stands at tap time and passed on unchanged, so empty
                // fields or an unchosen moment (null) reach the presenter as they are.
                year_value = Pickyear.getText().toString();
                brief_value = brief.getText().toString();
                description_value = description.getText().toString();
                addTimelinePersenterComple.setProgressBarVisiblity(View.VISIBLE);
                // Argument order is member id, picked date text, moment name, current year, brief,
                // description.
                addTimelinePersenterComple.addfamilyTimeline(applicant_id, year_value, moment, String.valueOf(myear), brief_value, description_value);
                break;

        }
    }

    //Server Error
    @Override
    public void memberTimelineServerError(String error) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getBaseContext(), error, Toast.LENGTH_SHORT).show();
    }

    //moment and family member lists
    @Override
    public void familyListSuccess(final ModelForTimeline modelForTimeline) {
        AppController.getInstance().hideProgressDialog();
        // Status is compared case-insensitively to "true"; any other status only hides the dialog
        // and leaves both spinners without an adapter.
        if (modelForTimeline.getStatus().equalsIgnoreCase("true")) {
            // Placeholders occupy position 0 of each spinner, which is why the listeners ignore
            // position 0 and subtract one.
            moment_name.add("Moment");
            member_name.add("Member");
            final List<ModelForTimeline.MemberBean.DataBeanX> member_data = modelForTimeline.getMember().getData();
            final List<ModelForTimeline.MomentBean.DataBean> moment_data = modelForTimeline.getMoment().getData();


            for (ModelForTimeline.MomentBean.DataBean dataBean : moment_data) {
                moment_id.add(dataBean.getMoment_id());
                moment_name.add(dataBean.getMoment_name());
            }

            for (ModelForTimeline.MemberBean.DataBeanX dataBeanX : member_data) {
                member_id.add(dataBeanX.getMember_id());
                member_name.add(dataBeanX.getMember_name());
            }

            // dataAdapter is reused: the moment spinner keeps this adapter after the field is
            // reassigned to the member adapter below.
            dataAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.simple_spinner_item_gry, moment_name);
            moment_list.setAdapter(dataAdapter);
            moment_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Maps spinner position to data index: position 2 picks moment_data.get(1).
                    // Choosing the placeholder leaves the previous moment unchanged.
                    if (position != 0) {
                        moment = moment_data.get(moment_list.getSelectedItemPosition() - 1).getMoment_name();
                        momentid = moment_data.get(moment_list.getSelectedItemPosition() - 1).getMoment_id();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            dataAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.simple_spinner_gender, member_name);
            familymember_list.setAdapter(dataAdapter);
            familymember_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same one-off mapping as the moment spinner; position 0 keeps the previous
                    // member.
                    if (position != 0) {
                        familymember_name = member_data.get(familymember_list.getSelectedItemPosition() - 1).getMember_name();
                        familymemberid = member_data.get(familymember_list.getSelectedItemPosition() - 1).getMember_id();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    //Progress Visibility
    @Override
    public void setProgressVisibility(int visibility) {
        // Shows the shared progress dialog over this activity; the success and error callbacks
        // hide it.
        AppController.getInstance().showProgressDialog(AddTimeline.this);
    }

    //add Timeline Success
    @Override
    public void addFamilyTimelineSuccess(ModelForAddTimeline success) {
        AppController.getInstance().hideProgressDialog();
        // Closes the screen only when the server reports success; otherwise the dialog is hidden
        // and the form stays open with no message.
        if (success.isStatus() == true) {
            Toast.makeText(AddTimeline.this, success.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Opens a date picker starting at today and writes the chosen date into the given view.
     */
    private void datePicker(final TextView dateTextview) {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public int year, monthOfYear;

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1; parts are not zero-padded, so
                // day 5 of month index 2 gives year-3-5.
                dateTextview.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

            }
        }, year, month, day);
        // Caps selection at the current moment so future dates cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

}
