/*
 * Single no-argument callback invoked to signal that ride data changed.
 */
package in.nortavan.mobycy.interfaces;

public interface UpdateRideDetails {
    void updatedRideData();
}
