// Stand-in for Google Maps' BitmapDescriptor (plain stand-in; play-services-maps needs the Play services app): the image a marker is drawn with (not drawn here).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() { }
}
