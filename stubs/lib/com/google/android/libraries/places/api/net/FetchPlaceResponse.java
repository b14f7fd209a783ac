// Stand-in for Google Places' FetchPlaceResponse (plain stand-in: a place search needs Google's servers).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    FetchPlaceResponse(Place place) { this.place = place; }

    public Place getPlace() { return place; }
}
