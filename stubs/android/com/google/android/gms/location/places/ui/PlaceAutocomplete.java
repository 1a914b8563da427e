// Stand-in for com.google.android.gms.location.places.ui.PlaceAutocomplete (Google Play services
// Places, play-services-places, which no reachable registry serves). The intent it builds opens
// PlaceEntryActivity, where the user types a place's name and its coordinates; the result is read
// back with getPlace or, for RESULT_ERROR, getStatus.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {

    public static final int MODE_FULLSCREEN = 1;

    /** Result code of the entry screen when the entry can't be turned into a place. */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    static final String EXTRA_NAME = "place_name";
    static final String EXTRA_LAT = "place_lat";
    static final String EXTRA_LNG = "place_lng";
    static final String EXTRA_STATUS_MESSAGE = "place_status_message";

    public static class IntentBuilder {

        /**
         * The mode is ignored here, while the library uses it to choose fullscreen or overlay.
         */
        public IntentBuilder(int mode) {
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceEntryActivity.class);
        }
    }

    public static Place getPlace(Context context, Intent data) {
        final String name = data.getStringExtra(EXTRA_NAME);
        final LatLng latLng = new LatLng(data.getDoubleExtra(EXTRA_LAT, 0), data.getDoubleExtra(EXTRA_LNG, 0));
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                // Returns the name again, while the library's Place returns the formatted address.
                return name;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    public static Status getStatus(Context context, Intent data) {
        return new Status(CommonStatusCodes.ERROR, data.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
