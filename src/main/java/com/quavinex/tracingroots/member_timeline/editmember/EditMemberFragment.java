/*
 * Lets the user edit one family member's details and send them back to the server. When the view
 * is created, the fragment binds the layout, reads the stored login record, takes the member id
 * from the arguments and asks the presenter to load that member; memberLineSuccess then fills the
 * form. The place picker and the crop screen both report back through onActivityResult, which
 * stores location codes, the photo part and the photo-update flag in fields. The add button checks
 * the date, wraps each value as a multipart text part and passes them, with the photo, to the
 * presenter. addMemberInfoSuccess closes the activity when the server reports success.
 */
package com.quavinex.tracingroots.member_timeline.editmember;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.R;
import com.quavinex.tracingroots.app.AppController;
import com.quavinex.tracingroots.login.model.ModelForLogin;
import com.quavinex.tracingroots.member_timeline.editmember.model.ModelForAddMemberInfo;
import com.quavinex.tracingroots.member_timeline.editmember.model.ModelForMemberData;
import com.quavinex.tracingroots.member_timeline.editmember.persenter.EditMemberPersenterCompl;
import com.quavinex.tracingroots.member_timeline.editmember.view.EditMemberView;
import com.quavinex.tracingroots.utility.RetrofitUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the EditMemberView for the presenter, which calls onSetProgressBarVisibility and the
 * three result methods back on this fragment.
 */
public class EditMemberFragment extends Fragment implements EditMemberView {

