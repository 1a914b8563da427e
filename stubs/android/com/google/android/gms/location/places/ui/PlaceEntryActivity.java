// Stand-in screen for the Google Play services Places autocomplete screen (play-services-places,
// which no reachable registry serves), opened by PlaceAutocomplete.IntentBuilder.build. The user
// types a place's name and its coordinates as "lat,lng" and presses Select. Coordinates that parse
// give RESULT_OK with the place; others give PlaceAutocomplete.RESULT_ERROR with a status message.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PlaceEntryActivity extends Activity {

    EditText name;
    EditText coordinates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Enter a place");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Ids let the typed text survive a configuration change.
        name = new EditText(this);
        name.setId(View.generateViewId());
        name.setHint("Place name");
        layout.addView(name);

        coordinates = new EditText(this);
        coordinates.setId(View.generateViewId());
        coordinates.setHint("lat,lng");
        layout.addView(coordinates);

        Button select = new Button(this);
        select.setText("Select");
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnPlace();
            }
        });
        layout.addView(select);

        setContentView(layout);
    }

    void returnPlace() {
        Intent data = new Intent();
        String[] parts = coordinates.getText().toString().split(",");
        try {
            // Needs exactly two comma-separated parts that parse as doubles, such as
            // "-20.16,57.5". The name is never checked, so an empty name still gives RESULT_OK,
            // whereas the library's screen returns a place picked from its search results.
            if (parts.length != 2) {
                throw new NumberFormatException();
            }
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            data.putExtra(PlaceAutocomplete.EXTRA_NAME, name.getText().toString());
            data.putExtra(PlaceAutocomplete.EXTRA_LAT, lat);
            data.putExtra(PlaceAutocomplete.EXTRA_LNG, lng);
            setResult(RESULT_OK, data);
        } catch (NumberFormatException e) {
            data.putExtra(PlaceAutocomplete.EXTRA_STATUS_MESSAGE,
                    "Coordinates must be \"lat,lng\": " + coordinates.getText());
            setResult(PlaceAutocomplete.RESULT_ERROR, data);
        }
        finish();
    }
}
