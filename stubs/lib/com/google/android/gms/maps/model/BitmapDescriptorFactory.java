// Stand-in for Google Maps' BitmapDescriptorFactory (plain stand-in; play-services-maps needs the Play services app).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() { }

    public static BitmapDescriptor fromBitmap(Bitmap image) { return new BitmapDescriptor(); }
}
