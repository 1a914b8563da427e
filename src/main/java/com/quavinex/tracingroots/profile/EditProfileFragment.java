/*
 * Collects the fields that complete a new member's profile and sends them through
 * EditProfilePresenterCompl, which reports back through the EditProfileView methods here. The date
 * comes from a DatePickerDialog, and the two places come from the Places picker via
 * onActivityResult, which keeps each place's name in its TextView and its coordinates in a field.
 * Save shows the progress dialog and calls addProfile. Either result callback hides the dialog,
 * and only a successful one moves on to Authentication and closes this activity.
 */
package com.quavinex.tracingroots.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.quavinex.tracingroots.Authentication;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.profile.model.ModelForProfile;
import com.quavinex.tracingroots.profile.pesenter.EditProfilePresenterCompl;
import com.quavinex.tracingroots.profile.view.EditProfileView;

import java.util.Calendar;

/**
 * Completes the profile of a member who has just signed up: date of birth, gender, birth and
 * current place, profession. The member id is the one SignUp stored under Pref "member_id".
 */
public class EditProfileFragment extends Fragment implements EditProfileView {

    public static final String TAGS = EditProfileFragment.class.getSimpleName();
    /**
     * Request codes of the Places picker, one for each place field.
     */
    private static final int BIRTH_PLACE_REQUEST_CODE = 1;
    private static final int CURRENT_PLACE_REQUEST_CODE = 2;

    EditText dateofbirth, profession;
    Spinner gender;
    TextView birth_location, current_location;
    Button save;

    /**
     * The spinner shows these entries in this order, and the selected text itself is what gets
     * sent.
     */
    String[] gender_value = {"Male", "Female"};
    /**
     * Location codes are the LatLng's text, as EditProfile keeps them; "" until a place is picked.
     */
    private String birth_location_codes = "", current_location_codes = "";

    private EditProfilePresenterCompl editProfilePresenterCompl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        dateofbirth = (EditText) view.findViewById(R.id.dateofbirth);
        profession = (EditText) view.findViewById(R.id.profession);
        gender = (Spinner) view.findViewById(R.id.gender);
        birth_location = (TextView) view.findViewById(R.id.birth_location);
        current_location = (TextView) view.findViewById(R.id.current_location);
        save = (Button) view.findViewById(R.id.save);

        // The presenter gets this fragment as its view, so its answers arrive in the three
        // overrides below.
        editProfilePresenterCompl = new EditProfilePresenterCompl(this);

        gender.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_gender, gender_value));

        dateofbirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Day-month-year like EditProfile, e.g. "5-3-1990".
                        dateofbirth.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-").append(year));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        birth_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoogleLocation(BIRTH_PLACE_REQUEST_CODE);
            }
        });

        current_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoogleLocation(CURRENT_PLACE_REQUEST_CODE);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shown here stays until profileServerError or addProfileSuccess hides
                // it.
                editProfilePresenterCompl.setProgressBarVisiblity(View.VISIBLE);
                // addProfile hands its arguments to the service in the order (1, 2, 5, 3, 7, 4, 8, 6),
                // so each value goes in the slot that reaches its field: member_id, dob, gender,
                // birth_location_name, birth_location_codes, current_location_name,
                // current_location_codes, profession.
                editProfilePresenterCompl.addProfile(Pref.getString(getActivity(), "member_id"),
                        dateofbirth.getText().toString(),
                        birth_location.getText().toString(),
                        current_location.getText().toString(),
                        gender.getSelectedItem().toString(),
                        profession.getText().toString(),
                        birth_location_codes,
                        current_location_codes);
            }
        });

        return view;
    }

    /**
     * Opens the full-screen Places picker; the result comes back to this fragment under the given
     * request code.
     */
    private void getGoogleLocation(int requestCode) {
        try {
            Intent intent =
                    new PlaceAutocomplete
                            .IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(getActivity());
            // Started from the fragment, so the result comes to this fragment's onActivityResult
            // rather than only the activity's.
            startActivityForResult(intent, requestCode);
        } catch (GooglePlayServicesRepairableException e) {
            Toast.makeText(getActivity(), "Google Play services is not available", Toast.LENGTH_SHORT).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Toast.makeText(getActivity(), "Google Play services is not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored, and the previous place name and codes stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BIRTH_PLACE_REQUEST_CODE) {
                Place place = PlaceAutocomplete.getPlace(getActivity(), data);
                // getName returns a CharSequence, so the concatenation with "" turns it into text
                // for the view.
                birth_location.setText("" + place.getName());
                // String.valueOf gives LatLng's text, of the form "lat/lng: (12.3,45.6)", which is
                // sent unchanged as the location code.
                birth_location_codes = String.valueOf(place.getLatLng());
            } else if (requestCode == CURRENT_PLACE_REQUEST_CODE) {
                Place place = PlaceAutocomplete.getPlace(getActivity(), data);
                current_location.setText("" + place.getName());
                current_location_codes = String.valueOf(place.getLatLng());
            }
        }
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Shows the app-wide progress dialog for this activity.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void profileServerError(String message) {
        // The dialog is hidden first so the message toast appears without it.
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addProfileSuccess(ModelForProfile modelForProfile) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getActivity(), modelForProfile.getMessage(), Toast.LENGTH_SHORT).show();
        // On a false status the form stays open with its values, so the member can correct them
        // and save again.
        if (modelForProfile.isStatus()) {
            // The profile is complete: the new member logs in next. CLEAR_TOP replaces the
            // Authentication that hosted SignUp with a fresh login form.
            Intent intent = new Intent(getActivity(), Authentication.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
