/*
 * Lets the signed-in member edit their profile. onCreate fills the form from the cached
 * view_profile JSON and takes the member id from the stored login, and it shows name, email and
 * phone as read-only. The date of birth comes from a managed DatePickerDialog. The address comes
 * from a full-screen Google Place Autocomplete activity whose result sets the address text and a
 * lat/long string. Save gathers the fields and passes them to EditFullProfilePersenterCompl, whose
 * callbacks hide the shared progress dialog, toast the outcome and return to Profile on success.
 */
package com.quavinex.tracingroots.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.profile.model.ModelForEditFullProfile;
import com.quavinex.tracingroots.profile.model.ModelForViewProfile;
import com.quavinex.tracingroots.profile.pesenter.EditFullProfilePersenterCompl;
import com.quavinex.tracingroots.profile.view.EditFullProfileView;
import com.quavinex.tracingroots.profile.viewprofile.Profile;

import java.util.Calendar;

public class EditProfile extends Activity implements EditFullProfileView {
    @BindView(R.id.backarrow)
    ImageView backarrow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.dateofbirth)
    EditText dateofbirth;
    @BindView(R.id.profession)
    EditText profession;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.mobilenumber)
    EditText mobilenumber;
    @BindView(R.id.gender)
    Spinner gender;

    /**
     * Seed the date picker with today's date; onDateSet overwrites them with the chosen date, and
     * onCreateDialog reads them when it builds the picker.
     */
    private int year, month, day;
    /**
     * Passed to showDialog when the date-of-birth field is tapped, and matched in onCreateDialog.
     */
    static final int DATE_PICKER_ID = 1111;

    private String username_value;
    String mobilenumber_value, profession_value, dateofbirth_value, location_value, location_value_latlong, location_value_place, location_value_address,
            landmark_value, landline_value, faxnumber_value, etPlace_value, postaladdress_value;

    String[] key, value, country_id, country_name;
    private String applicant_id;
    String[] gender_value = {"Male", "Female"};
    ArrayAdapter<String> dataAdapter;
    private EditFullProfilePersenterCompl editFullProfilePersenterCompl;
    /**
     * Tags the Place Autocomplete launch so onActivityResult can recognise its result.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 0;
    private static final String TAG = EditProfile.class.getSimpleName();
    /**
     * Gender sent on save; it stays null until the spinner listener below first fires.
     */
    String gender_dropdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);

        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");

        //User Login data from SharedPreference
        ModelForLogin modelForLogin = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference()
                .getString("login_data", ""), ModelForLogin.class);
        // Requires stored login_data with at least one applicant entry; the first entry's member
        // id identifies whose profile is edited.
        applicant_id = modelForLogin.getApplicant().getData().get(0).getMember_id();

        editFullProfilePersenterCompl = new EditFullProfilePersenterCompl(this);

        // Reads the profile cached under view_profile, which must be present; its values become
        // the starting form.
        ModelForViewProfile profile = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("view_profile", ""), ModelForViewProfile.class);
        ModelForViewProfile.ProfileBean profileBean = profile.getProfile();
        username.setText(profileBean.getFullname());
        // The name is shown but cannot be edited and is not part of the save request.
        username.setEnabled(false);
        email.setText(profileBean.getEmail());
        // Email is display-only and is never read back.
        email.setEnabled(false);
        dateofbirth.setText(profileBean.getDob());
        address.setText(profileBean.getAddress());
        address.setEllipsize(TextUtils.TruncateAt.END);
        profession.setText(profileBean.getProfession());

        mobilenumber.setText(profileBean.getPhone());
        // The phone is locked, yet editProfileData still reads it and sends it unchanged.
        mobilenumber.setEnabled(false);
        // Today's date, so the first picker opens on today rather than on the stored date of
        // birth.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Two fixed items, Male at 0 and Female at 1. getPosition returns -1 for any other stored
        // gender, including null, and the Math.max below turns that into 0.
        dataAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.simple_spinner_gender, gender_value);
        gender.setAdapter(dataAdapter);
        // Opens on the stored gender; the first item when none is stored.
        gender.setSelection(Math.max(0, dataAdapter.getPosition(profileBean.getGender())));
        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // On selecting a spinner item
                adapterView.getItemAtPosition(i);
                // The spinner opens on the cached profile's gender; saving sends whichever item is
                // selected here.
                gender_dropdown = gender.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        editFullProfilePersenterCompl.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens Profile without finishing or calling super, so this screen stays beneath it; the
        // back arrow and cancel finish instead.
        startActivity(new Intent(getBaseContext(), Profile.class));
    }

    @OnClick({R.id.backarrow, R.id.cancel, R.id.save, R.id.dateofbirth, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backarrow:
                startActivity(new Intent(getBaseContext(), Profile.class));
                finish();
                break;
            case R.id.cancel:
                startActivity(new Intent(getBaseContext(), Profile.class));
                finish();
                break;
            case R.id.save:
                // Shows the progress dialog and sends the request; the result arrives in
                // editProfileSuccess or profileServerError.
                editProfileData();
                break;
            case R.id.dateofbirth:
                // This is an Activity-managed dialog: the first call builds it through
                // onCreateDialog and later calls show the same picker again.
                showDialog(DATE_PICKER_ID);
                break;
            case R.id.address:
                getGoogleLocation();
                break;
        }
    }


    //dateofbirth dialog
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            // The picker's month is zero-based, hence the +1. Choosing 5 March 1990 gives
            // selectedMonth 2 and the text "5-3-1990", with no zero padding.
            dateofbirth.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-").append(year));
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_ID:
                return new DatePickerDialog(this, pickerListener, year, month, day);
        }
        // Any other id gets no dialog.
        return null;
    }

    //get location from google place autocomplete
    private void getGoogleLocation() {
        // If Play services are missing or need repair, a toast says so and nothing opens.
        try {
            // Full-screen autocomplete activity; its choice comes back through onActivityResult
            // under PLACE_AUTOCOMPLETE_REQUEST_CODE.
            Intent intent =
                    new PlaceAutocomplete
                            .IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);

        } catch (GooglePlayServicesRepairableException e) {
            // Both Play services exceptions lead to the same toast, and no search screen opens.
            Toast.makeText(this, "Google Play services is not available", Toast.LENGTH_SHORT).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Toast.makeText(this, "Google Play services is not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            // A cancelled search matches neither branch and leaves the address and coordinates as
            // they were.
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                Log.i(TAG, "Place: " + place.getName() + place.getLatLng());
                // Only the place name is shown, and later sent as the location, not a full
                // formatted address.
                address.setText("" + place.getName());
                // Stores the LatLng's string form rather than separate numbers; this stays null
                // unless a place was picked on this screen.
                location_value_latlong = String.valueOf(place.getLatLng());
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i(TAG, "" + status.getStatusMessage());
            }
        }
    }

    //edit profile
    private void editProfileData() {
        dateofbirth_value = dateofbirth.getText().toString();
        username_value = username.getText().toString();
        mobilenumber_value = mobilenumber.getText().toString();
        profession_value = profession.getText().toString();
        // The address text is either the cached profile address or the last picked place name.
        location_value = address.getText().toString();
        editFullProfilePersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        // gender_dropdown and location_value_latlong may still be null here if the spinner
        // listener has not fired or no place was picked.
        editFullProfilePersenterCompl.editProfile(applicant_id, dateofbirth_value, gender_dropdown, mobilenumber_value, profession_value,
                location_value, location_value_latlong);
    }

    @Override
    public void profileServerError(String error) {
        // Hides the dialog shown by editProfileData before toasting the message.
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getBaseContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void editProfileSuccess(ModelForEditFullProfile modelForEditFullProfile) {
        AppController.getInstance().hideProgressDialog();
        // The server's message is toasted whether or not the edit succeeded.
        Toast.makeText(EditProfile.this, modelForEditFullProfile.getMessage(), Toast.LENGTH_SHORT).show();
        // Only a successful edit opens Profile; on failure the form stays filled for another try.
        if (modelForEditFullProfile.isStatus()){
            startActivity(new Intent(getBaseContext(),Profile.class));
        }
    }

    @Override
    public void setProgressVisibility(int visiblity) {
        // Shows AppController's shared dialog for this activity; either result callback hides it.
        AppController.getInstance().showProgressDialog(EditProfile.this);
    }
}
