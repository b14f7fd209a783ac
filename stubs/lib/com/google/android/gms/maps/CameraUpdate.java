// Stand-in for Google Maps' CameraUpdate (plain stand-in): computes the new camera position from the current one
// and the map's size in pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx);
    }

    final Move move;

    CameraUpdate(Move move) { this.move = move; }
}
