/*
 * Runs a six-step form that gathers the same details for six people and sends them in one
 * multipart request. Each row has a name, a birth date split into day, month and year, an email, a
 * phone, an invite box, a death box, birth and death places, and a photo, and each row has its own
 * panel. Each Next button checks its row, copies the text into fields and swaps to the next panel,
 * while the add button checks the sixth row and calls callAddMember. The place picker and the
 * image cropper are separate activities whose results come back through onActivityResult; before
 * launching either, onViewClicked writes a slot number to shared preferences under
 * "profile_image", "birth_loation" or "death_location", and the result handlers read it to know
 * which row to fill. callAddMember wraps everything in RequestBody values and hands them to
 * AddMemberPresenterCompl, whose callbacks into this view hide the progress dialog and then either
 * finish the activity or show the error.
 */
package com.quavinex.tracingroots.member_timeline.add_member_tree;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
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
import com.quavinex.tracingroots.member_timeline.model.ModelForAddMember;
import com.quavinex.tracingroots.member_timeline.presenter.AddMemberPresenterCompl;
import com.quavinex.tracingroots.member_timeline.view.AddMemberView;
import com.quavinex.tracingroots.utility.RetrofitUtils;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddMemberFragment extends Fragment implements AddMemberView {
    /**
     * Tag for the Log.i calls in onActivityResult, taken from the class's simple name.
     */
    public static final String TAG = AddMemberFragment.class.getSimpleName();
    /**
     * Request code for the place picker. Crop results return with
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE instead, and onActivityResult branches on which
     * of the two arrived.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * First of the six row panels, in the order start, first, second, third, forth, fifth.
     * onCreateView makes it visible and every later step hides it again.
     */
    @BindView(R.id.start)
    LinearLayout start;

    /**
     * Invite box for the first row. callAddMember turns its checked state into "1" or "0" and
     * sends it as is_linked.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * checkbox1 to checkbox5 are the invite boxes for rows two to six, sent as is_father_linked,
     * is_mm_link, is_mf_link, is_fm_link and is_ff_link in that order.
     */
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    /**
     * Each value is "1" or "0", set by checkInvite and read again when the rows are sent.
     */
    String check_value;
    /**
     * check_value1 to check_value5 hold the same "1" or "0" flag for rows two to six, paired with
     * checkbox1 to checkbox5.
     */
    private String check_value1;
    private String check_value2;
    private String check_value3;
    private String check_value4;
    private String check_value5;

    /**
     * Photo button for the first row. Clicking it stores slot 1 under "profile_image" before the
     * cropper opens.
     */
    @BindView(R.id.addphoto)
    Button addphoto;

    /**
     * addphoto1 to addphoto5 store slots 2 to 6, so getImage fills the matching profile_image
     * field.
     */
    @BindView(R.id.addphoto1)
    Button addphoto1;

    @BindView(R.id.addphoto2)
    Button addphoto2;

    @BindView(R.id.addphoto3)
    Button addphoto3;

    @BindView(R.id.addphoto4)
    Button addphoto4;

    @BindView(R.id.addphoto5)
    Button addphoto5;

    /**
     * Built in onCreateView with this fragment as its view, used by callAddMember and unsubscribed
     * in onDestroyView.
     */
    private AddMemberPresenterCompl addMemberPresenterCompl;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Photo parts for the six rows. Each stays null until getImage builds it from a cropped file,
     * and callAddMember passes all six to the presenter, null or not.
     */
    private MultipartBody.Part profile_image;
    private MultipartBody.Part profile_image1;
    private MultipartBody.Part profile_image2;
    private MultipartBody.Part profile_image3;
    private MultipartBody.Part profile_image4;
    private MultipartBody.Part profile_image5;

    /**
     * Next button on the start panel. Its handler validates row one and shows the first panel.
     */
    @BindView(R.id.next)
    Button next;

    /**
     * Last step button. It validates row six and, when that passes, submits every row through
     * callAddMember.
     */
    @BindView(R.id.add)
    Button add;
    /**
     * Shown when Next on the start panel passes, and hidden by each later step.
     */
    @BindView(R.id.first)
    LinearLayout first;


    /**
     * Shown when next2 passes, and hidden by next3 and add.
     */
    @BindView(R.id.third)
    LinearLayout third;


    /**
     * Shown when next3 passes, and hidden by next4 and add.
     */
    @BindView(R.id.forth)
    LinearLayout forth;


    /**
     * next1 to next4 each validate one of rows two to five and move one panel further, from first
     * through forth to fifth.
     */
    @BindView(R.id.next1)
    Button next1;

    @BindView(R.id.next2)
    Button next2;

    @BindView(R.id.next3)
    Button next3;

    @BindView(R.id.next4)
    Button next4;

    /**
     * Shown when next1 passes, and hidden by every later step.
     */
    @BindView(R.id.second)
    LinearLayout second;

    /**
     * Shown when next4 passes. The add handler leaves it visible while the request is sent.
     */
    @BindView(R.id.fifth)
    LinearLayout fifth;


    /**
     * Name of row one. name_value takes its text when Next is pressed, and it must be non-empty
     * for the step to pass.
     */
    @BindView(R.id.name)
    EditText name;
    private String name_value = "";

    /**
     * Day, month and year of row one are separate fields. chageRequestFocus moves focus from day
     * to month to year once a field holds two characters.
     */
    @BindView(R.id.date)
    EditText date;
    /**
     * date_value, month_value and year_value_new hold the day, month and year parsed on Next and
     * feed the range checks. The date that is sent is built from the raw text instead.
     */
    private int date_value, month_value, year_value_new, year_current;

    @BindView(R.id.month)
    EditText month;

    @BindView(R.id.year)
    EditText year;
    /**
     * Birth date of row one as "day-month-year" text, built on Next from the three fields and sent
     * as birth_date.
     */
    private String year_value = "";

    /**
     * Email of row one. emailSpaceChecker empties it when a space appears, and email_value takes
     * its text on Next.
     */
    @BindView(R.id.email)
    EditText email;
    private String email_value = "";

    /**
     * Phone of row one, copied into phone_value on Next with no checks.
     */
    @BindView(R.id.phone)
    EditText phone;
    private String phone_value = "";


    /**
     * Death place for row one. checkDeath shows it only while deathCheck is checked, and clicking
     * it opens the place picker with death slot 1.
     */
    @BindView(R.id.death_location)
    TextView deathLocation;

    /**
     * Birth place for row one. Clicking it opens the place picker with birth slot 1, and the
     * chosen place's name is written here.
     */
    @BindView(R.id.birth_location)
    TextView birthLocation;
    /**
     * Shows the file name of the cropped photo for row one. photoname1 to photoname5 do the same
     * for rows two to six.
     */
    @BindView(R.id.photoname)
    TextView photoname;

    @BindView(R.id.photoname1)
    TextView photoname1;
    @BindView(R.id.photoname2)
    TextView photoname2;
    @BindView(R.id.photoname3)
    TextView photoname3;
    @BindView(R.id.photoname4)
    TextView photoname4;
    @BindView(R.id.photoname5)
    TextView photoname5;
    /**
     * Each value is "0" until its row's death box is checked.
     */
    private String isdeath = "0", isdeath1 = "0", isdeath2 = "0", isdeath3 = "0", isdeath4 = "0", isdeath5 = "0";

    /**
     * Row two's fields follow the same pattern as row one with the suffix 1, and the next1 case
     * reads them.
     */
    @BindView(R.id.name1)
    EditText name1;
    private String name_value1 = "";

    @BindView(R.id.date1)
    EditText date1;
    /**
     * Parsed day, month and year of row two, filled by next1 for its range checks.
     */
    private int date_value1, month_value1, year_value_new1, year_current1;

    @BindView(R.id.month1)
    EditText month1;

    @BindView(R.id.year1)
    EditText year1;
    private String year_value1 = "";

    @BindView(R.id.email1)
    EditText email1;
    private String email_value1 = "";

    @BindView(R.id.phone1)
    EditText phone1;
    private String phone_value1 = "";

    /**
     * Death boxes for the six rows. checkDeath ties each one to its death location field and its
     * isdeath flag.
     */
    @BindView(R.id.death_check)
    CheckBox deathCheck;
    @BindView(R.id.death_check1)
    CheckBox deathCheck1;
    @BindView(R.id.death_check2)
    CheckBox deathCheck2;
    @BindView(R.id.death_check3)
    CheckBox deathCheck3;
    @BindView(R.id.death_check4)
    CheckBox deathCheck4;
    @BindView(R.id.death_check5)
    CheckBox deathCheck5;

    /**
     * Death place fields for rows two to six. Each opens the picker with death slots 2 to 6.
     */
    @BindView(R.id.death_location1)
    TextView deathLocation1;
    @BindView(R.id.death_location2)
    TextView deathLocation2;
    @BindView(R.id.death_location3)
    TextView deathLocation3;
    @BindView(R.id.death_location4)
    TextView deathLocation4;
    @BindView(R.id.death_location5)
    TextView deathLocation5;

    /**
     * Birth place fields for rows two to six. Each opens the picker with birth slots 2 to 6.
     */
    @BindView(R.id.birth_location1)
    TextView birthLocation1;
    @BindView(R.id.birth_location2)
    TextView birthLocation2;
    @BindView(R.id.birth_location3)
    TextView birthLocation3;
    @BindView(R.id.birth_location4)
    TextView birthLocation4;
    @BindView(R.id.birth_location5)
    TextView birthLocation5;

    /**
     * Row three's fields use the suffix 2 and are read by next2.
     */
    @BindView(R.id.name2)
    EditText name2;
    private String name_value2 = "";

    @BindView(R.id.date2)
    EditText date2;
    private int date_value2, month_value2, year_value_new2, year_current2;

    @BindView(R.id.month2)
    EditText month2;

    @BindView(R.id.year2)
    EditText year2;
    private String year_value2 = "";

    @BindView(R.id.email2)
    EditText email2;
    private String email_value2 = "";


    @BindView(R.id.phone2)
    EditText phone2;
    private String phone_value2 = "";


    /**
     * Row four's fields use the suffix 3 and are read by next3.
     */
    @BindView(R.id.name3)
    EditText name3;
    private String name_value3 = "";

    @BindView(R.id.date3)
    EditText date3;
    private int date_value3, month_value3, year_value_new3, year_current3;

    @BindView(R.id.month3)
    EditText month3;

    @BindView(R.id.year3)
    EditText year3;
    private String year_value3 = "";

    @BindView(R.id.email3)
    EditText email3;
    private String email_value3 = "";


    @BindView(R.id.phone3)
    EditText phone3;
    private String phone_value3 = "";


    /**
     * Row five's fields use the suffix 4 and are read by next4.
     */
    @BindView(R.id.name4)
    EditText name4;
    private String name_value4 = "";

    @BindView(R.id.date4)
    EditText date4;
    private int date_value4, month_value4, year_value_new4, year_current4;

    @BindView(R.id.month4)
    EditText month4;

    @BindView(R.id.year4)
    EditText year4;
    private String year_value4 = "";

    @BindView(R.id.email4)
    EditText email4;
    private String email_value4 = "";

    @BindView(R.id.phone4)
    EditText phone4;
    private String phone_value4 = "";

    /**
     * Row six's fields use the suffix 5 and are read by the add case just before submitting.
     */
    @BindView(R.id.name5)
    EditText name5;
    private String name_value5 = "";

    @BindView(R.id.date5)
    EditText date5;
    private int date_value5, month_value5, year_value_new5, year_current5;

    @BindView(R.id.month5)
    EditText month5;

    @BindView(R.id.year5)
    EditText year5;
    private String year_value5 = "";

    @BindView(R.id.email5)
    EditText email5;
    private String email_value5 = "";


    @BindView(R.id.phone5)
    EditText phone5;
    private String phone_value5 = "";
    /**
     * Member id read from the saved login data in onCreateView and sent as member_id.
     */
    private String memberId;
    /**
     * Text form of each row's chosen birth LatLng, filled by onActivityResult. A row whose birth
     * place was never picked sends "".
     */
    private String birthLocationCode="",birthLocationCode1="",birthLocationCode2="",birthLocationCode3="",birthLocationCode4="",birthLocationCode5="";
    /**
     * The death place codes work like the birth codes, and they keep their value if the death box
     * is unchecked after a pick.
     */
    private String deathLocationCode="",deathLocationCode1="",deathLocationCode2="",deathLocationCode3="",deathLocationCode4="",deathLocationCode5="";

    /**
     * Adds key listeners so that day and month entry hop forward. When a key event arrives while a
     * day field already holds two characters, focus moves to that row's month field, and a month
     * holding two characters moves it to the year field. Year fields get no listener.
     */
    private void chageRequestFocus() {

        date.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The length is read at the moment of the key event, so the first event seen with
                // two characters already in the field moves focus.
                if (date.getText().length() == 2) {
                    month.requestFocus();
                }
                // Returning false leaves the key unconsumed, so the EditText still inserts or
                // deletes text as usual.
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
        // Rows two to six repeat the same pair of listeners on their own date and month fields.
        date1.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (date1.getText().length() == 2) {
                    month1.requestFocus();
                }
                return false;
            }
        });
        month1.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (month1.getText().length() == 2) {
                    year1.requestFocus();
                }
                return false;
            }
        });
        date2.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (date2.getText().length() == 2) {
                    month2.requestFocus();
                }
                return false;
            }
        });
        month2.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (month2.getText().length() == 2) {
                    year2.requestFocus();
                }
                return false;
            }
        });
        date3.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (date3.getText().length() == 2) {
                    month3.requestFocus();
                }
                return false;
            }
        });
        month3.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (month3.getText().length() == 2) {
                    year3.requestFocus();
                }
                return false;
            }
        });
        date4.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (date4.getText().length() == 2) {
                    month4.requestFocus();
                }
                return false;
            }
        });
        month4.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (month4.getText().length() == 2) {
                    year4.requestFocus();
                }
                return false;
            }
        });
        date5.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (date5.getText().length() == 2) {
                    month5.requestFocus();
                }
                return false;
            }
        });
        month5.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (month5.getText().length() == 2) {
                    year5.requestFocus();
                }
                return false;
            }
        });
    }

    /**
     * Puts a TextWatcher on each of the six email fields that reacts to any space. The whole field
     * is cleared, not just the space, and an error is shown on it; for example, pasting "a b@c"
     * leaves the field empty.
     */
    private void emailSpaceChecker() {
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every change, so a space that is typed or pasted triggers it.
                if (s.toString().contains(" ")) {
                    email.setError("Space is not allowed");
                    // setText("") fires onTextChanged once more with empty text, which holds no
                    // space, so the watcher does not loop.
                    email.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The other five email fields get identical watchers, each bound to its own field.
        email1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    email1.setError("Space is not allowed");
                    email1.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        email2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    email2.setError("Space is not allowed");
                    email2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        email3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    email3.setError("Space is not allowed");
                    email3.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        email4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    email4.setError("Space is not allowed");
                    email4.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        email5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    email5.setError("Space is not allowed");
                    email5.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens the place picker. If Play services is missing or needs repair, a toast says so and
     * nothing opens.
     */
    private void getGoogleLocation() {
        try {
            // The full-screen picker is built against the host activity. build is what throws the
            // two Play services exceptions caught below.
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(getActivity());
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with request code 1.
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
            Toast.makeText(getActivity(), "Google Play services is not available", Toast.LENGTH_SHORT).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            Toast.makeText(getActivity(), "Google Play services is not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives both picker and cropper results. The outer test lets through any RESULT_OK and
     * every crop result. A cancelled place pick matches neither that test nor RESULT_ERROR and
     * does nothing. A cancelled crop enters the crop branch but matches neither of its result
     * tests.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Crop results arrive with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE and are handled below.
            if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                // Reads the chosen Place back out of the returned intent.
                Place place = PlaceAutocomplete.getPlace(getActivity(), intent);
                Log.i(TAG, "Place: " + place.getName() + place.getLatLng());
                // The stored slot number tells which row asked for the place
                if (AppController.getInstance().getPreference().getInt("birth_loation", 1) == 1) {
                    // Prefixing "" turns the CharSequence name into a String for the view.
                    birthLocation.setText("" + place.getName());
                    // The code is the text form of the place's LatLng, sent later as the row's
                    // birth location code.
                    birthLocationCode= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("birth_loation", 1) == 2) {
                    birthLocation1.setText("" + place.getName());
                    birthLocationCode1= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("birth_loation", 1) == 3) {
                    birthLocation2.setText("" + place.getName());
                    birthLocationCode2= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("birth_loation", 1) == 4) {
                    birthLocation3.setText("" + place.getName());
                    birthLocationCode3= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("birth_loation", 1) == 5) {
                    birthLocation4.setText("" + place.getName());
                    birthLocationCode4= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("birth_loation", 1) == 6) {
                    birthLocation5.setText("" + place.getName());
                    birthLocationCode5= String.valueOf(place.getLatLng());
                }
                // Death slots are tested separately from birth slots. onViewClicked sets the
                // unused key to 0 and onCreateView starts both keys at 0, so at most one of the
                // twelve tests matches. For example, clicking death_location2 stores birth 0 and
                // death 3, and only deathLocation2 and deathLocationCode2 change.
                if (AppController.getInstance().getPreference().getInt("death_location", 1) == 1) {
                    deathLocation.setText("" + place.getName());
                    deathLocationCode= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("death_location", 1) == 2) {
                    deathLocation1.setText("" + place.getName());
                    deathLocationCode1= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("death_location", 1) == 3) {
                    deathLocation2.setText("" + place.getName());
                    deathLocationCode2= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("death_location", 1) == 4) {
                    deathLocation3.setText("" + place.getName());
                    deathLocationCode3= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("death_location", 1) == 5) {
                    deathLocation4.setText("" + place.getName());
                    deathLocationCode4= String.valueOf(place.getLatLng());
                }
                if (AppController.getInstance().getPreference().getInt("death_location", 1) == 6) {
                    deathLocation5.setText("" + place.getName());
                    deathLocationCode5= String.valueOf(place.getLatLng());
                }

            }
            // Crop results reach this branch with any result code, so a crop error is reported.
            // The cropped file path comes from the returned Uri.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // Reads the library's result object from the returned intent. It carries the Uri
                // on success and the error otherwise.
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    if (resultUri != null) {
                        // getPath on the Uri gives the cropped file's path on disk, which File
                        // wraps for the upload part.
                        File file = new File(resultUri.getPath());
                        // getImage decides which row the file belongs to.
                        getImage(file);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(getActivity(), "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
            // Only place picker failures land here, because the outer test catches crop results
            // whatever their result code.
            Status status = PlaceAutocomplete.getStatus(getActivity(), intent);
            // The status message is only logged; no toast is shown.
            Log.i(TAG, "" + status.getStatusMessage());
        }
    }

    /**
     * Turns the cropped file into a JPEG form-data part for one row and shows its file name. The
     * slot written by onViewClicked picks the field and the form name: slot 3, for instance, fills
     * profile_image2 under "mm_photo" and sets photoname2. Picking a photo again for the same row
     * replaces the earlier part. The default of 1 applies only if "profile_image" was never
     * stored, and every photo button stores it before the cropper opens.
     */
    private void getImage(File file) {
        // The stored slot number tells which row picked the photo
        if (AppController.getInstance().getPreference().getInt("profile_image", 1) == 1) {
            // RetrofitUtils.MEDIA_TYPE_IMAGE_JPG sets the part's content type. OkHttp reads a File
            // body when the request is written, so the file must still exist when callAddMember
            // sends.
            RequestBody reqFile = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file);
            // The form names m_photo here and f_photo, mm_photo, mf_photo, fm_photo and ff_photo
            // below are the names the request carries for rows one to six.
            profile_image = MultipartBody.Part.createFormData("m_photo", file.getName(), reqFile);
            // The view shows only the file name, not the full path.
            photoname.setText("" + file.getName());
        }
        if (AppController.getInstance().getPreference().getInt("profile_image", 1) == 2) {
            RequestBody reqFile = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file);
            profile_image1 = MultipartBody.Part.createFormData("f_photo", file.getName(), reqFile);
            photoname1.setText("" + file.getName());
        }
        if (AppController.getInstance().getPreference().getInt("profile_image", 1) == 3) {
            RequestBody reqFile = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file);
            profile_image2 = MultipartBody.Part.createFormData("mm_photo", file.getName(), reqFile);
            photoname2.setText("" + file.getName());
        }
        if (AppController.getInstance().getPreference().getInt("profile_image", 1) == 4) {
            RequestBody reqFile = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file);
            profile_image3 = MultipartBody.Part.createFormData("mf_photo", file.getName(), reqFile);
            photoname3.setText("" + file.getName());
        }
        if (AppController.getInstance().getPreference().getInt("profile_image", 1) == 5) {
            RequestBody reqFile = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file);
            profile_image4 = MultipartBody.Part.createFormData("fm_photo", file.getName(), reqFile);
            photoname4.setText("" + file.getName());
        }
        if (AppController.getInstance().getPreference().getInt("profile_image", 1) == 6) {
            RequestBody reqFile = RequestBody.create(RetrofitUtils.MEDIA_TYPE_IMAGE_JPG, file);
            profile_image5 = MultipartBody.Part.createFormData("ff_photo", file.getName(), reqFile);
            photoname5.setText("" + file.getName());
        }

    }


    /**
     * Looks up the file path of a media Uri by asking the content resolver for the MediaStore DATA
     * column. A null cursor gives null. Otherwise the value in the first row is read, and the
     * cursor is closed before returning. getColumnIndexOrThrow throws IllegalArgumentException if
     * the column is absent from the result.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(projection[0]);
        // Moves to the first row before reading, since a single-item Uri is expected to yield one
        // row.
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }


    /**
     * Inflates the form, binds the views, resets the place slots, sets fonts, loads the member id,
     * creates the presenter, shows the first panel and wires the listeners. Binding must come
     * first because checkInvite, checkDeath, emailSpaceChecker and chageRequestFocus all use bound
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_menber, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both place slot keys start at 0, so a place result cannot fill a row until a location
        // field is clicked. "birth_loation" is spelled this way everywhere it is read and written,
        // and every use must keep the same spelling.
        AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
        AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
        // These overrides swap the app's default typefaces for OpenSans_Regular from assets. The
        // boxes get the same font directly in checkInvite and checkDeath.
        TypefaceUtil.overrideFont(getActivity(), "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(getActivity(), "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(getActivity(), "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(getActivity(), "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(getActivity(), "SANS_SERIF", "fonts/OpenSans_Regular.ttf");
        // The saved "login_data" JSON must hold an applicant with at least one data entry, because
        // the member id is taken from the first entry.
        ModelForLogin modelForLogin = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_data", ""),
                ModelForLogin.class);
        memberId = modelForLogin.getApplicant().getData().get(0).getMember_id();
        // The presenter is created before any button can submit, since callAddMember relies on it.
        addMemberPresenterCompl = new AddMemberPresenterCompl(this);
        // Only the start panel is made visible here.
        start.setVisibility(View.VISIBLE);
        checkInvite();
        checkDeath();
        emailSpaceChecker();
        chageRequestFocus();

        return view;
    }

    /**
     * Unsubscribes the presenter, then releases the ButterKnife bindings, then lets Fragment tear
     * down the view.
     */
    @Override
    public void onDestroyView() {
        addMemberPresenterCompl.unsubscribe();
        // ButterKnife's unbind clears the bound view fields, so nothing may touch them after this
        // point.
        unbinder.unbind();
        super.onDestroyView();
    }


    /**
     * Gives each death box the OpenSans font and a listener. When a box is checked, the listener
     * shows its death location field and sets its isdeath flag to "1"; when unchecked, it hides
     * the field and sets the flag to "0". Unchecking leaves that row's death place text and code
     * in place, and callAddMember still sends them next to the "0" flag.
     */
    private void checkDeath() {
        // The typeface is loaded from assets again for each box.
        this.deathCheck.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        deathCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box's own state is read here instead of the isChecked argument; both give
                // the same answer inside this listener.
                if (deathCheck.isChecked()) {
                    deathLocation.setVisibility(View.VISIBLE);
                    isdeath = "1";

                } else if (!deathCheck.isChecked()) {
                    deathLocation.setVisibility(View.GONE);
                    isdeath = "0";
                }

            }
        });
        // The next five blocks repeat this for rows two to six, each tied to its own location
        // field and isdeath flag.
        this.deathCheck1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        deathCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deathCheck1.isChecked()) {
                    deathLocation1.setVisibility(View.VISIBLE);
                    isdeath1 = "1";

                } else if (!deathCheck1.isChecked()) {
                    deathLocation1.setVisibility(View.GONE);
                    isdeath1 = "0";
                }

            }
        });
        this.deathCheck2.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        deathCheck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deathCheck2.isChecked()) {
                    deathLocation2.setVisibility(View.VISIBLE);
                    isdeath2 = "1";

                } else if (!deathCheck2.isChecked()) {
                    deathLocation2.setVisibility(View.GONE);
                    isdeath2 = "0";
                }

            }
        });
        this.deathCheck3.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        deathCheck3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deathCheck3.isChecked()) {
                    deathLocation3.setVisibility(View.VISIBLE);
                    isdeath3 = "1";

                } else if (!deathCheck3.isChecked()) {
                    deathLocation3.setVisibility(View.GONE);
                    isdeath3 = "0";
                }

            }
        });
        this.deathCheck4.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        deathCheck4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deathCheck4.isChecked()) {
                    deathLocation4.setVisibility(View.VISIBLE);
                    isdeath4 = "1";

                } else if (!deathCheck4.isChecked()) {
                    deathLocation4.setVisibility(View.GONE);
                    isdeath4 = "0";
                }

            }
        });
        this.deathCheck5.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        deathCheck5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deathCheck5.isChecked()) {
                    deathLocation5.setVisibility(View.VISIBLE);
                    isdeath5 = "1";

                } else if (!deathCheck5.isChecked()) {
                    deathLocation5.setVisibility(View.GONE);
                    isdeath5 = "0";
                }

            }
        });
    }

    /**
     * Reads each invite box when the view is created and sets check_value to "1" or "0";
     * callAddMember reads the boxes again when the rows are sent.
     */
    private void checkInvite() {

        // The asset font is applied to the box before its state is read.
        this.checkbox.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        if (checkbox.isPressed()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        }
        // This reads the checked state the box has at the moment checkInvite runs, and shows the
        // toast once if the box is already checked.
        if (checkbox.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value = "1";
        } else {
            check_value = "0";
        }

        // Rows two to six repeat the font and checked-state steps for their own boxes.
        this.checkbox1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        if (checkbox1.isPressed()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        }
        if (checkbox1.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value1 = "1";
        } else {
            check_value1 = "0";

        }

        this.checkbox2.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        if (checkbox1.isPressed()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        }
        if (checkbox2.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value2 = "1";
        } else {
            check_value2 = "0";

        }

        this.checkbox3.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        if (checkbox3.isPressed()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        }
        if (checkbox3.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value3 = "1";
        } else {
            check_value3 = "0";

        }

        this.checkbox4.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        if (checkbox4.isPressed()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        }
        if (checkbox4.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value4 = "1";
        } else {
            check_value4 = "0";

        }

        this.checkbox5.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Regular.ttf"));
        if (checkbox5.isPressed()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
        }
        if (checkbox5.isChecked()) {
            Toast.makeText(getActivity(), "You Cannot Invite Without Email Id.", Toast.LENGTH_SHORT).show();
            check_value5 = "1";
        } else {
            check_value5 = "0";


        }


    }

    /**
     * Single click handler for every photo, place, Next and add button, dispatched by view id.
     * Photo and place clicks write a slot number to shared preferences with commit, which writes
     * synchronously, before launching the cropper or picker, so the slot is stored before any
     * result can arrive. Next and add clicks validate one row, copy its fields, and then show the
     * next panel or submit.
     */
    @OnClick({R.id.addphoto, R.id.addphoto1, R.id.addphoto2, R.id.addphoto3, R.id.addphoto4, R.id.addphoto5, R.id.next,
            R.id.next1, R.id.next2, R.id.next3, R.id.next4, R.id.birth_location, R.id.death_location,R.id.birth_location1, R.id.death_location1,R.id.birth_location2,
            R.id.death_location2,R.id.birth_location3, R.id.death_location3,R.id.birth_location4, R.id.death_location4,R.id.birth_location5, R.id.death_location5,R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addphoto:
                // Slot 1 means row one; getImage maps slots 1 to 6 onto profile_image through
                // profile_image5.
                AppController.getInstance().getPreferenceEditor().putInt("profile_image", 1).commit();
                onSelectImageClick();
                break;
            case R.id.addphoto1:
                AppController.getInstance().getPreferenceEditor().putInt("profile_image", 2).commit();
                onSelectImageClick();
                break;
            case R.id.addphoto2:
                AppController.getInstance().getPreferenceEditor().putInt("profile_image", 3).commit();
                onSelectImageClick();
                break;
            case R.id.addphoto3:
                AppController.getInstance().getPreferenceEditor().putInt("profile_image", 4).commit();
                onSelectImageClick();
                break;
            case R.id.addphoto4:
                AppController.getInstance().getPreferenceEditor().putInt("profile_image", 5).commit();
                onSelectImageClick();
                break;
            case R.id.addphoto5:
                AppController.getInstance().getPreferenceEditor().putInt("profile_image", 6).commit();
                onSelectImageClick();
                break;
            case R.id.birth_location:
                // Birth slot 1 with death slot 0. Zeroing the other key keeps onActivityResult
                // from also filling a death field left over from an earlier death click.
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 1).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
                getGoogleLocation();
                break;
            case R.id.death_location:
                // The same idea reversed: death slot 1 and birth slot 0.
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 1).commit();
                getGoogleLocation();
                break;
            case R.id.birth_location1:
                // The birth location fields of rows two to six use slots 2 to 6, each paired with
                // a death slot of 0, and their death fields mirror this.
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 2).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
                getGoogleLocation();
                break;
            case R.id.death_location1:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 2).commit();
                getGoogleLocation();
                break;
            case R.id.birth_location2:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 3).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
                getGoogleLocation();
                break;
            case R.id.death_location2:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 3).commit();
                getGoogleLocation();
                break;
            case R.id.birth_location3:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 4).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
                getGoogleLocation();
                break;
            case R.id.death_location3:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 4).commit();
                getGoogleLocation();
                break;
            case R.id.birth_location4:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 5).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
                getGoogleLocation();
                break;
            case R.id.death_location4:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 5).commit();
                getGoogleLocation();
                break;
            case R.id.birth_location5:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 6).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 0).commit();
                getGoogleLocation();
                break;
            case R.id.death_location5:
                AppController.getInstance().getPreferenceEditor().putInt("birth_loation", 0).commit();
                AppController.getInstance().getPreferenceEditor().putInt("death_location", 6).commit();
                getGoogleLocation();
                break;
            case R.id.next:
                // name_value is copied first, so it is updated even when the date check below
                // stops the step.
                name_value = name.getText().toString();
                // The three date parts are parsed only when all are non-empty. Otherwise a toast
                // is shown and the step stops.
                if (!date.getText().toString().isEmpty() && (!month.getText().toString().isEmpty()) &&
                        (!year.getText().toString().isEmpty())) {
                    // parseInt throws NumberFormatException for text that is not a whole number,
                    // such as "1a".
                    date_value = Integer.parseInt(date.getText().toString());
                    month_value = Integer.parseInt(month.getText().toString());
                    year_value_new = Integer.parseInt(year.getText().toString());

                    year_current = Calendar.getInstance().get(Calendar.YEAR);

                } else {

                    // An empty day, month or year stops the step before parsing, so parseInt never
                    // receives "".
                    Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Day 1 to 31 and month 1 to 12 pass, so a day like 31 in a 30-day month
                // passes. The year is only rejected when negative.
                if (date_value < 1 || date_value > 31) {
                    Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
                    next.setEnabled(true);
                    // Each failed check returns from onViewClicked, which leaves the current panel
                    // shown with its typed values.
                    return;
                }
                if (month_value < 1 || month_value > 12) {
                    next.setEnabled(true);
                    Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((year_value_new <0)) {
                    next.setEnabled(true);
                    Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The date is sent as typed, not as the parsed numbers. Day "7", month "03" and
                // year "1950" give "7-03-1950", with no padding added.
                year_value = date.getText().toString() + "-" + month.getText().toString()
                        + "-" + year.getText().toString();

                // Email and phone are copied with no check beyond the space watcher, so empty
                // values pass.
                email_value = email.getText().toString();
                phone_value = phone.getText().toString();

                // year_value always holds at least two hyphens at this point, so it is never
                // empty, and only an empty name reaches the toast.
                if (!name_value.isEmpty() && (!year_value.isEmpty())) {
                    // Passing moves from the start panel to the first panel.
                    start.setVisibility(View.GONE);
                    first.setVisibility(View.VISIBLE);
                } else {
                    next.setEnabled(true);

                    Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.next1:
                // Row two runs the same checks on name1, date1, month1 and year1. Passing hides
                // start and first and shows second.
                name_value1 = name1.getText().toString();
                if (!date1.getText().toString().isEmpty() && (!month1.getText().toString().isEmpty()) &&
                        (!year1.getText().toString().isEmpty())) {
                    date_value1 = Integer.parseInt(date1.getText().toString());
                    month_value1 = Integer.parseInt(month1.getText().toString());
                    year_value_new1 = Integer.parseInt(year1.getText().toString());

                    year_current1 = Calendar.getInstance().get(Calendar.YEAR);

                } else {

                    Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (date_value1 < 1 || date_value1 > 31) {
                    Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
                    next1.setEnabled(true);
                    return;
                }
                if (month_value1 < 1 || month_value1 > 12) {
                    next1.setEnabled(true);
                    Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((year_value_new1 <0)) {
                    next1.setEnabled(true);
                    Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
                    return;
                }
                year_value1 = date1.getText().toString() + "-" + month1.getText().toString()
                        + "-" + year1.getText().toString();
                email_value1 = email1.getText().toString();
                phone_value1 = phone1.getText().toString();
                if (!name_value1.isEmpty() && (!year_value1.isEmpty())) {
                    // Each later step hides every earlier panel explicitly, not just the one shown
                    // before it.
                    start.setVisibility(View.GONE);
                    first.setVisibility(View.GONE);
                    second.setVisibility(View.VISIBLE);
                } else {
                    next1.setEnabled(true);
                    Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.next2:
                // Row three is checked the same way, and passing shows third.
                name_value2 = name2.getText().toString();
                if (!date2.getText().toString().isEmpty() && (!month2.getText().toString().isEmpty()) &&
                        (!year2.getText().toString().isEmpty())) {
                    date_value2 = Integer.parseInt(date2.getText().toString());
                    month_value2 = Integer.parseInt(month2.getText().toString());
                    year_value_new2 = Integer.parseInt(year2.getText().toString());

                    year_current2 = Calendar.getInstance().get(Calendar.YEAR);

                } else {

                    Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (date_value2 < 1 || date_value2 > 31) {
                    Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
                    next2.setEnabled(true);
                    return;
                }
                if (month_value2 < 1 || month_value2 > 12) {
                    next2.setEnabled(true);
                    Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((year_value_new2 <0)) {
                    next2.setEnabled(true);
                    Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
                    return;
                }
                year_value2 = date2.getText().toString() + "-" + month2.getText().toString()
                        + "-" + year2.getText().toString();
                email_value2 = email2.getText().toString();
                phone_value2 = phone2.getText().toString();
                if (!name_value2.isEmpty() && (!year_value2.isEmpty())) {
                    start.setVisibility(View.GONE);
                    first.setVisibility(View.GONE);
                    second.setVisibility(View.GONE);
                    third.setVisibility(View.VISIBLE);
                } else {
                    next2.setEnabled(true);
                    Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.next3:
                // Row four is checked the same way, and passing shows forth.
                name_value3 = name3.getText().toString();
                if (!date3.getText().toString().isEmpty() && (!month3.getText().toString().isEmpty()) &&
                        (!year3.getText().toString().isEmpty())) {
                    date_value3 = Integer.parseInt(date3.getText().toString());
                    month_value3 = Integer.parseInt(month3.getText().toString());
                    year_value_new3 = Integer.parseInt(year3.getText().toString());

                    year_current3 = Calendar.getInstance().get(Calendar.YEAR);

                } else {

                    Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (date_value3 < 1 || date_value3 > 31) {
                    Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
                    next3.setEnabled(true);
                    return;
                }
                if (month_value3 < 1 || month_value3 > 12) {
                    next3.setEnabled(true);
                    Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((year_value_new3 <0)) {
                    next3.setEnabled(true);
                    Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
                    return;
                }
                year_value3 = date3.getText().toString() + "-" + month3.getText().toString()
                        + "-" + year3.getText().toString();

                email_value3 = email3.getText().toString();
                phone_value3 = phone3.getText().toString();
                if (!name_value3.isEmpty() && (!year_value3.isEmpty())) {
                    start.setVisibility(View.GONE);
                    first.setVisibility(View.GONE);
                    second.setVisibility(View.GONE);
                    third.setVisibility(View.GONE);
                    forth.setVisibility(View.VISIBLE);
                } else {
                    next3.setEnabled(true);
                    Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.next4:
                // Row five is checked the same way, and passing shows fifth.
                name_value4 = name4.getText().toString();
                if (!date4.getText().toString().isEmpty() && (!month4.getText().toString().isEmpty()) &&
                        (!year4.getText().toString().isEmpty())) {
                    date_value4 = Integer.parseInt(date4.getText().toString());
                    month_value4 = Integer.parseInt(month4.getText().toString());
                    year_value_new4 = Integer.parseInt(year4.getText().toString());

                    year_current4 = Calendar.getInstance().get(Calendar.YEAR);

                } else {

                    Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (date_value4 < 1 || date_value4 > 31) {
                    Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
                    next4.setEnabled(true);
                    return;
                }
                if (month_value4 < 1 || month_value4 > 12) {
                    next4.setEnabled(true);
                    Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((year_value_new4 <0)) {
                    next4.setEnabled(true);
                    Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
                    return;
                }
                year_value4 = date4.getText().toString() + "-" + month4.getText().toString()
                        + "-" + year4.getText().toString();

                email_value4 = email4.getText().toString();
                phone_value4 = phone4.getText().toString();
                if (!name_value4.isEmpty() && (!year_value4.isEmpty())) {
                    start.setVisibility(View.GONE);
                    first.setVisibility(View.GONE);
                    second.setVisibility(View.GONE);
                    third.setVisibility(View.GONE);
                    forth.setVisibility(View.GONE);
                    fifth.setVisibility(View.VISIBLE);

                } else {
                    next4.setEnabled(true);
                    Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add:
                // Row six is checked the same way, but a pass submits instead of moving on.
                name_value5 = name5.getText().toString();
                if (!date5.getText().toString().isEmpty() && (!month5.getText().toString().isEmpty()) &&
                        (!year5.getText().toString().isEmpty())) {
                    date_value5 = Integer.parseInt(date5.getText().toString());
                    month_value5 = Integer.parseInt(month5.getText().toString());
                    year_value_new5 = Integer.parseInt(year5.getText().toString());

                    year_current5 = Calendar.getInstance().get(Calendar.YEAR);

                } else {

                    Toast.makeText(getActivity(), "Date cannot be Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (date_value5 < 1 || date_value5 > 31) {
                    Toast.makeText(getActivity(), "Incorrect Date", Toast.LENGTH_SHORT).show();
                    add.setEnabled(true);
                    return;
                }
                if (month_value5 < 1 || month_value5 > 12) {
                    add.setEnabled(true);
                    Toast.makeText(getActivity(), "Incorrect Month", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((year_value_new5 < 0)) {
                    add.setEnabled(true);
                    Toast.makeText(getActivity(), "Year Cannot be less than 0000", Toast.LENGTH_SHORT).show();
                    return;
                }
                year_value5 = date5.getText().toString() + "-" + month5.getText().toString()
                        + "-" + year5.getText().toString();

                email_value5 = email5.getText().toString();
                phone_value5 = phone5.getText().toString();
                if (!name_value5.isEmpty() && (!year_value5.isEmpty())) {
                    start.setVisibility(View.GONE);
                    first.setVisibility(View.GONE);
                    second.setVisibility(View.GONE);
                    third.setVisibility(View.GONE);
                    forth.setVisibility(View.GONE);
                    // Submission uses the values stored by the earlier Next presses together with
                    // the row six values just read here.
                    callAddMember();

                } else {
                    add.setEnabled(true);
                    Toast.makeText(getActivity(), "Fields cannot be vaccant", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Opens the cropper with guidelines on, a rectangular shape with a fixed aspect ratio, and a
     * requested size of 1000 by 1000. Passing this fragment to start sends the result to this
     * fragment's onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE, where getImage picks the
     * row from the stored slot.
     */
    public void onSelectImageClick() {

        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setActivityTitle("My Crop")
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setCropMenuCropButtonTitle("Done")
                .setRequestedSize(1000, 1000)
                .setFixAspectRatio(true)
                .start(getActivity(), this);
    }

    /**
     * Packs all six rows into text/plain RequestBody values and calls the presenter once. Invite
     * flags are read fresh from the boxes. Names, dates, emails and phones come from the fields
     * set on each Next step. Place names are read from the location views, and place codes from
     * the fields set in onActivityResult. A place never picked sends "" for its code, and a photo
     * never picked sends a null part.
     */
    private void callAddMember() {
        // The boxes are read here instead of reusing check_value from checkInvite, so a box ticked
        // after the view was created is sent as "1".
        check_value = checkbox.isChecked() ? "1" : "0";
        check_value1 = checkbox1.isChecked() ? "1" : "0";
        check_value2 = checkbox2.isChecked() ? "1" : "0";
        check_value3 = checkbox3.isChecked() ? "1" : "0";
        check_value4 = checkbox4.isChecked() ? "1" : "0";
        check_value5 = checkbox5.isChecked() ? "1" : "0";
        // Values prefixed m_ belong to row one, then f_, mm_, mf_, fm_ and ff_ belong to rows two
        // to six, matching the order of the Next steps.
        RequestBody m_name = RequestBody.create(MediaType.parse("text/plain"), name_value);
        RequestBody m_phone = RequestBody.create(MediaType.parse("text/plain"), phone_value);
        RequestBody m_email = RequestBody.create(MediaType.parse("text/plain"), email_value);
        RequestBody is_linked = RequestBody.create(MediaType.parse("text/plain"), check_value);
        RequestBody birth_date = RequestBody.create(MediaType.parse("text/plain"), year_value);
        // Place names are read from the views at send time; they are not stored when the place is
        // picked.
        RequestBody m_birthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation.getText().toString());
        RequestBody m_birthLocation_code = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode);
        RequestBody death_location = RequestBody.create(MediaType.parse("text/plain"), deathLocation.getText().toString());
        RequestBody death_location_code = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode);
        // isdeath is sent under the name "place". It stays "0" until that row's death box is
        // checked.
        RequestBody place = RequestBody.create(MediaType.parse("text/plain"), isdeath);
        // Row two's values, built in the same order as row one's.
        RequestBody f_name = RequestBody.create(MediaType.parse("text/plain"), name_value1);
        RequestBody f_phone = RequestBody.create(MediaType.parse("text/plain"), phone_value1);
        RequestBody f_email = RequestBody.create(MediaType.parse("text/plain"), email_value1);
        RequestBody is_father_linked = RequestBody.create(MediaType.parse("text/plain"), check_value1);
        RequestBody f_birth_date = RequestBody.create(MediaType.parse("text/plain"), year_value1);
        RequestBody f_birthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation1.getText().toString());
        RequestBody f_birthLocationCode = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode1);
        RequestBody f_deathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation1.getText().toString());
        RequestBody f_deathLocationCode = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode1);
        // f_place through ff_place carry isdeath1 to isdeath5, the death flags of rows two to six.
        RequestBody f_place = RequestBody.create(MediaType.parse("text/plain"), isdeath1);
        RequestBody mm_name = RequestBody.create(MediaType.parse("text/plain"), name_value2);
        RequestBody mm_phone = RequestBody.create(MediaType.parse("text/plain"), phone_value2);
        RequestBody mm_email = RequestBody.create(MediaType.parse("text/plain"), email_value2);
        RequestBody is_mm_link = RequestBody.create(MediaType.parse("text/plain"), check_value2);
        RequestBody mm_birth_date = RequestBody.create(MediaType.parse("text/plain"), year_value2);
        RequestBody mm_birthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation2.getText().toString());
        RequestBody mm_birthLocation_code = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode2);
        RequestBody mm_deathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation2.getText().toString());
        RequestBody mm_death_location_code = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode2);
        RequestBody mm_place = RequestBody.create(MediaType.parse("text/plain"), isdeath2);

        RequestBody mf_name = RequestBody.create(MediaType.parse("text/plain"), name_value3);
        RequestBody mf_phone = RequestBody.create(MediaType.parse("text/plain"), phone_value3);
        RequestBody mf_email = RequestBody.create(MediaType.parse("text/plain"), email_value3);
        RequestBody is_mf_link = RequestBody.create(MediaType.parse("text/plain"), check_value3);
        RequestBody mf_birth_date = RequestBody.create(MediaType.parse("text/plain"), year_value3);
        RequestBody mf_birthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation3.getText().toString());
        RequestBody mf_birthLocation_code = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode3);
        RequestBody mf_deathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation3.getText().toString());
        RequestBody mf_death_location_code = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode3);
        RequestBody mf_place = RequestBody.create(MediaType.parse("text/plain"), isdeath3);
        RequestBody fm_name = RequestBody.create(MediaType.parse("text/plain"), name_value4);
        RequestBody fm_phone = RequestBody.create(MediaType.parse("text/plain"), phone_value4);
        RequestBody fm_email = RequestBody.create(MediaType.parse("text/plain"), email_value4);
        RequestBody is_fm_link = RequestBody.create(MediaType.parse("text/plain"), check_value4);
        RequestBody fm_birth_date = RequestBody.create(MediaType.parse("text/plain"), year_value4);
        RequestBody fm_birthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation4.getText().toString());
        RequestBody fm_birthLocation_code = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode4);
        RequestBody fm_deathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation4.getText().toString());
        RequestBody fm_death_location_code = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode4);
        RequestBody fm_place = RequestBody.create(MediaType.parse("text/plain"), isdeath4);
        RequestBody ff_name = RequestBody.create(MediaType.parse("text/plain"), name_value5);
        RequestBody ff_phone = RequestBody.create(MediaType.parse("text/plain"), phone_value5);
        RequestBody ff_email = RequestBody.create(MediaType.parse("text/plain"), email_value5);
        RequestBody is_ff_link = RequestBody.create(MediaType.parse("text/plain"), check_value5);
        RequestBody ff_birth_date = RequestBody.create(MediaType.parse("text/plain"), year_value5);
        RequestBody ff_birthLocation = RequestBody.create(MediaType.parse("text/plain"), birthLocation5.getText().toString());
        RequestBody ff_birthLocation_code = RequestBody.create(MediaType.parse("text/plain"), birthLocationCode5);
        RequestBody ff_deathLocation = RequestBody.create(MediaType.parse("text/plain"), deathLocation5.getText().toString());
        RequestBody ff_death_location_code = RequestBody.create(MediaType.parse("text/plain"), deathLocationCode5);
        RequestBody ff_place = RequestBody.create(MediaType.parse("text/plain"), isdeath5);

        // memberId was read in onCreateView from the saved login.
        RequestBody member_id = RequestBody.create(MediaType.parse("text/plain"), memberId);
        // Gender comes from the "gender_value" preference, and is "" if that key was never stored.
        RequestBody gender_value = RequestBody.create(MediaType.parse("text/plain"), AppController.getInstance().getPreference().getString("gender_value", ""));

        // Asks the presenter to show progress before the request is handed over.
        addMemberPresenterCompl.setProgressBarVisiblity(View.VISIBLE);
        // The arguments are positional and must keep this exact order to match addMember's
        // parameters. The order is the member id, then eight text parts per row for the six rows
        // (name, phone, email, birth date, birth place, birth code, death place, death code), then
        // gender, the six invite flags, the six death flags and the six photo parts.
        addMemberPresenterCompl.addMember(member_id, m_name, m_phone, m_email, birth_date, m_birthLocation, m_birthLocation_code, death_location,
                death_location_code, f_name, f_phone, f_email, f_birth_date,
                f_birthLocation, f_birthLocationCode, f_deathLocation, f_deathLocationCode, mm_name,
                mm_phone, mm_email, mm_birth_date, mm_birthLocation, mm_birthLocation_code, mm_deathLocation, mm_death_location_code,mf_name, mf_phone, mf_email, mf_birth_date,
                mf_birthLocation, mf_birthLocation_code, mf_deathLocation, mf_death_location_code,fm_name, fm_phone, fm_email, fm_birth_date,
                fm_birthLocation, fm_birthLocation_code, fm_deathLocation, fm_death_location_code,ff_name, ff_phone, ff_email, ff_birth_date,
                ff_birthLocation, ff_birthLocation_code, ff_deathLocation, ff_death_location_code, gender_value, is_linked, is_father_linked, is_mm_link, is_mf_link, is_fm_link, is_ff_link,
                place, f_place, mm_place, mf_place, fm_place, ff_place,
                profile_image, profile_image1, profile_image2, profile_image3, profile_image4, profile_image5);
    }

    /**
     * Presenter callback on failure. It hides the progress dialog and shows the error text in a
     * long toast, and the form keeps its values.
     */
    @Override
    public void addMembereServerError(String error) {
        AppController.getInstance().hideProgressDialog();
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * Presenter callback on success. It hides the dialog and finishes the host activity, which
     * closes the form; the response model is not read.
     */
    @Override
    public void addMemberSuccess(ModelForAddMember modelForAddMember) {
        AppController.getInstance().hideProgressDialog();
        getActivity().finish();
    }

    /**
     * Presenter callback for progress. The visiblity value is not read; each call shows the dialog
     * through AppController, and the two callbacks above hide it.
     */
    @Override
    public void onSetProgressBarVisiblity(int visiblity) {
        AppController.getInstance().showProgressDialog(getActivity());
    }
}
