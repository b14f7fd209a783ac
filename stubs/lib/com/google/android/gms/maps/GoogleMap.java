// Stand-in for Google Maps' GoogleMap (plain stand-in: the real map needs the Play services app). It keeps what the
// code draws and the camera; a camera move calls the idle listener once the move has ended; a tap on the map view
// clicks the marker under it, else the map at that point. getMarkers/getPolylines/getPolygons/getCircles are added
// for tests (the real API cannot list what is drawn).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps drawn shapes, camera and listeners in plain fields. A camera update sets the new position
 * at once and posts the finish and idle callbacks on the main looper after the given delay. Taps
 * from the fragment's view are hit-tested here.
 */
public class GoogleMap {
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface OnInfoWindowCloseListener { void onInfoWindowClose(Marker marker); }

    public interface CancelableCallback { void onFinish(); void onCancel(); }

    private final SupportMapFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private OnCameraIdleListener onCameraIdleListener;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private Marker infoWindowMarker;

    GoogleMap(SupportMapFragment fragment) { this.fragment = fragment; }

    public UiSettings getUiSettings() { return uiSettings; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void moveCamera(CameraUpdate update) { animateCamera(update, 0, null); }

    public void animateCamera(CameraUpdate update) { animateCamera(update, 0, null); }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        View view = fragment.getView();
        // The position jumps to its end value at once, while the real map moves the camera through
        // the animation. onCancel is never called here; the real map calls it when another camera
        // move interrupts the animation.
        cameraPosition = update.move.apply(cameraPosition, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight());
        handler.postDelayed(() -> {
            if (callback != null) callback.onFinish();
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        }, durationMs);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        closeInfoWindow();
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
    }

    /** False when the style is not a JSON array, as the real map reports a style it cannot parse. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) return true;
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Does nothing, while the real map draws a traffic layer when it is enabled.
     */
    public void setTrafficEnabled(boolean enabled) { }

    public boolean setIndoorEnabled(boolean enabled) { return true; }

    public void setBuildingsEnabled(boolean enabled) { }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { onCameraIdleListener = listener; }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) { onInfoWindowCloseListener = listener; }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }

    void showInfoWindow(Marker marker) {
        if (infoWindowMarker != marker) closeInfoWindow();
        infoWindowMarker = marker;
    }

    void closeInfoWindow() {
        Marker shown = infoWindowMarker;
        infoWindowMarker = null;
        if (shown != null && onInfoWindowCloseListener != null) onInfoWindowCloseListener.onInfoWindowClose(shown);
    }

    /** A tap at view pixel (x, y): the topmost marker whose 48-pixel pin stands over it, else the map point. */
    void tap(float x, float y, int width, int height) {
        double world = 256 * Math.pow(2, cameraPosition.zoom);
        double px = (cameraPosition.target.longitude + 180) / 360 * world + x - width / 2.0;
        double py = CameraUpdateFactory.y(cameraPosition.target.latitude) * world + y - height / 2.0;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            double mx = (m.getPosition().longitude + 180) / 360 * world, my = CameraUpdateFactory.y(m.getPosition().latitude) * world;
            if (Math.abs(px - mx) <= 24 && py <= my && py >= my - 48) {
                // With no listener that consumes the click, only the info window opens; by default
                // the real map also centers the camera on the marker.
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(m)) m.showInfoWindow();
                return;
            }
        }
        closeInfoWindow();
        if (onMapClickListener != null) onMapClickListener.onMapClick(new LatLng(CameraUpdateFactory.lat(py / world), px / world * 360 - 180));
    }

    public List<Marker> getMarkers() { return markers; }

    public List<Polyline> getPolylines() { return polylines; }

    public List<Polygon> getPolygons() { return polygons; }

    public List<Circle> getCircles() { return circles; }
}
