// Stand-in for Google Maps' CircleOptions (plain stand-in; play-services-maps needs the Play services app).
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;

    public CircleOptions center(LatLng center) { this.center = center; return this; }

    public CircleOptions radius(double meters) { radius = meters; return this; }

    public CircleOptions strokeWidth(float width) { return this; }

    public CircleOptions strokeColor(int color) { return this; }

    public CircleOptions fillColor(int color) { return this; }
}
