/*
 * Drives the battery-swap screen's network work and passes results back through the view
 * interface. Station, battery and purchase requests go through the shared Volley singleton with
 * this presenter as callback. onVolleyResultListener sorts the replies by which URL constant the
 * request string contains. Routes are fetched separately from the Directions web service on a
 * background task that holds the view only weakly and posts a polyline back when it finishes.
 */
package in.nortavan.mobycy.activity.SwapBatteryModule;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.dto.Battery;
import in.nortavan.mobycy.dto.SwappingStation;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONObject;

public class SwapBatteryPresenter implements SwapBatteryContract.Presenter, VolleyResultCallBack {
    private SwapBatteryContract.View mView;
    /**
     * Used only to read the saved ride status when a swap purchase fails.
     */
    private Context appContext;

    public SwapBatteryPresenter(SwapBatteryContract.View mView, Context appContext) {
        this.mView = mView;
        this.appContext = appContext;
    }

    @Override
    public void getSwappingStations(LatLng latLng) {
        Uri.Builder uriBuilder = Uri.parse(Constants.GET_NEAREST_SWAPPING_STATION_URL).buildUpon();
        // Concatenating with "" gives Java's default text form of the double, for example 12.9716.
        uriBuilder.appendQueryParameter("latitude", "" + latLng.latitude);
        uriBuilder.appendQueryParameter("longitude", "" + latLng.longitude);
        String url = uriBuilder.build().toString();
        NortavanVolley.getInstance().makingJsonArrayRequest(this, SwappingStation[].class, Request.Method.GET, url);
    }

    @Override
    public void getBatteryObject(String batteryShortUrl, Location currentLocation, String stationCode) {
        Uri.Builder uriBuilder = Uri.parse(Constants.GET_BATTERY_OBJECT).buildUpon();
        uriBuilder.appendQueryParameter("search", batteryShortUrl);
        uriBuilder.appendQueryParameter("latitude", String.valueOf(currentLocation.getLatitude()));
        uriBuilder.appendQueryParameter("longitude", String.valueOf(currentLocation.getLongitude()));
        uriBuilder.appendQueryParameter("fleetQrCode", stationCode);
        String url = uriBuilder.build().toString();
        // A GET with a null body, answered as a single Battery object.
        NortavanVolley.getInstance().makingJsonRequest(this, Battery.class, Request.Method.GET, url, null);
    }

