/*
 * Collects one or two family members for the applicant id passed in the fragment arguments, and
 * submits them as multipart form parts through AddIndividualPersenterCompl, which answers through
 * the AddIndividualView callbacks at the end of the class. Loading starts with a request for the
 * relationship list, which fills the spinner, and the chosen relation decides the flow. Son,
 * Daughter or Partner shows the add button, which sends a single member; Son or Daughter first
 * fetches the member list so a partner can be picked. Mother or Father shows next, which validates
 * the first form and reveals a second form for the other parent, and addNew then sends both
 * parents in one call. Photo crops and place picks come back through onActivityResult, and shared
 * preference keys written before each launch record which of the two forms started them. Each
 * presenter call is preceded by setProgressBarVisiblity, and each callback hides the app's
 * progress dialog.
 */
package com.quavinex.tracingroots.member_timeline.add_individual_member;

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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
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
import com.quavinex.tracingroots.member_timeline.MemberTimeline;
import com.quavinex.tracingroots.member_timeline.adapter.PatnerAdapter;
import com.quavinex.tracingroots.member_timeline.model.ModelForAddIndividulaMember;
import com.quavinex.tracingroots.member_timeline.model.ModelForMemberTimeline;
import com.quavinex.tracingroots.member_timeline.model.ModelForPatner;
import com.quavinex.tracingroots.member_timeline.model.ModelForRelationShip;
import com.quavinex.tracingroots.member_timeline.presenter.AddIndividualPersenterCompl;
import com.quavinex.tracingroots.member_timeline.view.AddIndividualView;
import com.quavinex.tracingroots.utility.RetrofitUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the AddIndividualView handed to the presenter in onCreateView. Unsuffixed views feed
 * the first member's values and their "1"-suffixed twins feed the second member's values.
 */
