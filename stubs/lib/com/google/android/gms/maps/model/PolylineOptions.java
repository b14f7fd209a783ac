// Stand-in for Google Maps' PolylineOptions (plain stand-in; play-services-maps needs the Play services app).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolylineOptions add(LatLng point) { points.add(point); return this; }

    public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }

    /**
     * The style setters store nothing here, unlike the real options.
     */
    public PolylineOptions width(float width) { return this; }

    public PolylineOptions color(int color) { return this; }

    public PolylineOptions geodesic(boolean geodesic) { return this; }

    public List<LatLng> getPoints() { return points; }
}
