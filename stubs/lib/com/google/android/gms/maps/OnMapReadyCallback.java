// Stand-in for Google Maps' OnMapReadyCallback (plain stand-in; play-services-maps needs the Play services app).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
