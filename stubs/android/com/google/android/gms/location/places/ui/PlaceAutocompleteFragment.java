// Stand-in for com.google.android.gms.location.places.ui.PlaceAutocompleteFragment (Google Play
// services Places, play-services-places, which no reachable registry serves): a search input
// (R.id.place_autocomplete_search_input) and a search button (R.id.place_autocomplete_search_button).
// Tapping either opens PlaceEntryActivity; the place entered is shown in the input and handed to
// the PlaceSelectionListener, or an entry error to its onError.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.quavinex.tracingroots.R;

public class PlaceAutocompleteFragment extends Fragment {

    private static final int REQUEST_CODE = 1;

    private EditText input;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a search button and a read-only input, built in code; the library's fragment also
        // has a clear button.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);

        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(getActivity()), REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                } catch (GooglePlayServicesNotAvailableException e) {
                }
            }
        };

        ImageButton button = new ImageButton(getActivity());
        button.setId(R.id.place_autocomplete_search_button);
        button.setImageResource(android.R.drawable.ic_menu_search);
        button.setOnClickListener(open);
        layout.addView(button);

        // Not focusable: a tap opens the entry screen instead of the keyboard.
        input = new EditText(getActivity());
        input.setId(R.id.place_autocomplete_search_input);
        input.setFocusable(false);
        input.setOnClickListener(open);
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        return layout;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            Place place = PlaceAutocomplete.getPlace(getActivity(), data);
            input.setText(place.getName());
            listener.onPlaceSelected(place);
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
            listener.onError(PlaceAutocomplete.getStatus(getActivity(), data));
        }
    }
}
