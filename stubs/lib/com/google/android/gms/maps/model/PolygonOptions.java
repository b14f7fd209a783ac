// Stand-in for Google Maps' PolygonOptions (plain stand-in; play-services-maps needs the Play services app).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }

    public PolygonOptions strokeWidth(float width) { return this; }

    public PolygonOptions strokeColor(int color) { return this; }

    public PolygonOptions fillColor(int color) { return this; }

    public List<LatLng> getPoints() { return points; }
}
