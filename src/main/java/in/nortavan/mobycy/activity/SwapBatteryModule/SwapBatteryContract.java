/*
 * Declares the calls between the battery-swap screen and its presenter. The presenter fetches
 * nearby stations, looks up a scanned battery, buys a swap and draws a route, and each request is
 * answered through the matching view callback. A swap purchase ends in one of three callbacks:
 * success, a redirect carrying the server response, or failure. Any other error is reported
 * through onVolleyError.
 */
package in.nortavan.mobycy.activity.SwapBatteryModule;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import in.nortavan.mobycy.dto.Battery;
import in.nortavan.mobycy.dto.SwappingStation;
import in.nortavan.rest.CommonResponse;

import java.util.List;

public interface SwapBatteryContract {
    interface View {
        void onSwappingStationsFetched(List<SwappingStation> swappingStations);

        void onBatteryObjectFetched(Battery battery);

        void onSwapBatteryPaymentExecutedSuccessfully();

        void redirectToUpi(CommonResponse commonResponse);

        void onSwapBatteryPaymentFailed(CommonResponse commonResponse);

        void onRouteGenerated(PolylineOptions polylineOptions);

        void onVolleyError(Object error);
    }

    interface Presenter {
        void getSwappingStations(LatLng from);

        void getBatteryObject(String qrCode, Location location, String stationCode);

        void purchaseBatterySwap(Battery battery, Location location, String stationCode);

        void generateRoute(LatLng from, LatLng to);
    }
}
