// Stand-in for Google Maps' CameraUpdateFactory (plain stand-in): Web Mercator math with 256-pixel tiles, as a map does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the map less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            if (w == 0 || h == 0) throw new IllegalStateException("Map size can't be 0: the map view has not been laid out");
            return fit(c, bounds, w, h, padding);
        });
    }

    /** As above, for an area of the given size in pixels. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h) -> fit(c, bounds, width, height, padding));
    }

    private static CameraPosition fit(CameraPosition c, LatLngBounds bounds, int w, int h, int padding) {
        double dx = bounds.northeast.longitude - bounds.southwest.longitude;
        if (dx < 0) dx += 360;
        double dy = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
        double zx = log2((w - 2.0 * padding) / 256 / (dx / 360)), zy = log2((h - 2.0 * padding) / 256 / dy);
        double z = Math.min(21, Math.min(zx, zy));
        return new CameraPosition(bounds.getCenter(), z > 0 ? (float) z : 0, c.tilt, c.bearing);
    }

    /** Moves the centre by the given pixels at the current zoom. */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((c, w, h) -> {
            double world = 256 * Math.pow(2, c.zoom);
            double lng = c.target.longitude + xPixel / world * 360;
            double ny = y(c.target.latitude) + yPixel / world;
            return new CameraPosition(new LatLng(lat(ny), lng), c.zoom, c.tilt, c.bearing);
        });
    }

    /** Mercator y of a latitude, 0 (north edge) to 1 (south edge), and back. */
    static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double lat(double y) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))); }

    private static double log2(double v) { return Math.log(v) / Math.log(2); }
}