    public static final String TAG = EditMemberFragment.class.getSimpleName();
    /**
     * Request code for the place picker. onActivityResult tells it apart from the crop library's
     * own request code, and its two checks run independently of each other.
     */
    private final static int PLACE_AUTOCOMPLETE_REQUEST_CODE = 0;
    /**
     * Request code used when asking for the camera permission at view creation.
     */
    private final static int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.date)
    EditText date;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.addphoto)
    Button addphoto;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.birth_location)
    TextView birthLocation;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.photoname)
    TextView photoname;
    @BindView(R.id.start)
    LinearLayout start;
    @BindView(R.id.year)
    EditText year;
    @BindView(R.id.month)
    EditText month;
    @BindView(R.id.death_check)
    CheckBox deathCheck;
    @BindView(R.id.death_location)
    TextView deathLocation;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder bind;
    /**
     * Logged-in user's record, read from preferences. Its first data entry supplies the full name,
     * email and member id sent with each update.
     */
    private ModelForLogin modelForLogin;
    private EditMemberPersenterCompl editMemberPersenterCompl;
    /**
     * Values sent as text parts. The location codes start as "" so the request can be built before
     * any place is picked. is_photoupdate stays "0" until a crop succeeds. is_alive stays "0", the
     * unticked death box, until the member loads or the death box changes.
     */
    private String name_value,
            year_value,
            email_value,
            phone_value,
            check_value,
            birthLocationCode = "",
            deathLocationCode = "",
            is_photoupdate = "0",
            is_alive = "0";
    /**
     * Parsed from the day, month and year fields only when all three are non-empty. They are used
     * just for the range checks; the date that is sent is built from the raw text.
     */
    private int date_value,
            month_value,
            year_value_new,
            year_current;
    /**
     * Stays null until a crop succeeds, and is passed to the presenter as it is.
     */
    private MultipartBody.Part profile_image;
    /**
     * Id of the member being edited, taken from the applicant_id argument. It stays null when no
     * arguments were given, and it is sent back as the first part of the update.
     */
    private String member_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_edit_member, container, false);
        // Binding has to happen first, because every helper called below touches bound views.
        bind = ButterKnife.bind(this, root);
        // Parses the login record that was saved as JSON under login_data.
        modelForLogin = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_data", ""), ModelForLogin.class);

        // Asks for the camera only when it is not granted and no rationale is due; when a
        // rationale would be shown, nothing is requested here.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(((Activity) getContext()),
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(((Activity) getContext()),
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TypefaceUtil.overrideFont(getActivity(), "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(getActivity(), "DEFAULT", "fonts/OpenSans_Regular.ttf");//This will override default font of android
        FontsOverride.setDefaultFont(getActivity(), "MONOSPACE", "fonts/OpenSans_Regular.ttf");//This will override default font of android
        FontsOverride.setDefaultFont(getActivity(), "SERIF", "fonts/OpenSans_Regular.ttf");//This will override default font of android
        FontsOverride.setDefaultFont(getActivity(), "SANS_SERIF", "fonts/OpenSans_Regular.ttf");//This will override default font of android

        Bundle bundle = getArguments();
        if (bundle != null){
            member_id = bundle.getString("applicant_id","");
        }
        // The presenter holds this fragment as its view and is released in onDestroyView.
        editMemberPersenterCompl = new EditMemberPersenterCompl(this);
        // The dialog shown here is hidden again by memberLineSuccess or memberLineServerError.
        editMemberPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        editMemberPersenterCompl.memberShow(member_id);

        // These run before the member data arrives. So checkInvite reads the box's layout state,
        // and the death listener is already in place when memberLineSuccess ticks that box.
        checkInvite();
        checkDeath();
        emailSpaceChecker();
        chageRequestFocus();
        return root;
    }

    @Override
    public void onDestroyView() {
        // The presenter is unsubscribed before the bindings are cleared, because unbind sets every
        // bound view field to null.
        editMemberPersenterCompl.unsubscribe();
        bind.unbind();
        super.onDestroyView();
    }

    private void chageRequestFocus() {

        // Moves focus from day to month to year once a field holds two characters. The listener
        // sees the text before the view handles the current key, so the jump can come on the event
        // after the second character. Returning false leaves each key to the EditText.
        date.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (date.getText().length() == 2) {
                    month.requestFocus();
                }

                return false;
            }
        });

        month.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (month.getText().length() == 2) {
                    year.requestFocus();
                }

                return false;
            }
        });
    }

    /**
     * check_value is set here and in memberLineSuccess, and read from the box again when the form
     * is sent.
     */
    private void checkInvite() {
        Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf");
        checkbox.setTypeface(font1);
        // Runs once at view creation, so the value follows the layout's initial box state until
        // the member loads or the form is sent.
        if (checkbox.isChecked()) {
            check_value = "1";
        } else {
            check_value = "0";
        }

    }

    private void checkDeath() {
        Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf");
        deathCheck.setTypeface(font1);

        // Ticking shows the death location label and sets is_alive to "1"; unticking hides it and
        // sets "0". A setChecked call from memberLineSuccess also fires this listener.
        deathCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deathCheck.isChecked()) {
                    deathLocation.setVisibility(View.VISIBLE);
                    is_alive = "1";
                } else if (!deathCheck.isChecked()) {
                    deathLocation.setVisibility(View.GONE);
                    is_alive = "0";
                }
            }
        });

    }

    private void emailSpaceChecker() {
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any space clears the whole field, not just the space. The empty text that
                // follows fires this method again but passes, so there is no loop.
                String temp_text = s.toString();
                if (temp_text.contains(" ")) {
                    email.setError("Space is not allowed");
                    email.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Attached to these four views by the view binding class.
     */
    @OnClick({R.id.birth_location, R.id.add, R.id.addphoto, R.id.death_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birth_location:
                // Both keys are written before the picker opens, so onActivityResult knows which
                // label to fill; commit writes them synchronously.
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation",1).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location",0).commit();
                getGoogleLocation();
                break;
            case R.id.death_location:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation",0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location",1).commit();
                getGoogleLocation();
                break;
            case R.id.add:
                name_value = name.getText().toString();
                // All three date fields must be non-empty. Otherwise a toast shows and break
                // leaves the switch with nothing sent.
                if (!date.getText().toString().isEmpty() && !month.getText().toString().isEmpty() && !year.getText().toString().isEmpty()) {
                    date_value = Integer.parseInt(date.getText().toString());
                    month_value = Integer.parseInt(month.getText().toString());
                    year_value_new = Integer.parseInt(year.getText().toString());
                    year_current = Calendar.getInstance().get(Calendar.YEAR);
                } else {
                    Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Day and month are checked against 1 to 31 and 1 to 12 only, so values like 31
                // for February pass.
                if (date_value < 1 || date_value > 31) {
                    Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
                } else if (month_value < 1 || month_value > 12) {
                    Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();
                } else if (year_value_new < 0) {
                    Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
                } else {
                    // Built from the raw text, so typing 5, 3 and 1990 gives 1990-3-5, with no
                    // zero padding.
                    year_value = year.getText().toString()+"-"+month.getText().toString()+"-"+date.getText().toString();
                    email_value = email.getText().toString();
                    phone_value = phone.getText().toString();

                    // year_value always holds the two dashes here, so only an empty name reaches
                    // the else branch.
                    if (!name_value.isEmpty() && !year_value.isEmpty()) {
                        // Reads the box again, so a change made after loading is the value sent.
                        check_value = checkbox.isChecked() ? "1" : "0";
                        RequestBody member_idBody  = RequestBody.create(MediaType.parse("text/plain"), member_id);
                        RequestBody naValue = RequestBody.create(MediaType.parse("text/plain"), name_value);
                        RequestBody pnoValue = RequestBody.create(MediaType.parse("text/plain"), phone_value);
                        RequestBody emailValue = RequestBody.create(MediaType.parse("text/plain"), email_value);
                        RequestBody isinvitedValue = RequestBody.create(MediaType.parse("text/plain"), check_value);
                        RequestBody dobValue = RequestBody.create(MediaType.parse("text/plain"), year_value);
                        // Location names come from the labels. Their codes are "" until a place is
                        // picked or a member loads.
                        RequestBody birthlocValue = RequestBody.create(MediaType.parse("text/plain"), birthLocation.getText().toString());
                        RequestBody birthlocationcodesValue = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode);
                        RequestBody deathlocValue = RequestBody.create(MediaType.parse("text/plain"), deathLocation.getText().toString());
                        RequestBody deathlocationcodesValue = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode);
                        RequestBody fullname = RequestBody.create(MediaType.parse("text/plain"), modelForLogin.getApplicant().getData().get(0).getFullname());
                        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), modelForLogin.getApplicant().getData().get(0).getEmail());
                        RequestBody applicantId = RequestBody.create(MediaType.parse("text/plain"), modelForLogin.getApplicant().getData().get(0).getMember_id());
                        RequestBody is_PhotUpdate = RequestBody.create(MediaType.parse("text/plain"), is_photoupdate);
                        RequestBody is_alive_new = RequestBody.create(MediaType.parse("text/plain"), is_alive);
                        editMemberPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                        // The order of the parts follows the presenter's parameter list;
                        // profile_image is null when no photo was cropped.
                        editMemberPersenterCompl.addMemberInfo(member_idBody,naValue, pnoValue, emailValue, dobValue, birthlocValue, birthlocationcodesValue, deathlocValue, deathlocationcodesValue, isinvitedValue, fullname, email, applicantId,profile_image,is_PhotUpdate,is_alive_new);
                    } else {
                        Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.addphoto:
                onSelectImageClick();
                break;
        }
    }

    /**
     * Opens the full-screen Places picker. If Play services is missing or needs repair, a toast
     * says so and nothing opens.
     */
    private void getGoogleLocation() {
        try {
            Intent intent =
                    new PlaceAutocomplete
                            .IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(getActivity());
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            Toast.makeText(getActivity(), "Google Play services is not available", Toast.LENGTH_SHORT).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Toast.makeText(getActivity(), "Google Play services is not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                // The place name fills the label, and the text form of its LatLng becomes the code
                // sent with the form.
                Place place = PlaceAutocomplete.getPlace(getActivity(), data);
                Log.i("this", "Place: " + place.getName() + place.getLatLng());
                // The default of 1 applies only to a key that was never written. onViewClicked
                // writes both keys before every launch, so just one label is filled.
                if (AppController.getInstance().getPreference().getInt("birth_loation",1)==1){
                    birthLocation.setText("" + place.getName());
                    birthLocationCode =String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("death_location",1)==1){
                    deathLocation.setText("" + place.getName());
                    deathLocationCode =String.valueOf(place.getLatLng());
                }


            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(getActivity(), data);
                Log.i("this", "" + status.getStatusMessage());
            }
        }


        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    // The cropped image is read from the Uri's path and sent as a JPEG part named
                    // m_photo, under the file's own name. That name is also shown next to the
                    // photo button.
                    File file_image = new File(resultUri.getPath());
                    RequestBody photoBody = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file_image);
                    profile_image = MultipartBody.Part.createFormData("m_photo", file_image.getName(), photoBody);

                    photoname.setText(""+file_image.getName());

                    if (!profile_image.equals("")){
                        is_photoupdate = "1";
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Shows the library's error text; a result code that matches neither branch
                // changes nothing.
                Toast.makeText(getActivity(), "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onSelectImageClick() {
        // Requests a square crop with a fixed ratio and a 1000 by 1000 output. Starting it with
        // this fragment routes the result to this fragment's onActivityResult.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle("My Crop")
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setCropMenuCropButtonTitle("Done")
                .setRequestedSize(1000, 1000)
                .setFixAspectRatio(true)
                .start(getContext(), this);
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The visibility argument is not read: each call shows the dialog, and the result
        // callbacks hide it.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void memberLineServerError(String message) {
        // Hides the dialog and shows the server's message; the form keeps its values.
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void memberLineSuccess(ModelForMemberData modelForMemberData) {
        AppController.getInstance().hideProgressDialog();
        // The form is filled only when the status is "true", in any case; otherwise it stays as it
        // is.
        if (modelForMemberData.getStatus().equalsIgnoreCase("true")){
            ModelForMemberData.ProfileBean member = modelForMemberData.getProfile();
            name.setText(member.getMember_name());

            String dob = member.getDob();
            if (!dob.equalsIgnoreCase("")) {
                // The dob is read as year-month-day, so 1990-03-05 splits into 1990, 03 and 05 for
                // the year, month and day fields. That is the same order the add button sends.
                String separated[] = dob.split("-");
                date.setText(separated[2]);
                month.setText(separated[1]);
                year.setText(separated[0]);
            }

            email.setText(member.getEmail());
            phone.setText(member.getMobile_no());
            birthLocation.setText(member.getBirth_location_name());
            birthLocationCode = member.getBirth_location_codes();
            // Copied as the server sent it, so it holds even when the death box is not ticked
            // below.
            is_alive = member.getIs_alive();

            if (member.getIs_alive().equalsIgnoreCase("1")){
                // Ticking the box fires the checkDeath listener, which shows the death location
                // label and sets is_alive to "1".
                deathCheck.setChecked(true);
                deathLocation.setText(member.getDeath_location_name());
                deathLocationCode = member.getDeath_location_codes();
            }

            if (member.getIs_invited().equalsIgnoreCase("1")){
                checkbox.setChecked(true);
                // Ticks the box for an invited member; the box is read when the form is sent.
                check_value = member.getIs_invited();
            }

        }

    }

    @Override
    public void addMemberInfoSuccess(ModelForAddMemberInfo modelForAddMemberInfo) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getActivity(), modelForAddMemberInfo.getMessage(), Toast.LENGTH_LONG).show();
        // The activity finishes only when the server reports success; on failure the form stays
        // open with its values.
        if (modelForAddMemberInfo.isStatus()){
            getActivity().finish();
        }
    }
}
