// Stand-in for Google Maps' MarkerOptions (plain stand-in; play-services-maps needs the Play services app).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { return this; }

    public MarkerOptions anchor(float u, float v) { return this; }

    public MarkerOptions flat(boolean flat) { return this; }
}
