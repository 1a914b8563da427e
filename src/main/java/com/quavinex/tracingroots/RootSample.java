/*
 * Collects details about a migrant ancestor through about thirty text boxes, three spinners, a
 * place search box and two date pickers, and posts them to the server's "roots/add" endpoint when
 * the save button is clicked. onCreate binds the views, wires the save handler and place listener,
 * then starts two requests that fill the relation and country spinners, builds a year list
 * locally, and hooks the date fields to dialogs. The spinner and place listeners write relationid,
 * Countryid, migrate_year_value and location_value_latlong, which the save handler reads later, so
 * a save sends whatever was last selected. The key and value fields are shared by every request
 * and are rebuilt right before each execute. Pref carries rootId and applicant_id into the save
 * and receives the returned root id plus the latest selections.
 */
package com.quavinex.tracingroots;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.quavinex.tracingroots.Classes.FontsOverride;
import com.quavinex.tracingroots.Classes.Pref;
import com.quavinex.tracingroots.Classes.TaskAsyncArray;
import com.quavinex.tracingroots.Classes.TypefaceUtil;
import com.quavinex.tracingroots.Classes.UrlResponce;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RootSample extends AppCompatActivity {

    /**
     * Bound once in onCreate; their text is copied into the matching *_value strings only at the
     * moment the save button is clicked.
     */
    EditText lastconnect,migrationage,caste,profession,village,police_station,tehsil,
            postoffice,zila,state,neighbour_village,property,father,mother,brother,sister,wife,sons,daughters,
            paternal,maternal,others,ship_name,agent,port_embarkation, date_embarkation, reached_date, port_disembarkation,otherinfo,searchfor;
    Spinner year_migrate,relation,country;
    Button add;

    /**
     * Snapshots of the text boxes taken on each click; they are read only when the value array for
     * that same click is built.
     */
    String lastconnect_value,searchfor_value,migrationage_value,caste_value,profession_value,village_value,police_station_value,tehsil_value,
            postoffice_value,zila_value,state_value,neighbour_village_value,property_value,father_value,mother_value,brother_value,sister_value,wife_value,sons_value,daughters_value,
            paternal_value,maternal_value,others_value,ship_name_value,agent_value,port_embarkation_value, date_embarkation_value, reached_date_value, port_disembarkation_value,otherinfo_value;
    /**
     * Server ids matching the current relation and country spinner positions, written only by the
     * spinners' selection listeners.
     */
    String Countryid,relationid;
    /**
     * relation_id and country_id run parallel to their spinners: entry i is the id of the label at
     * position i, because both are filled in one loop. key and value are reassigned for every
     * request made here.
     */
    String[] value,key,relation_id,relation_name,country_id,country_name;
    /**
     * Display text of the relation and country selections and the chosen year string; only
     * migrate_year_value goes into the save request.
     */
    String relation_value,country_value,migrate_year_value;

    /**
     * One adapter reference shared by all three spinners and replaced on every assignment; no code
     * reads it back, so each spinner keeps the adapter it was last given.
     */
    ArrayAdapter<String> dataAdapter;

    /**
     * Request codes passed to showDialog and matched in onCreateDialog; they only need to differ
     * from each other.
     */
    static final int DATE_PICKER_ID = 1111;
    static final int DATE_PICKER_ID_two = 2222;
    /**
     * Seeded with today's date in onCreate and overwritten by whichever picker was used last;
     * month is zero-based, as Calendar and DatePicker use it.
     */
    private int year;
    private int month;
    private int day;

    /**
     * The autocomplete fragment's own search input, found through the fragment's view; its visible
     * text is sent as lastLocation.
     */
    EditText etPlace;
    /**
     * location_value_place and location_value_address hold space-encoded copies of the chosen
     * place that are only printed; location_value_latlong is the one sent with the save.
     */
    String location_value_place, location_value_address, location_value_latlong, address;

    String address_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/OpenSans_Regular.ttf");
        setContentView(R.layout.activity_root_sample);


        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/OpenSans_Regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/OpenSans_Regular.ttf");

        // Every id must exist in activity_root_sample; a missing one leaves the field null, and
        // the first getText or listener call on it throws a NullPointerException.
        searchfor=(EditText)findViewById(R.id.searchfor);
        lastconnect=(EditText)findViewById(R.id.lastconnect);
        migrationage=(EditText)findViewById(R.id.ageofmigration);
        caste=(EditText)findViewById(R.id.caste);
        profession=(EditText)findViewById(R.id.profession_migration);
        village=(EditText)findViewById(R.id.villagge);
        police_station=(EditText)findViewById(R.id.policestation);
        tehsil=(EditText)findViewById(R.id.tehsil);
        postoffice=(EditText)findViewById(R.id.postoffice);
        zila=(EditText)findViewById(R.id.zila);
        state=(EditText)findViewById(R.id.state);
        neighbour_village=(EditText)findViewById(R.id.neighbouring_village);
        property=(EditText)findViewById(R.id.property_owned);
        father=(EditText)findViewById(R.id.father);
        mother=(EditText)findViewById(R.id.mother);

        brother=(EditText)findViewById(R.id.brother);
        sister=(EditText)findViewById(R.id.sisters);
        wife=(EditText)findViewById(R.id.wife);
        sons=(EditText)findViewById(R.id.sons);
        daughters=(EditText)findViewById(R.id.daughters);
        paternal=(EditText)findViewById(R.id.paternal);
        maternal=(EditText)findViewById(R.id.maternal);
        others=(EditText)findViewById(R.id.others);
        ship_name=(EditText)findViewById(R.id.ship);
        agent=(EditText)findViewById(R.id.agent);
        port_embarkation=(EditText)findViewById(R.id.port_embarkation);
        date_embarkation=(EditText)findViewById(R.id.date_embarkation);
        reached_date=(EditText)findViewById(R.id.date_reached);
        port_disembarkation=(EditText)findViewById(R.id.port_disembarkation);
        otherinfo=(EditText)findViewById(R.id.other_info);
        year_migrate=(Spinner)findViewById(R.id.migrationyear);
        relation=(Spinner)findViewById(R.id.relation);
        country=(Spinner)findViewById(R.id.country);
        add=(Button)findViewById(R.id.save_draft);

        // Each click builds a fresh request from the current screen state and sends it; nothing
        // prevents a second click from sending again while one is in flight.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying at click time means any edit made after a save is only sent by the next
                // click.
                searchfor_value=searchfor.getText().toString();
                lastconnect_value=lastconnect.getText().toString();
                migrationage_value=migrationage.getText().toString();
                caste_value=caste.getText().toString();
                profession_value=profession.getText().toString();
                village_value=village.getText().toString();
                police_station_value=police_station.getText().toString();
                tehsil_value=tehsil.getText().toString();
                postoffice_value=postoffice.getText().toString();
                zila_value=zila.getText().toString();
                state_value=state.getText().toString();
                neighbour_village_value=neighbour_village.getText().toString();
                property_value=property.getText().toString();
                father_value=father.getText().toString();
                mother_value=mother.getText().toString();
                brother_value=brother.getText().toString();
                sister_value=sister.getText().toString();
                wife_value=wife.getText().toString();
                sons_value=sons.getText().toString();
                daughters_value=daughters.getText().toString();
                paternal_value=paternal.getText().toString();
                maternal_value=maternal.getText().toString();
                others_value=others.getText().toString();
                ship_name_value=ship_name.getText().toString();
                agent_value=agent.getText().toString();
                port_embarkation_value=port_embarkation.getText().toString();
                date_embarkation_value=date_embarkation.getText().toString();
                reached_date_value=reached_date.getText().toString();
                port_disembarkation_value=port_disembarkation.getText().toString();
                otherinfo_value=otherinfo.getText().toString();

                // key[i] names value[i], so the two arrays must stay the same length (39) and in
                // the same order; the first pair carries the endpoint under "url". Some keys
                // differ from the field names: zila goes out as "district" and otherinfo as
                // "information".
                key=new String[]{"url", "rootId", "applicantId", "searchfor", "relationId", "lastConnect", "countryId", "information",
                        "lastLocation", "lastLocationLatLong", "submitType", "migrationYear", "ageWhenMigrate",
                        "caste", "professionWhenMigrate", "villageName", "policeStation", "tehsil", "postOffice", "district", "state",
                        "neighbourVillage", "propertyOfMigrant", "shipName", "agent", "embarkationPort", "embarkationDate", "destinationReachedDate", "disembarkationPort",
                        "father", "mother", "brothers", "sisters", "wife", "sons",
                        "daughters", "paternalUnclesAunts", "maternalUnclesAunts", "otherMember"};

                // lastLocation is the place the search input shows (the one chosen, or a draft's),
                // lastLocationLatLong the chosen place's coordinates, and submitType "0".
                // relationid, Countryid, migrate_year_value and location_value_latlong stay null
                // until their spinners or the place widget report a selection, and are placed in
                // the array as null until then.
                value=new String[]{getString(R.string.Domain) + "roots/add",
                        Pref.getString(getBaseContext(),"rootId"),Pref.getString(getBaseContext(),"applicant_id"), searchfor_value, relationid,
                        lastconnect_value, Countryid, otherinfo_value, etPlace.getText().toString(), location_value_latlong, "0", migrate_year_value,
                        migrationage_value, caste_value, profession_value, village_value, police_station_value, tehsil_value, postoffice_value, zila_value,
                        state_value, neighbour_village_value, property_value, ship_name_value, agent_value, port_embarkation_value,
                        date_embarkation_value, reached_date_value, port_disembarkation_value, father_value, mother_value, brother_value, sister_value,
                        wife_value, sons_value, daughters_value, paternal_value, maternal_value, others_value};
                // TaskAsyncArray receives both arrays and hands the reply body, or null, to
                // onReceived.
                new TaskAsyncArray(new UrlResponce() {
                    @Override
                    public void onReceived(String result) {
                        System.out.println("################login" + result);
                        if (result != null) {
                            try {
                                JSONObject obj = new JSONObject(result);
                                // The status value is unused, but getString throws when the key is
                                // absent. A reply lacking status, data or data.message therefore
                                // ends in the catch, which reports a server error.
                                obj.getString("status");
                                // The reply is expected to look like {"status": ..., "data":
                                // {"message": ..., "root_id": ...}}.
                                JSONObject obj1 = obj.getJSONObject("data");
                               String msg=obj1.getString("message");
                                // The message toast appears before root_id is read, so a reply
                                // with a message but no root_id shows that message and then
                                // "SERVER ERROR" from the catch.
                                Toast.makeText(RootSample.this, msg, Toast.LENGTH_SHORT).show();
                                // Kept as rootId, so later saves and the preview's submit update this root.
                                Pref.putString(getBaseContext(), "rootId", obj1.getString("root_id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                        }
                    }

                }).execute(key, value);
            }
        });

        // The fragment must be declared in the layout under this id; its view is used below to
        // reach the widgets inside it.
        PlaceAutocompleteFragment autocompleteFragment = (PlaceAutocompleteFragment)
                getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);

        // The fragment's search icon is looked up from the activity's view tree by the Places
        // library id and hidden, leaving only the text input.
        View search_button_new = findViewById(R.id.place_autocomplete_search_button);
        search_button_new.setVisibility(View.GONE);

        View fragmentView = autocompleteFragment.getView();

        // Reading this input at save time, rather than keeping the Place object, means
        // lastLocation is whatever text the box shows.
        etPlace = (EditText) fragmentView.findViewById(R.id.place_autocomplete_search_input);
        etPlace.setHint("Search your location");
        etPlace.setBackgroundResource(R.drawable.edittext_background_grey);

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {

                // Spaces become "%20" and, in the address, "&" becomes "and"; for example "Main
                // Road & Market" turns into "Main%20Road%20and%20Market".
                location_value_place = place.getName().toString().replace(" ","%20");
                location_value_address = place.getAddress().toString().replace(" ", "%20").replace("&","and");
                // LatLng.toString gives "lat/lng: (12.5,77.25)"; stripping the prefix and brackets
                // leaves "12.5,77.25", the form sent as lastLocationLatLong.
                location_value_latlong = place.getLatLng().toString().replace("lat/lng: ","").replace("(","").replace(")","");
                // Stored both in Pref and in the field, so the next save on this screen picks up
                // the new coordinates.
                Pref.putString(getBaseContext(), "latlong", location_value_latlong);

                address_value=place.getAddress().toString();
                  System.out.println("%%$$%%" + address + "\n" + location_value_latlong + "\n" + location_value_place);
                System.out.println("@@@@@"+ location_value_address);

            }

            @Override
            public void onError(Status status) {
                // A place lookup failure only shows the status text; the earlier location values
                // stay as they were.
                Toast.makeText(getApplicationContext(), status.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // Reassigning the shared key and value here is harmless to the save handler, which builds
        // its own arrays on every click.
        key = new String[]{"url"};
        value = new String[]{getString(R.string.Domain)+"relationship/get"};

        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String result) {
                System.out.println("################relation" + result);

                if (result != null) {
                    try {
                        // Expected shape: {"status": ..., "relationship": {"data":
                        // [{"relation_id": ..., "relation_name": ...}, ...]}}; any missing key
                        // lands in the catch and shows "SERVER ERROR".
                        JSONObject obj = new JSONObject(result);
                        String status = obj.getString("status");
                        // The status string is saved under "status" in Pref; the country request
                        // below writes the same key, so whichever reply arrives last wins.
                        Pref.putString(getBaseContext(), "status", status);

                        JSONObject obj1 = obj.getJSONObject("relationship");
                        JSONArray array = obj1.getJSONArray("data");
                        // Sized to the reply so a spinner position indexes straight into
                        // relation_id.
                        relation_id = new String[array.length()];
                        relation_name = new String[array.length()];
                        List<String> lables = new ArrayList<String>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            relation_id[i] = o.getString("relation_id");
                            relation_name[i] = o.getString("relation_name");
                            lables.add(relation_name[i]);
                            // The adapter is rebuilt around the growing list on each pass, so
                            // after the loop the spinner holds every name; with an empty data
                            // array no adapter is set at all.
                            dataAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, lables);
                            relation.setAdapter(dataAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                }
            }

        }).execute(key, value);


        // Registered before the relationship reply arrives; once an adapter is set the spinner
        // reports its default position 0, so relationid takes the first entry's id even if the
        // user never touches it.
        relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                relation_value = String.valueOf(item);
                // Valid because relation_id and the adapter's labels were filled in the same order
                // by the same loop.
                relationid = relation_id[position];
                System.out.println("$$$$relation" + relationid + "\n" + item);

                // Also persisted under "relationid" so the value outlives this screen.
                Pref.putString(getBaseContext(), "relationid", relationid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same request-and-fill pattern as the relationship list, for countries.
        key = new String[]{"url"};
        value = new String[]{getString(R.string.Domain)+"country/get"};

        new TaskAsyncArray(new UrlResponce() {
            @Override
            public void onReceived(String result) {
                System.out.println("################login" + result);

                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String status = obj.getString("status");
                        Pref.putString(getBaseContext(), "status", status);

                        // Expected shape: {"status": ..., "country": {"data": [{"country_id": ...,
                        // "country_name": ...}, ...]}}.
                        JSONObject obj1 = obj.getJSONObject("country");
                        JSONArray array = obj1.getJSONArray("data");
                        country_id = new String[array.length()];
                        country_name = new String[array.length()];
                        List<String> lables = new ArrayList<String>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            country_id[i] = o.getString("country_id");
                            country_name[i] = o.getString("country_name");
                            lables.add(country_name[i]);
                            dataAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, lables);
                            country.setAdapter(dataAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getBaseContext(), "SERVER ERROR", Toast.LENGTH_SHORT).show();
                }
            }

        }).execute(key, value);

        country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);

                // Position maps into country_id because it was filled alongside the labels; the id
                // is also persisted under "countryid".
                Countryid = country_id[position];
                country_value = String.valueOf(item);

                System.out.println("@@@@@@" + Countryid);

                Pref.putString(getBaseContext(), "countryid", Countryid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Lists years from the current one down to 1800, newest first; if the current year is Y
        // the list has Y − 1799 entries, and position 0, the current year, is the default
        // selection.
        int myear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<String>();
        while (myear>=1800)
        {
            years.add( Integer.toString(myear));
            // Rebuilt on each pass like the server-fed lists; only the last adapter, holding the
            // full range, stays on the spinner.
            dataAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, years);
            year_migrate.setAdapter(dataAdapter);
            myear--;
        }

        year_migrate.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the selected label text directly, so the stored year is the four-digit
                    // string shown, not a position.
                    migrate_year_value = parent.getSelectedItem().toString();

    }

           public void onNothingSelected(AdapterView<?> parent) {

        }
    });

        // Today's date is the starting point shown the first time either date dialog opens.
        final Calendar c = Calendar.getInstance();
        year  = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day   = c.get(Calendar.DAY_OF_MONTH);

        date_embarkation.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                System.out.println("@1");


                // showDialog calls onCreateDialog only the first time for a given id and reuses
                // that dialog afterwards, so its initial date is fixed at the first open.
                showDialog(DATE_PICKER_ID);

            }
        });

        reached_date.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                System.out.println("@1");


                showDialog(DATE_PICKER_ID_two);

            }
        });

    }


    @Override
    protected Dialog onCreateDialog(int id) {

        // Each id gets a dialog bound to its own listener so the picked date lands in the matching
        // field; any other id returns null.
        switch (id)
        {
            case DATE_PICKER_ID:
                return new DatePickerDialog(this, pickerListener, year, month,day);
            case DATE_PICKER_ID_two:
                return new DatePickerDialog(this, pickerListener2, year, month,day);

        }

        return null;
    }

    /**
     * Handles the embarkation date: stores the pick in the shared year, month and day, then writes
     * it into date_embarkation.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {


        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay)
        {

            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;


            // Month is zero-based, hence the +1; picking 5 March gives selectedMonth 2 and the
            // text "5-3-<year> ", with no zero padding and a trailing space that is sent as part
            // of embarkationDate.
            date_embarkation.setText( new StringBuilder().append(day).append("-").append(month + 1 ).append("-").append(year).append(" "));

        }


    };
    /**
     * Same as pickerListener but for reached_date; both share year, month and day, which only
     * changes the starting date of a dialog not yet created.
     */
    private DatePickerDialog.OnDateSetListener pickerListener2 = new DatePickerDialog.OnDateSetListener() {


        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay)
        {

            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;


            // Same "day-month-year " format with the +1 month shift, sent as
            // destinationReachedDate.
            reached_date.setText( new StringBuilder().append(day).append("-").append(month + 1 ).append("-").append(year).append(" "));

        }


    };
}
