// Stand-in for Google Maps' Polygon (plain stand-in; play-services-maps needs the Play services app): an area kept by its GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;

    public Polygon(PolygonOptions options) { points = new ArrayList<>(options.points); }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
}
