package in.nortavan.mobycy.dto;

import com.google.android.gms.maps.model.Polygon;

/** A shape drawn on the map (a delivery-zone polygon), kept by key beside the map. Not a JSON type. */
public class MapShape {
    private final Polygon polygon;

    public MapShape(Polygon polygon) {
        this.polygon = polygon;
    }
}
