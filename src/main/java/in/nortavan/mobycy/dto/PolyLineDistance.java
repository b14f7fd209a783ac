/*
 * Pairs route geometry, nested lists of LatLng points, with distance and duration text. It is a
 * plain holder filled through its three-argument constructor and has no JSON annotations.
 */
package in.nortavan.mobycy.dto;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolyLineDistance {
    /**
     * The outer list holds lists of points. The holder keeps a reference to the list it was given,
     * so later changes the caller makes to that list show here too.
     */
    private List<List<LatLng>> listList;
    private  String distance;
    private String duration;

    public PolyLineDistance(List<List<LatLng>> listList, String distance, String duration) {
        this.listList = listList;
        this.distance = distance;
        this.duration = duration;
    }

    public List<List<LatLng>> getListList() {
        return listList;
    }

    public String getDistance() {
        return distance;
    }

    public void setListList(List<List<LatLng>> listList) {
        this.listList = listList;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
