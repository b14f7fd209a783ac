// Stand-in for Google Maps' Marker (plain stand-in; play-services-maps needs the Play services app): a marker kept by its GoogleMap.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final Consumer<Marker> infoWindow;
    private LatLng position;
    private String title;

    /** infoWindow: the map's reaction to showInfoWindow. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindow) {
        this.infoWindow = infoWindow;
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public void showInfoWindow() { infoWindow.accept(this); }
}