    @Override
    public void purchaseBatterySwap(Battery battery, Location currentLocation, String stationCode) {
        Uri.Builder uriBuilder = Uri.parse(Constants.PURCHASE_SWAP_BATTERY).buildUpon();
        uriBuilder.appendQueryParameter("qrCode", battery.getQrCode());
        uriBuilder.appendQueryParameter("latitude", String.valueOf(currentLocation.getLatitude()));
        uriBuilder.appendQueryParameter("longitude", String.valueOf(currentLocation.getLongitude()));
        uriBuilder.appendQueryParameter("cId", String.valueOf(battery.getcId()));
        uriBuilder.appendQueryParameter("fleetQrCode", stationCode);
        String url = uriBuilder.build().toString();
        // A GET string request whose reply is parsed into a CommonResponse, so the outcome is read
        // from its code.
        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.GET, url);
    }

    @Override
    public void generateRoute(LatLng from, LatLng to) {
        // Each call starts a new task, and nothing cancels an earlier one that is still running.
        new FetchUrl(from, to, mView).execute();
    }

    @Override
    public void onVolleyResultListener(Object result, String voleyRequestType) {
        // The branches are tried in order, so the first URL constant found in the request string
        // decides the handling.
        if (voleyRequestType.contains(Constants.GET_NEAREST_SWAPPING_STATION_URL)) {
            mView.onSwappingStationsFetched((List<SwappingStation>) result);
        } else if (voleyRequestType.contains(Constants.GET_BATTERY_OBJECT)) {
            // Results of any other type are dropped without calling the view.
            if (result instanceof Battery) {
                Battery battery = (Battery) result;
                mView.onBatteryObjectFetched(battery);
            }
        } else if (voleyRequestType.contains(Constants.PURCHASE_SWAP_BATTERY)) {
            if (result instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) result;
                // Code 12009 sends the response to redirectToUpi and 20000 counts as success. Any
                // other code falls through to the ride-status check below.
                if (commonResponse.getCode() == 12009) {
                    mView.redirectToUpi(commonResponse);
                } else if (commonResponse.getCode() == 20000) {
                    mView.onSwapBatteryPaymentExecutedSuccessfully();
                } else {
                    String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(appContext, "RIDE_STATUS");
                    // Only the two saved in-progress statuses produce onSwapBatteryPaymentFailed.
                    // For example, a status of RIDE_ON_HOLD$RIDE_PROGRESS reaches the view as a
                    // payment failure, while a null or other status sends the response message
                    // down the error path instead.
                    if (rideStatus != null && (rideStatus.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || rideStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS"))) {
                        mView.onSwapBatteryPaymentFailed(commonResponse);
                    } else {
                        onVolleyErrorListener(commonResponse.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // Forwards both Volley errors and the failure messages routed here from above to the view.
        mView.onVolleyError(error);
    }

    /**
     * Static, and holds the view in a WeakReference, so a running download neither keeps the
     * presenter nor keeps a finished screen alive.
     */
    private static class FetchUrl extends AsyncTask<String, Void, List<List<LatLng>>> {
        private WeakReference<SwapBatteryContract.View> mView;
        private LatLng fromLocation;
        private LatLng toLocation;
        private String url;

        FetchUrl(LatLng fromLocation, LatLng toLocation, SwapBatteryContract.View view) {
            this.fromLocation = fromLocation;
            this.toLocation = toLocation;
            mView = new WeakReference<>(view);
            // The full request URL is fixed here, so any parameters passed to execute are ignored.
            // The API key is read from the application instance.
            url = "https://maps.googleapis.com/maps/api/directions/json?mode=Bicycling&origin=" + fromLocation.latitude + "," + fromLocation.longitude + "&destination=" + toLocation.latitude + "," + toLocation.longitude + "&sensor=false&key=" + MobycyApplication.getInstance().getgKey();
        }

        @Override
        protected void onPostExecute(List<List<LatLng>> result) {
            super.onPostExecute(result);
            if (result != null) {
                List<LatLng> points = null;
                PolylineOptions lineOptions = null;
                // Each pass replaces points and lineOptions. With three routes, only the third
                // one's blue 5-pixel polyline survives the loop, and an empty list leaves
                // lineOptions null, which is still passed to the view.
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<>();
                    lineOptions = new PolylineOptions();
                    List<LatLng> path = result.get(i);
                    points.addAll(path);
                    lineOptions.addAll(points);
                    lineOptions.width(5);
                    lineOptions.color(Color.BLUE);
                }
                SwapBatteryContract.View view = mView.get();
                // The view may already be collected by the time the task finishes, in which case
                // the route is discarded.
                if (view != null) {
                    view.onRouteGenerated(lineOptions);
                }
            }
        }


        @Override
        protected List<List<LatLng>> doInBackground(String... params) {
            String data = "";
            HttpsURLConnection urlConnection = null;
            InputStream iStream = null;
            List<List<LatLng>> routes = null;
            try {
                // Cancellation is checked only before connecting, so a task cancelled mid-download
                // still finishes it.
                if (!isCancelled()) {
                    URL url = new URL(this.url);
                    urlConnection = (HttpsURLConnection) url.openConnection();
                    // Rejects any session that is no longer valid, and otherwise defers to the
                    // platform's default hostname check.
                    urlConnection.setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            if (session.isValid()) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }

                            return false;
                        }
                    });
                    urlConnection.connect();
                    iStream = urlConnection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    // readLine strips line breaks, which is harmless because the body is parsed as
                    // JSON rather than kept as text.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    data = sb.toString();
                    JSONObject jObject = new JSONObject(data);
                    Utils.DataParser dataParser = new Utils.DataParser();
                    // Stays null unless the whole response was read and parsed without an
                    // exception.
                    routes = dataParser.parse(jObject);
                    br.close();
                }

            } catch (Exception e) {
                // on failure the routes parsed so far (if any) are returned
            } finally {
                // Closing and disconnecting runs on both success and failure, and errors raised
                // while closing are ignored.
                try {
                    if (iStream != null)
                        iStream.close();
                    if (urlConnection != null)
                        urlConnection.disconnect();
                } catch (Exception e) {
                }

            }
            // Null after a failure or an early cancellation, which onPostExecute treats as nothing
            // to draw.
            return routes;
        }
    }
}
