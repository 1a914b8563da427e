// Stand-in for com.google.android.gms.location.places.Place (Google Play services Places,
// play-services-places, which no reachable registry serves): the place a user entered.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only name, address and coordinates; the library's Place also has an id, place types, viewport,
 * phone number and more.
 */
public interface Place {

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