public class AddIndividualFragment extends Fragment implements
        AddIndividualView {
    /**
     * The partner picker dialog, kept as a field so the click listeners created in
     * memberLineSuccess can dismiss it.
     */
    private AlertDialog alertDil;
    private AlertDialog alert11;
    /**
     * Partners of the applicant, cleared and refilled by memberLineSuccess each time the member
     * list arrives, then handed to PatnerAdapter for the picker.
     */
    List<ModelForPatner> patnerList = new ArrayList<>();
    /**
     * Request code for the place picker. Crop results arrive under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, and onActivityResult tells the two apart by
     * these codes.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    public static final String TAG = "AddIndividualFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backarrow)
    ImageView backarrow;
    @BindView(R.id.name) EditText name;
    @BindView(R.id.name1) EditText name1;
    @BindView(R.id.date) EditText date;
    @BindView(R.id.date1) EditText date1;
    @BindView(R.id.month) EditText month;
    @BindView(R.id.month1) EditText month1;
    @BindView(R.id.year) EditText year;
    @BindView(R.id.year1) EditText year1;
    @BindView(R.id.phone) EditText phone;
    @BindView(R.id.phone1) EditText phone1;
    @BindView(R.id.email) EditText email;
    @BindView(R.id.email1) EditText email1;
    @BindView(R.id.photoname) TextView photoname;
    @BindView(R.id.photoname1) TextView photoname1;
    @BindView(R.id.birth_location) TextView birthLocation;
    @BindView(R.id.birth_location1) TextView birthLocation1;
    @BindView(R.id.death_location) TextView deathLocation;
    @BindView(R.id.death_location1) TextView deathLocation1;
    @BindView(R.id.add) Button add;
    @BindView(R.id.addphoto) Button addphoto;
    @BindView(R.id.addphoto1) Button addphoto1;
    /**
     * Filled by setRelationType. Its selection sets relation_name and relationcode and picks which
     * action buttons are visible.
     */
    @BindView(R.id.relationship) Spinner relationship;
    /**
     * Only a label for the second form, set by setMemberValidationForALL to the parent opposite
     * the first form's relation.
     */
    @BindView(R.id.relationship1) TextView relationship1;
    @BindView(R.id.checkbox) CheckBox checkbox;
    @BindView(R.id.checkbox1) CheckBox checkbox1;
    @BindView(R.id.death_check) CheckBox deathCheck;
    @BindView(R.id.death_check1) CheckBox deathCheck1;
    /**
     * First form, hidden once next passes validation.
     */
    @BindView(R.id.lay1) ScrollView lay1;
    /**
     * Second form, shown in place of lay1 for the two-parent flow.
     */
    @BindView(R.id.lay2) ScrollView lay2;
    @BindView(R.id.addNew) Button addNew;
    @BindView(R.id.next) Button next;


    /**
     * Invite flag of the first member, as the string "1" or "0", recomputed from checkbox just
     * before each submit.
     */
    private String check_value = "0";
    /**
     * Id the members are added for, read from the "add_individual_id" argument. It stays null when
     * the fragment has no arguments, and becomes "" when the bundle lacks that key.
     */
    private String applicant_id;
    private ArrayAdapter<String> spinnerRelationAdapter;
    /**
     * Spinner entries: a placeholder at index 0, then one name per relation, so spinner position p
     * maps to relation p - 1.
     */
    List<String> relationshipList = new ArrayList<>();

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 2;
    /**
     * Photo part for the first form. It is null until a slot 1 crop succeeds, and a later crop for
     * the same slot replaces it.
     */
    private MultipartBody.Part profile_image;
    /**
     * Photo part for the second form, filled the same way from slot 2 crops.
     */
    private MultipartBody.Part profile_image1;
    /**
     * Parts placed in the father and mother photo slots at submit time. Which form's part lands in
     * which slot depends on relation_name when the request is built.
     */
    private MultipartBody.Part fprofile;
    private MultipartBody.Part mprofile;
    private AddIndividualPersenterCompl addIndividualPersenterCompl;
    private Unbinder unbinder;

    /**
     * relation_name is "" while the placeholder is chosen, and otherwise drives button visibility
     * and the parent order in addMember. patner_id stays "" until a partner is picked. name_value,
     * phone_value, email_value and year_value hold the first form's values, saved by the
     * validation methods and reused by addMember.
     */
    private String  relation_name = "", year_value = "",year_value1 = "", email_value1 = "", phone_value1 = "", name_value,
            phone_value, email_value, patner_id = "",relationcode;
    private boolean status = true;
    private List<ModelForMemberTimeline.MemberBean.DataBean> dataBeans = new ArrayList<>();
    private String relation_name1,name_value1,check_value1 = "0";
    /**
     * String form of the picked place's LatLng for each form, "" until a place is chosen there.
     */
    private String birthLocationCode = "",birthLocationCode1 = "";
    private String deathLocationCode = "",deathLocationCode1 = "";
    /**
     * Gender of the "Self" member, assigned only in memberLineSuccess. Every request sends it, as
     * "" if that callback never ran.
     */
    private String gender = "";
    /**
     * Parsed day, month and year of the first form, filled only when all three text fields are
     * non-empty.
     */
    private int date_value,month_value,year_value_new;
    /**
     * Parsed day, month and year of the second form, filled under the same rule by addMember.
     */
    private int date_value1,month_value1,year_value_new1;
    private int year_current,year_current1;
    private List<String> relationshipCode = new ArrayList<>();
    /**
     * isLive values sent for the first and second form: "1" while that form's death box is
     * checked, "0" otherwise.
     */
    private String mislive = "0",fislive = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_individual,
                container, false);
        // Binding must come before any view is used below. The Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        // Requested only when camera access is not yet granted. ActivityCompat delivers the answer
        // to the host activity under MY_PERMISSIONS_REQUEST_CAMERA, not to this fragment.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA)

                != PackageManager.PERMISSION_GRANTED) {

            // Ask for the permission only when no explanation is due
            if (!ActivityCompat.shouldShowRequestPermissionRationale(((Activity) getContext()),
                    Manifest.permission.CAMERA)) {

                ActivityCompat.requestPermissions(((Activity) getContext()),
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            }

        }

        // On API 24 and up, StrictMode's disableDeathOnFileUriExposure is looked up by name and
        // invoked on the class. If the lookup or the call throws, the stack trace is printed and
        // setup goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Passes the bundled OpenSans asset to TypefaceUtil and FontsOverride for each default
        // typeface name, and sets it on the first invite checkbox directly.
        TypefaceUtil.overrideFont(getActivity(), "SERIF", "fonts/OpenSans_Regular.ttf");

        FontsOverride.setDefaultFont(getActivity(), "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(getActivity(), "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(getActivity(), "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(getActivity(), "SANS_SERIF", "fonts/OpenSans_Regular.ttf");

        checkbox.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/OpenSans_Regular.ttf"));


        // Created with this fragment as its view, before the first request below and before any
        // click can reach the presenter.
        addIndividualPersenterCompl = new AddIndividualPersenterCompl(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            applicant_id = bundle.getString("add_individual_id", "");
        }
        // Listener setup. checkInvite and checkeditems read the checkboxes once, here, while the
        // view is still being created.
        emailSpaceChecker();
        chageRequestFocus();
        checkeditems();
        checkInvite();
        checkDeath();
        Log.e("this", "ADD Member ID ::" + applicant_id);
        // Shows the progress dialog, then asks for the relation list; addIndividualSuccess fills
        // the spinner from the reply.
        addIndividualPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        addIndividualPersenterCompl.getRelationShip(applicant_id);
        return rootView;
    }

    /**
     * Opens the cropper with guidelines, a rectangle shape and a fixed aspect ratio, asking for a
     * 1000 by 1000 result. start(getContext(), this) routes the result to this fragment's
     * onActivityResult, where the "profile_image" preference picks the form.
     */
    public void onSelectImageClick() {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle("My Crop")
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setCropMenuCropButtonTitle("Done")
                .setRequestedSize(1000, 1000)
                .setFixAspectRatio(true)
                .start(getContext(), this);

    }

    /**
     * Wires both death boxes. Each listener reads isChecked rather than its boolean argument,
     * toggles the matching death location field and sets mislive or fislive.
     */
    private void checkDeath() {
        deathCheck.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/OpenSans_Regular.ttf"));

        deathCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking hides the field and resets the flag, but leaves any picked death
                // place text and its code, and both are still sent.
                if (deathCheck.isChecked()){
                    deathLocation.setVisibility(View.VISIBLE);
                    mislive = "1";

                }else if (!deathCheck.isChecked()){
                    deathLocation.setVisibility(View.GONE);
                    mislive = "0";

                }
            }
        });

        deathCheck1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/OpenSans_Regular.ttf"));

        // Same toggle for the second form, driving deathLocation1 and fislive.
        deathCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (deathCheck1.isChecked()){
                    deathLocation1.setVisibility(View.VISIBLE);
                    fislive = "1";

                }else if (!deathCheck1.isChecked()){
                    deathLocation1.setVisibility(View.GONE);
                    fislive = "0";

                }
            }
        });
    }

    /**
     * Reads each invite box once, at call time; addMember and setMemberValidation read them again
     * when the form is sent.
     */
    private void checkInvite() {
        checkbox.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/OpenSans_Regular.ttf"));
        if (checkbox.isPressed())
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        // A box already checked at this point shows the warning and sets the flag to "1";
        // otherwise the flag is "0".
        if (checkbox.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value = "1";
        } else {
            check_value = "0";
        }
        checkbox1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/OpenSans_Regular.ttf"));
        if (checkbox1.isPressed())
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        if (checkbox1.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value1= "1";
        } else {
            check_value1 = "0";
        }
    }

    /**
     * Moves focus from day to month and from month to year once a field holds two characters, for
     * both forms.
     */
    private void chageRequestFocus() {
        date.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // The length is read whenever a key event reaches the field. Returning false
                // leaves the event to the EditText, so the key still types or deletes. The year
                // fields have no listener, so focus stays there.
                if (date.getText().length() == 2) //size as per your requirement
                {
                    month.requestFocus();
                }
                return false;
            }
        });

        month.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (month.getText().length() == 2) //size as per your requirement
                {
                    year.requestFocus();
                }
                return false;
            }
        });

        date1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (date1.getText().length() == 2) //size as per your requirement
                {
                    month1.requestFocus();
                }
                return false;
            }
        });

        month1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (month1.getText().length() == 2) //size as per your requirement
                {
                    year1.requestFocus();
                }
                return false;
            }
        });
    }

    private void emailSpaceChecker() {
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any space wipes the whole field, not just the space. The setText("") call
                // re-enters this watcher with empty text, which holds no space, so it stops after
                // one round.
                if (charSequence.toString().contains(" ")) {
                    email.setError("Space is not allowed");
                    email.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        email1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule for the second form's email.
                if (charSequence.toString().contains(" ")) {
                    email1.setError("Space is not allowed");
                    email1.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fills the spinner from the relationship reply and maps each selection to relation_name and
     * relationcode, then shows the buttons for that relation's flow.
     */
    private void setRelationType(final ModelForRelationShip.RelationshipBean relation) {
        final List<ModelForRelationShip.RelationshipBean.DataBean> data = relation.getData();
        // The placeholder is added before the names, which is why positions are shifted by one
        // below.
        relationshipList.add("Choose Relation");
        for (ModelForRelationShip.RelationshipBean.DataBean dataBean : data) {
            relationshipList.add(dataBean.getRelation_name());
            // relationshipCode gets the codes without a placeholder, so its index i matches data,
            // not the spinner.
            relationshipCode.add(dataBean.getRelation_code());
        }

        spinnerRelationAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner, R.id.textSpinner, relationshipList);
        relationship.setAdapter(spinnerRelationAdapter);
        relationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder clears relation_name only. relationcode keeps the last
                // chosen code, and button visibility stays as it was.
                if (position == 0){
                    relation_name = "";
                }else {
                    // Example: with data [Father, Mother], spinner position 2 reads data index 1,
                    // giving Mother and its code. Names are matched below ignoring case, and a
                    // relation with any other name changes no buttons.
                    relation_name = String.valueOf(data.get(relationship.getSelectedItemPosition() - 1).getRelation_name());
                    relationcode = String.valueOf(data.get(relationship.getSelectedItemPosition() - 1).getRelation_code());
                    // Son or Daughter sends a single member through add, so the partner list is
                    // fetched at once for the picker.
                    if (relation_name.equalsIgnoreCase("Daughter") || relation_name.equalsIgnoreCase("Son")) {
                        add.setVisibility(View.VISIBLE);
                        next.setVisibility(View.GONE);
                        addNew.setVisibility(View.GONE);
                        selectPatnerForList();
                    }
                    // Mother or Father uses the two-step flow: next validates this form and then
                    // opens the second form.
                    if (relation_name.equalsIgnoreCase("Mother") || relation_name.equalsIgnoreCase("Father")){
                        add.setVisibility(View.GONE);
                        next.setVisibility(View.VISIBLE);
                        addNew.setVisibility(View.GONE);
                    }
                    // Partner sends a single member through add, without fetching the partner
                    // list.
                    if (relation_name.equalsIgnoreCase("Partner")){
                        add.setVisibility(View.VISIBLE);
                        next.setVisibility(View.GONE);
                        addNew.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Each call requests the member list again. The reply goes to memberLineSuccess, which builds
     * the partner picker.
     */
    private void selectPatnerForList() {
        addIndividualPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        addIndividualPersenterCompl.memberShow(applicant_id);
    }

    /**
     * Repeats the first-box half of checkInvite. Both run once in onCreateView, so check_value
     * ends with the same value either way.
     */
    private void checkeditems() {
        if (checkbox.isPressed())
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        if (checkbox.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value = "1";
        } else {
            check_value = "0";
        }
    }

    @Override
    public void onDestroyView() {
        // Presenter work is stopped before the views are unbound, since its callbacks touch those
        // views.
        addIndividualPersenterCompl.unsubscribe();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * date, month and year are bound here but have no case below, so clicks on them do nothing in
     * this method.
     */
    @OnClick({R.id.backarrow, R.id.date, R.id.month, R.id.year, R.id.add, R.id.next, R.id.addNew, R.id.birth_location,
            R.id.death_location, R.id.birth_location1, R.id.death_location1, R.id.addphoto, R.id.addphoto1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Validates the first form and sends it as a single member.
                setMemberValidation();
                break;
            case R.id.addNew:
                // Validates the second form and sends both parents together.
                addMember();
                break;
            case R.id.next:
                // Only validates the first form and reveals the second; nothing is sent until
                // addNew.
                setMemberValidationForALL();
                break;
            case R.id.addphoto:
                // Records slot 1 under "profile_image" before the crop starts, so getImage can
                // tell which form the cropped picture belongs to.
                AppController.getInstance().getPreferenceEditor().putInt("profile_image", 1).commit();
                onSelectImageClick();
                break;
            case R.id.addphoto1:
                AppController.getInstance().getPreferenceEditor().putInt("profile_image", 2).commit();
                onSelectImageClick();
                break;
            case R.id.backarrow:
                // CLEAR_TOP with SINGLE_TOP returns to an existing MemberTimeline in the task,
                // finishing the activities above it rather than stacking a new copy.
                Intent intent = new Intent(getActivity(), MemberTimeline.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.birth_location:
                // Each location click writes both keys, setting the unused one to 0, so only one
                // branch in onActivityResult matches. Example: death_location1 stores
                // "birth_loation" 0 and "death_location" 2, so only deathLocation1 is filled. The
                // key spelling matches the reads in onActivityResult.
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 1).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
                getGoogleLocation();
                break;
            case R.id.birth_location1:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 2).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
                getGoogleLocation();
                break;
            case R.id.death_location:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 1).commit();
                getGoogleLocation();
                break;
            case R.id.death_location1:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 2).commit();
                getGoogleLocation();
                break;
        }
    }

    /**
     * Launches Google Places autocomplete full screen under request code 1. If Play services is
     * missing or needs repair, the same toast is shown and nothing starts.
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
        // Handles the place picker and the cropper. Both request codes are checked separately, and
        // any other code is ignored.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(getActivity(), data);
                Log.i(TAG, "Place: " + place.getName() + place.getLatLng());
                // Both keys default to 1 when absent, but every location click writes both keys
                // before launching, so the stored slot numbers decide the field.
                if (AppController.getInstance().getPreference().getInt("birth_loation", 1) == 1) {
                    birthLocation.setText("" + place.getName());
                    birthLocationCode = String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("birth_loation", 1) == 2) {
                    birthLocation1.setText("" + place.getName());
                    birthLocationCode1 = String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("death_location", 1) == 1) {
                    deathLocation.setText("" + place.getName());
                    deathLocationCode = String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("death_location", 1) == 2) {
                    deathLocation1.setText("" + place.getName());
                    deathLocationCode1 = String.valueOf(place.getLatLng());
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(getActivity(), data);
                Log.i(TAG, "" + status.getStatusMessage());

            }
        }
        // result is read before the result code is checked, and its error text is used only for
        // the failure toast.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    // Only the path of the returned Uri is used to open the cropped file, which
                    // getImage wraps as a JPEG part.
                    File file = new File(resultUri.getPath());
                    getImage(file);
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(getActivity(), "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Slot 1 uploads as form part "m_photo", and slot 2 as "f_photo", swapped when the first form
     * is the Father. The file name is shown next to the button.
     */
    private void getImage(File file) {
        // A missing key counts as slot 1. Example: with the first form set to Father, a slot 1
        // crop yields part "f_photo" and a slot 2 crop yields "m_photo"; for any other relation it
        // is the reverse.
        if (AppController.getInstance().getPreference().getInt("profile_image", 1) == 1) {
            RequestBody requestBody = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file);
            profile_image = MultipartBody.Part.createFormData(relation_name.equalsIgnoreCase("Father") ? "f_photo" : "m_photo", file.getName(), requestBody);
            photoname.setText("" + file.getName());
        }
        if (AppController.getInstance().getPreference().getInt("profile_image", 1) == 2) {
            RequestBody requestBody = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file);
            profile_image1 = MultipartBody.Part.createFormData(relation_name.equalsIgnoreCase("Father") ? "m_photo" : "f_photo", file.getName(), requestBody);
            photoname1.setText("" + file.getName());
        }
    }

    /**
     * Validates the second form and sends both parents in one addAllMember call. It relies on next
     * having already validated the first form and saved its values.
     */
    private void addMember() {
        name_value1 = name1.getText().toString();
        email_value1 = email1.getText().toString();
        phone_value1 = phone1.getText().toString();
        // All three date fields must be non-empty; otherwise a toast shows and the method returns
        // with nothing else changed.
        if (!date1.getText().toString().isEmpty() &&
                !month1.getText().toString().isEmpty() &&
                !year1.getText().toString().isEmpty()) {
            date_value1 = Integer.parseInt(date1.getText().toString());
            month_value1 = Integer.parseInt(month1.getText().toString());
            year_value_new1 = Integer.parseInt(year1.getText().toString());
            year_current1 = Calendar.getInstance().get(Calendar.YEAR);

        } else {
            Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
            return;
        }

        // Day 1 to 31, month 1 to 12 and a year that is not negative pass.
        if (date_value1 < 1 || date_value1 > 31) {
            Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
            addNew.setEnabled(true);

        } else if (month_value1 < 1 || month_value1 > 12) {
            addNew.setEnabled(true);
            Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();

        } else if (year_value_new1 < 0) {
            add.setEnabled(true);
            Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
        } else {
            // Joins the raw text, so "5", "07" and "1950" give "5-07-1950". The result always
            // contains two dashes and is never empty, so only the name check can fail below.
            year_value1 = date1.getText().toString() + "-" + month1.getText().toString() + "-" + year1.getText().toString();
            if (!name_value1.isEmpty() && !year_value1.isEmpty()) {
                // Both invite flags are recomputed here, so the boxes' state at send time wins
                // over the value read during setup.
                check_value = checkbox.isChecked() ? "1" : "0";
                check_value1 = checkbox1.isChecked() ? "1" : "0";

                // Mother chosen first: the first form is sent as the mother and the second as the
                // father. The argument order is mother group, father group, gender, mother and
                // father invite flags, mother and father isLive values, then the mother and father
                // photos.
                if (relation_name.equalsIgnoreCase("Mother")){
                    // name_value, phone_value, email_value and year_value come from the earlier
                    // setMemberValidationForALL call and are not read again here.
                    RequestBody mname = RequestBody.create(MediaType.parse("text/plain"), name_value);
                    RequestBody mphone = RequestBody.create(MediaType.parse("text/plain"), phone_value);
                    RequestBody memail = RequestBody.create(MediaType.parse("text/plain"), email_value);
                    RequestBody mcheck_value = RequestBody.create(MediaType.parse("text/plain"), check_value);
                    RequestBody myear_value = RequestBody.create(MediaType.parse("text/plain"), year_value);
                    RequestBody mbirthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation.getText().toString());
                    RequestBody mbirthLocationCode = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode);
                    RequestBody mdeathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation.getText().toString());
                    RequestBody mdeathLocationCode = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode);
                    RequestBody misLive = RequestBody.create(MediaType.parse("text/plain"), mislive);
                    // The first form's part, named "m_photo" by getImage because the relation is
                    // not Father.
                    mprofile = profile_image;

                    RequestBody fname = RequestBody.create(MediaType.parse("text/plain"), name_value1);
                    RequestBody fphone = RequestBody.create(MediaType.parse("text/plain"), phone_value1);
                    RequestBody femail = RequestBody.create(MediaType.parse("text/plain"), email_value1);
                    RequestBody fcheck_value = RequestBody.create(MediaType.parse("text/plain"), check_value1);
                    RequestBody fyear_value = RequestBody.create(MediaType.parse("text/plain"), year_value1);
                    RequestBody fbirthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation1.getText().toString());
                    RequestBody fbirthLocationCode = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode1);
                    RequestBody fdeathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation1.getText().toString());
                    RequestBody fdeathLocationCode = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode1);
                    RequestBody fisLive = RequestBody.create(MediaType.parse("text/plain"), fislive);
                    fprofile = profile_image1;

                    // Applicant id and gender are shared by both parents and built once per
                    // request.
                    RequestBody applicant_id_value = RequestBody.create(MediaType.parse("text/plain"), applicant_id);
                    RequestBody gender_value = RequestBody.create(MediaType.parse("text/plain"), gender);

                    addIndividualPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                    addIndividualPersenterCompl.addAllMember(applicant_id_value, mname, mphone, memail, myear_value, mbirthLocation, mbirthLocationCode, mdeathLocation, mdeathLocationCode,
                                fname, fphone, femail, fyear_value, fbirthLocation, fbirthLocationCode, fdeathLocation, fdeathLocationCode, gender_value, mcheck_value, fcheck_value,
                                misLive, fisLive, mprofile, fprofile);
                }else {
                    // Here the first form is the Father, or any relation other than Mother, so the
                    // second form's values are built first and passed in the slots the Mother
                    // branch uses for the first form.
                    RequestBody fname = RequestBody.create(MediaType.parse("text/plain"), name_value1);
                    RequestBody fphone = RequestBody.create(MediaType.parse("text/plain"), phone_value1);
                    RequestBody femail = RequestBody.create(MediaType.parse("text/plain"), email_value1);
                    RequestBody fcheck_value = RequestBody.create(MediaType.parse("text/plain"), check_value1);
                    RequestBody fyear_value = RequestBody.create(MediaType.parse("text/plain"), year_value1);
                    RequestBody fbirthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation1.getText().toString());
                    RequestBody fbirthLocationCode = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode1);
                    RequestBody fdeathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation1.getText().toString());
                    RequestBody fdeathLocationCode = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode1);
                    RequestBody fisLive = RequestBody.create(MediaType.parse("text/plain"), fislive);
                    // The swap applies to photos as well. mprofile takes the second form's part,
                    // which getImage names "m_photo" because in this branch that form holds the mother.
                    mprofile = profile_image1;
                    // First form values, passed in the second slot group.
                    RequestBody mname = RequestBody.create(MediaType.parse("text/plain"), name_value);
                    RequestBody mphone = RequestBody.create(MediaType.parse("text/plain"), phone_value);
                    RequestBody memail = RequestBody.create(MediaType.parse("text/plain"), email_value);
                    RequestBody mcheck_value = RequestBody.create(MediaType.parse("text/plain"), check_value);
                    RequestBody myear_value = RequestBody.create(MediaType.parse("text/plain"), year_value);
                    RequestBody mbirthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation.getText().toString());
                    RequestBody mbirthLocationCode = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode);
                    RequestBody mdeathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation.getText().toString());
                    RequestBody mdeathLocationCode = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode);
                    RequestBody misLive = RequestBody.create(MediaType.parse("text/plain"), mislive);
                    // fprofile takes the first form's part, which getImage names "f_photo" when
                    // the first form is the Father.
                    fprofile = profile_image;
                    RequestBody applicant_id_value = RequestBody.create(MediaType.parse("text/plain"), applicant_id);
                    RequestBody gender_value = RequestBody.create(MediaType.parse("text/plain"), gender);
                    addIndividualPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                    // By position, the second form fills the mother slots and the first form fills
                    // the father slots, mirroring the Mother branch call.
                    addIndividualPersenterCompl.addAllMember(applicant_id_value, fname, fphone, femail, fyear_value, fbirthLocation, fbirthLocationCode, fdeathLocation, fdeathLocationCode,
                            mname, mphone, memail, myear_value, mbirthLocation, mbirthLocationCode, mdeathLocation, mdeathLocationCode, gender_value,
                             fcheck_value, mcheck_value, fisLive, misLive, mprofile, fprofile);
                }


            } else {
                // Reached when the second form's name is empty.
                Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Validates the first form for the two-parent flow without sending anything. On success it
     * saves year_value, email_value and phone_value for addMember, hides lay1, and shows lay2 and
     * the addNew button.
     */
    private void setMemberValidationForALL() {
        name_value = name.getText().toString();
        if (!date.getText().toString().isEmpty() &&
                !month.getText().toString().isEmpty() &&
                !year.getText().toString().isEmpty()) {
            date_value = Integer.parseInt(date.getText().toString());
            month_value = Integer.parseInt(month.getText().toString());
            year_value_new = Integer.parseInt(year.getText().toString());
            year_current = Calendar.getInstance().get(Calendar.YEAR);
        } else {
            Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checks run in order day, month, year and stop at the first failure, each with its own
        // toast.
        if (date_value < 1 || date_value > 31) {
            Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
            add.setEnabled(true);

        } else if (month_value < 1 || month_value > 12) {
            add.setEnabled(true);
            Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();

        } else if (year_value_new < 0) {
            add.setEnabled(true);
            Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
        } else {
            // Same joining as in addMember: "12", "3" and "1960" give "12-3-1960", so only an
            // empty name fails the check below.
            year_value = date.getText().toString() + "-" + month.getText().toString() + "-" + year.getText().toString();
            email_value = email.getText().toString();
            phone_value = phone.getText().toString();
            if (!name_value.isEmpty() && !year_value.isEmpty()) {
                    lay1.setVisibility(View.GONE);
                    lay2.setVisibility(View.VISIBLE);
                // Father first means the second form is labelled Mother; any other relation labels
                // it Father.
                if (relation_name.equalsIgnoreCase("Father")){
                    relationship1.setText("Mother");
                }else {
                    relationship1.setText("Father");
                }
                    addNew.setVisibility(View.VISIBLE);

            } else {


                Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Validates the first form and sends it as one member with the partner id, relation code,
     * isLive value and photo, for the flow behind the add button.
     */
    private void setMemberValidation() {
        name_value = name.getText().toString();
        if (!date.getText().toString().isEmpty() &&
                !month.getText().toString().isEmpty() &&
                !year.getText().toString().isEmpty()) {
            date_value = Integer.parseInt(date.getText().toString());
            month_value = Integer.parseInt(month.getText().toString());
            year_value_new = Integer.parseInt(year.getText().toString());
            year_current = Calendar.getInstance().get(Calendar.YEAR);
        } else {
            Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
            return;
        }

        if (date_value < 1 || date_value > 31) {
            Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
            add.setEnabled(true);

        } else if (month_value < 1 || month_value > 12) {
            add.setEnabled(true);
            Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();

        } else if (year_value_new < 0) {
            add.setEnabled(true);
            Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
        } else {
            year_value = date.getText().toString() + "-" + month.getText().toString() + "-" + year.getText().toString();
            email_value = email.getText().toString();
            phone_value = phone.getText().toString();
            if (!name_value.isEmpty() && !year_value.isEmpty()) {

                // The invite flag is recomputed at send time, as in addMember.
                check_value = checkbox.isChecked() ? "1" : "0";
                RequestBody mname = RequestBody.create(MediaType.parse("text/plain"), name_value);
                RequestBody mphone = RequestBody.create(MediaType.parse("text/plain"), phone_value);
                RequestBody memail = RequestBody.create(MediaType.parse("text/plain"), email_value);
                RequestBody mcheck_value = RequestBody.create(MediaType.parse("text/plain"), check_value);
                RequestBody myear_value = RequestBody.create(MediaType.parse("text/plain"), year_value);
                RequestBody mbirthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation.getText().toString());
                RequestBody mbirthLocationCode = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode);
                RequestBody mdeathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation.getText().toString());
                RequestBody mdeathLocationCode = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode);
                RequestBody mapplicant_id = RequestBody.create(MediaType.parse("text/plain"), applicant_id);
                RequestBody mgender = RequestBody.create(MediaType.parse("text/plain"), gender);
                // patner_id stays "" unless a partner is tapped in the memberLineSuccess dialog.
                RequestBody mpatner_id = RequestBody.create(MediaType.parse("text/plain"), patner_id);
                // relationcode comes from the last non-placeholder spinner selection.
                RequestBody mrelationcode = RequestBody.create(MediaType.parse("text/plain"), relationcode);
                RequestBody misLive = RequestBody.create(MediaType.parse("text/plain"), mislive);
                // Sends the first form's photo part, or null if no slot 1 crop succeeded. Its form
                // name was chosen by getImage from relation_name at crop time.
                mprofile = profile_image;
                addIndividualPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
                addIndividualPersenterCompl.addMember(mapplicant_id, mgender, mname, mphone, memail, myear_value, mbirthLocation, mbirthLocationCode, mdeathLocation, mdeathLocationCode, mpatner_id, mrelationcode, mcheck_value, misLive, mprofile);
            } else {
                Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Hides the progress dialog and shows the presenter's error text as a long toast.
     */
    @Override
    public void addIndividualServerError(String errorMsg) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Only a status of "true", in any case, fills the spinner; any other status leaves it empty
     * with no message.
     */
    @Override
    public void addIndividualSuccess(ModelForRelationShip response) {
        AppController.getInstance().hideProgressDialog();
        if (response.getStatus().equalsIgnoreCase("true")){
            setRelationType(response.getRelationship());
        }


    }

    /**
     * Ignores the visibility argument and always shows the app's progress dialog; the result
     * callbacks hide it.
     */
    @Override
    public void onSetProgressBarVisiblity(int visiblity) {
        AppController.getInstance().showProgressDialog(getActivity());
    }

    /**
     * On success shows the server message and finishes the host activity. On a false status only
     * the dialog is hidden, and the form stays open.
     */
    @Override
    public void addIndividualMemberSuccess(ModelForAddIndividulaMember response) {
        AppController.getInstance().hideProgressDialog();
        if (response.isStatus()){
            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
            getActivity().finish();
        }
    }

    /**
     * Same handling as addIndividualMemberSuccess: finish on success, otherwise only hide the
     * dialog.
     */
    @Override
    public void addMemberSuccess(ModelForAddIndividulaMember response) {
        AppController.getInstance().hideProgressDialog();
        if (response.isStatus()){
            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
            getActivity().finish();
        }
    }

    /**
     * Builds the partner picker from the member list: matching members become entries, and the
     * "Self" member supplies gender for later requests.
     */
    @Override
    public void memberLineSuccess(ModelForMemberTimeline response) {
        AppController.getInstance().hideProgressDialog();
        if (response.getStatus().equalsIgnoreCase("true")){
            List<ModelForMemberTimeline.MemberBean.DataBean> data = response.getMember().getData();
            patnerList.clear();
            for (ModelForMemberTimeline.MemberBean.DataBean dataBean : data) {
                // Relation code "P" marks a partner, matched ignoring case. patnerList is emptied
                // before each fill.
                if (dataBean.getRelation_code().equalsIgnoreCase("P")){
                    ModelForPatner patner = new ModelForPatner();
                    patner.setMember_name(dataBean.getMember_name());
                    patner.setMember_id(dataBean.getMember_id());
                    patnerList.add(patner);
                }

                // The "Self" match also ignores case; if several members match, the last one's
                // gender wins.
                if (dataBean.getRelation_code().equalsIgnoreCase("Self")){
                    gender = dataBean.getMember_gender();
                    Log.e("this","Gender Self ::"+gender);
                }
            }
            // The dialog cannot be closed by back or an outside touch, so it closes only through a
            // partner pick or the cancel button.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            builder1.setCancelable(false);
            View v = getLayoutInflater().inflate(R.layout.alert_label_patner, null);
            builder1.setView(v);
            alertDil = builder1.create();
            RecyclerView recy = (RecyclerView) v.findViewById(R.id.recy);
            Button cancel = (Button) v.findViewById(R.id.cancel);
            // With no partners the list is hidden, and cancel ends the whole activity, so a child
            // cannot be added.
            if (patnerList.size() == 0) {
                cancel.setVisibility(View.VISIBLE);
                recy.setVisibility(View.GONE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(),"Cannot add child without partner",Toast.LENGTH_LONG).show();
                        alertDil.dismiss();
                        getActivity().finish();
                    }
                });
            }else {
                PatnerAdapter adapter = new PatnerAdapter(getActivity(), patnerList);
                recy.setLayoutManager(new LinearLayoutManager(getActivity()));
                recy.setAdapter(adapter);
                // The listener is set through a static method of PatnerAdapter, not on this
                // adapter instance. A pick stores the member id that setMemberValidation later
                // sends.
                PatnerAdapter.setOnUpdateListener(new PatnerAdapter.OnUpdateListener() {
                    @Override
                    public void onUpdate(String id) {
                        patner_id = id;
                        alertDil.dismiss();
                    }
                });
            }

            alertDil.show();

        }else {
            // Shown when the member list status is not "true"; no dialog is built and patner_id
            // keeps its previous value.
            Toast.makeText(getActivity(),"Please try agin",Toast.LENGTH_LONG).show();
        }
    }
}
