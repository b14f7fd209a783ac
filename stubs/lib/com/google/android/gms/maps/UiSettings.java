// Stand-in for Google Maps' UiSettings (plain stand-in: the map draws no controls).
package com.google.android.gms.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) { }

    public void setMapToolbarEnabled(boolean enabled) { }
}
