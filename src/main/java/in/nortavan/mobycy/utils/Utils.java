/*
 * A server status code becomes a broadcast action through the CODE_ACTIONS table, which also
 * drives the reverse lookup and the IntentFilter for the receivers. Every ride-detail fetcher
 * except makeRequestToGetMyRideDetailV1Updated goes through requestRideDetail. Its callback stores
 * each reply under LAST_KNOWN_RIDE_DETAIL before the subclass either broadcasts the reply's code
 * or, with openHome, saves it as the ride status and reopens the home screen. Banner and text
 * lookups read the set-up object stored in shared preferences and choose a getter by its
 * @JsonProperty key through reflection. The class has no state of its own beyond its constants;
 * everything it remembers goes to shared preferences.
 */
package in.nortavan.mobycy.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.ebanx.swipebtn.SwipeButton;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import in.nortavan.R;
import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.LoginActivity;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.BannerResponse;
import in.nortavan.mobycy.dto.BannerTextResponse;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.SetUpResponse;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.receiver.PlanEndNotifyAlarm;
import in.nortavan.mobycy.service.LocationUpdateService;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

/**
 * App-wide helpers: the ride-state broadcasts that BaseActivity's receiver routes (a server code
 * maps to one action, see Constants), the rider's ride detail, banners and texts from the stored
 * set-up, login and home navigation, vehicle/payment titles and images, and small map, geocoder,
 * share and dialog helpers.
 */
public class Utils {
    /**
     * The shared-preference key under which each successful ride-detail reply is stored, and from
     * which getRideDetailObject reads it back.
     */
    private static final String LAST_KNOWN_RIDE_DETAIL = "LAST_KNOWN_RIDE_DETAIL";

    /** Server codes and the broadcast actions they stand for. */
    private static final Object[][] CODE_ACTIONS = {
            {Constants.NO_ACTION_CODE, Constants.NO_ACTION},
            {Constants.REVIEW_PENDING$RIDE_COMPLETED_CODE, Constants.REVIEW_PENDING$RIDE_COMPLETED},
            {Constants.RIDE_IN_PROGRESS$RIDE_STARTED_CODE, Constants.RIDE_IN_PROGRESS$RIDE_STARTED},
            {Constants.RIDE_REQUESTED_CODE, Constants.RIDE_REQUESTED},
            {Constants.PAYMENT_PENDING_CODE, Constants.PAYMENT_PENDING},
            {Constants.LOW$NO_WALLET_BALANCE_CODE, "LOW$NO_WALLET_BALANCE"},
            {Constants.NO_WALLET_ATTACHED_CODE, "NO_WALLET_ATTACHED"},
            {Constants.NO_CARD_ATTACHED_CODE, Constants.NO_CARD_ATTACHED},
            {Constants.UNLOCK$RIDE_REQUEST_FAILED_CODE, Constants.UNLOCK$RIDE_REQUEST_FAILED},
            {Constants.CYCLE_IN_USE_CODE, Constants.CYCLE_IN_USE},
            {Constants.RIDE_ON_HOLD$RIDE_PROGRESS_CODE, Constants.RIDE_ON_HOLD$RIDE_PROGRESS},
            {Constants.SEARCHING_FOR_RIDER_CODE, Constants.SEARCHING_FOR_RIDER},
            {Constants.RIDER_NOT_FOUND_CODE, Constants.RIDER_NOT_FOUND},
            {Constants.TASK_ACCEPTED$RIDER_EN_ROUTE_CODE, "TASK_ACCEPTED$RIDER_EN_ROUTE"},
            {Constants.TASK_ACCEPTED$RIDER_REACHED_CODE, "TASK_ACCEPTED$RIDER_REACHED"},
            {Constants.TASK_ACCEPTED$ORDER_PICKED_UP_CODE, "TASK_ACCEPTED$ORDER_PICKED_UP"},
            {Constants.TASK_ACCEPTED$TASK_IN_PROGRESS_CODE, "TASK_ACCEPTED$TASK_IN_PROGRESS"},
            {Constants.TASK_ACCEPTED$PAYMENT_PENDING_CODE, "TASK_ACCEPTED$PAYMENT_PENDING"},
            {Constants.TASK_ACCEPTED$TASK_CANCELLED_CODE, "TASK_ACCEPTED$TASK_CANCELLED"},
            {Constants.TASK_ACCEPTED$TASK_COMPLETED_CODE, "TASK_ACCEPTED$TASK_COMPLETED"},
            {Constants.PRIMARY_KYC_INCOMPLETE_CODE, Constants.PRIMARY_KYC_INCOMPLETE},
            {Constants.SECONDARY_KYC_INCOMPLETE_CODE, Constants.SECONDARY_KYC_INCOMPLETE},
            {Constants.SECONDARY_KYC_WITHOPTINAL_INCOMPLETE_CODE, Constants.SECONDARY_KYC_WITHOPTINAL_INCOMPLETE},
    };

    /**
     * A linear scan of CODE_ACTIONS in which the first row with a matching code wins. It returns
     * null for a code not in the table, and notifyRideDetail then sends nothing.
     */
    private static String getActionFromCode(int code) {
        for (Object[] codeAction : CODE_ACTIONS) {
            if ((int) codeAction[0] == code) {
                return (String) codeAction[1];
            }
        }
        return null;
    }

    /** The code of a ride action; -1 for an action that is not a ride state. */
    public static int getCodeFromAction(String action) {
        // The inverse of getActionFromCode over the same table; if two rows held the same action,
        // the earlier row's code would be returned.
        for (Object[] codeAction : CODE_ACTIONS) {
            if (codeAction[1].equals(action)) {
                return (int) codeAction[0];
            }
        }
        return -1;
    }

    /** Every ride-state action, for the receivers that route them. */
    public static IntentFilter getIntentFilters() {
        // Built fresh from the table on each call, so a row added to CODE_ACTIONS is both mapped
        // from its code and registered here.
        IntentFilter filter = new IntentFilter();
        for (Object[] codeAction : CODE_ACTIONS) {
            filter.addAction((String) codeAction[1]);
        }
        return filter;
    }

    /**
     * Sends with DATA and SUB_DATA both false, so the receiver may skip an action that repeats the
     * last one.
     */
    public static void notifyRideDetail(Context context, int code) {
        notifyRideDetail(context, code, false, false);
    }

    /**
     * Only the argument order differs from the next overload; both pass SUB_DATA false.
     */
    public static void notifyRideDetail(Context context, boolean data, int code) {
        notifyRideDetail(context, code, data, false);
    }

    public static void notifyRideDetail(Context context, int code, boolean data) {
        notifyRideDetail(context, code, data, false);
    }

    /**
     * Broadcasts the action of a server code. DATA makes the receiver act even on a repeat of the
     * last action; SUB_DATA tells it the screen is redelivered to itself. Other codes send nothing.
     */
    public static void notifyRideDetail(Context context, int code, boolean data, boolean subData) {
        String action = getActionFromCode(code);
        if (action != null) {
            Intent intent = new Intent(action);
            // Both extras are put on every broadcast, including when they are false, so a reader
            // never sees them absent.
            intent.putExtra("DATA", data);
            intent.putExtra(Constants.SUB_DATA, subData);
            // The intent carries only an action, so any receiver registered for it, for example
            // with getIntentFilters, gets it.
            context.sendBroadcast(intent);
        }
    }

    /**
     * Reads only the copy that RideDetailCallback last stored and makes no network call.
     */
    public static RideDetail getRideDetailObject(Context context) {
        return NortavanUtils.getInstance().getObjectFromSharedPreference(context, LAST_KNOWN_RIDE_DETAIL, RideDetail.class);
    }

    /**
     * Appends the stored IMEI, URL-encoded, and the app version straight onto the base URL, with
     * no separator before the IMEI. For a base ending "?imei=" and IMEI 35, it gives
     * "...?imei=35&appVersion=" plus the version. With no stored IMEI, the value is left empty.
     */
    private static String rideDetailUrl(Context context, String baseUrl) {
        String imei = NortavanUtils.getInstance().getFromSharedPreference(context, "IMEI");
        return baseUrl + (imei == null ? "" : Uri.encode(imei)) + "&appVersion=" + Constants.CURRENT_VERSION;
    }

    /**
     * Broadcasts the fetched state to the screen in front instead of opening home.
     */
    public static void getRiderDetail(Context context) {
        getRiderDetail(context, false);
    }

    /**
     * Fetches the rider's current ride detail and stores it. With openHome, the home screen opens
     * and replays the state on resume (as a fresh action, so it routes); otherwise the state is
     * broadcast to the screen in front.
     */
    public static void getRiderDetail(final Context context, final boolean openHome) {
        requestRideDetail(context, Constants.GET_MY_RIDE_DETAIL_URL, new RideDetailCallback(context) {
            @Override
            void onRideDetail(RideDetail rideDetail) {
                if (openHome) {
                    // An unknown code yields null, and that null is what gets stored as the ride
                    // status.
                    String action = getActionFromCode(rideDetail.getCode());
                    NortavanUtils.getInstance().saveToSharedPreference(context, Constants.RIDE_STATUS, action);
                    // LAST_RIDE_ACTION is cleared before home opens; otherwise the replayed status
                    // could equal the last action and be dropped as a repeat.
                    NortavanUtils.getInstance().saveToSharedPreference(context, Constants.LAST_RIDE_ACTION, null);
                    // CLEAR_TASK in goForHomeScreen empties the current task, so earlier screens
                    // are closed.
                    goForHomeScreen(context);
                } else {
                    notifyRideDetail(context, rideDetail.getCode());
                }
            }
        });
    }

    /**
     * The same flow as getRiderDetail(context, false), but against the V1 ride-detail URL; the
     * reply is still stored before the broadcast.
     */
    public static void getRiderDetailV1(final Context context) {
        requestRideDetail(context, Constants.GET_MY_RIDE_DETAIL_URL_V1, new RideDetailCallback(context) {
            @Override
            void onRideDetail(RideDetail rideDetail) {
                notifyRideDetail(context, rideDetail.getCode());
            }
        });
    }

    /** After a resume request: the new state is routed even if it repeats the last one. */
    public static void getRiderDetailsForResume(final Context context, final String callFrom) {
        requestRideDetail(context, Constants.GET_MY_RIDE_DETAIL_URL, new RideDetailCallback(context) {
            @Override
            void onRideDetail(RideDetail rideDetail) {
                // DATA is true and SUB_DATA false.
                notifyRideDetail(context, rideDetail.getCode(), true);
            }
        });
    }

    /** After a pause request: openHome as getRiderDetail; otherwise the state is routed with data. */
    public static void getRiderDetailsForPause(final Context context, final boolean openHome, final boolean data,
                                               String version, String callFrom) {
        // With openHome, the fetch is handed to getRiderDetail(context, true) and this method
        // returns at once.
        if (openHome) {
            getRiderDetail(context, true);
            return;
        }
        // Only the exact string "v1" selects the V1 URL; null, "V1" or any other value uses the
        // default one.
        requestRideDetail(context, "v1".equals(version) ? Constants.GET_MY_RIDE_DETAIL_URL_V1 : Constants.GET_MY_RIDE_DETAIL_URL,
                new RideDetailCallback(context) {
                    @Override
                    void onRideDetail(RideDetail rideDetail) {
                        notifyRideDetail(context, rideDetail.getCode(), data);
                    }
                });
    }

    /**
     * Unlike the other fetchers, this sends even when offline and leaves both reply and error to
     * the caller's callback; the reply is not stored under LAST_KNOWN_RIDE_DETAIL.
     */
    public static void makeRequestToGetMyRideDetailV1Updated(Context context, VolleyResultCallBack callBack) {
        NortavanVolley.getInstance().makingJsonRequest(callBack, RideDetail.class, Request.Method.GET,
                rideDetailUrl(context, Constants.GET_MY_RIDE_DETAIL_URL_V1), null);
    }

    /**
     * With no network, the request is skipped entirely, so no callback runs and nothing is stored
     * or broadcast.
     */
    private static void requestRideDetail(Context context, String baseUrl, RideDetailCallback callback) {
        if (NortavanUtils.getInstance().isNetworkAvailable(context)) {
            NortavanVolley.getInstance().makingJsonRequest(callback, RideDetail.class, Request.Method.GET,
                    rideDetailUrl(context, baseUrl), null);
        }
    }

    /**
     * Saves each reply before handing it to onRideDetail, so getRideDetailObject already returns
     * the new detail when the subclass reacts.
     */
    private abstract static class RideDetailCallback implements VolleyResultCallBack {
        private final Context context;

        RideDetailCallback(Context context) {
            this.context = context;
        }

        abstract void onRideDetail(RideDetail rideDetail);

        @Override
        public void onVolleyResultListener(Object result, String requestType) {
            // An unchecked cast; the request was made with RideDetail.class as the reply type.
            RideDetail rideDetail = (RideDetail) result;
            NortavanUtils.getInstance().saveObjectToSharedPreference(context, LAST_KNOWN_RIDE_DETAIL, rideDetail);
            onRideDetail(rideDetail);
        }

        /**
         * Does nothing on failure: the stored detail stays as it was and no broadcast is sent.
         */
        @Override
        public void onVolleyErrorListener(Object error) {
        }
    }

    /** Starts the ride on the vehicle with this QR code (LocationUpdateService sends the request). */
    public static void startRideService(Context context, String qrCode, boolean isInsured, String packageId, String packageType) {
        Intent intent = new Intent(context, LocationUpdateService.class);
        intent.putExtra("qr", qrCode);
        intent.putExtra("isInsured", isInsured);
        intent.putExtra("packageId", packageId);
        intent.putExtra("packageType", packageType);
        // On Android 8 and later, a service started this way must call startForeground soon after
        // starting, or the system stops the app.
        ContextCompat.startForegroundService(context, intent);
    }

    /** A coordinate as text: an empty one parses as 0, "12.97" as 12.97 and "-12.97" as -12.97. */
    public static double parseCoordinate(String value) {
        // A null value throws NullPointerException and text such as "12,97" throws
        // NumberFormatException; only the empty string gets special handling.
        return value.isEmpty() ? 0 : Double.valueOf(value);
    }

    /** Cancels the plan-end alarm set for this request code. */
    public static void cancelAlarm(Context context, int requestCode) {
        // FLAG_NO_CREATE returns the existing PendingIntent or null, so an alarm that was never
        // set means nothing to cancel. The lookup only finds it if the intent and request code
        // match the ones used to set it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                new Intent(context, PlanEndNotifyAlarm.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            // The PendingIntent is cancelled as well, so a later FLAG_NO_CREATE lookup with this
            // code returns null.
            pendingIntent.cancel();
        }
    }

    public static void goForHomeScreen(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK empties the
        // existing task first, so Back does not return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void goForLogIn(Context context) {
        goForLogIn(context, null);
    }

    /** Ends the session and opens the login screen; redirect names where to go after login. */
    public static void goForLogIn(Context context, String redirect) {
        NortavanUtils utils = NortavanUtils.getInstance();
        // The token and login data are overwritten with null before the login screen opens.
        utils.saveToSharedPreference(context, "ACCESS_TOKEN", null);
        utils.saveToSharedPreference(context, Constants.LOGIN_DATA, null);
        // The redirect is stored even when it is null, so a redirect left by an earlier call is
        // replaced.
        utils.saveToSharedPreference(context, Constants.LOGIN_REDIRECT, redirect);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openAppInfo(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toastMsg(String message) {
        // Uses the application instance as the context, so callers need no activity.
        Toast.makeText(MobycyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    // ---- banners and texts from the stored set-up (GET_SETUP_URL, "BANNER_MAP")

    private static Banner[] byJsonKey(Object holder, int key) {
        // Searches the holder's public methods by reflection for the getter annotated
        // @JsonProperty with the key's decimal text (key 3 matches "3") and returns its banners.
        // It returns null when the holder is null, no getter matches, or the call fails.
        if (holder != null) {
            for (Method method : holder.getClass().getMethods()) {
                JsonProperty property = method.getAnnotation(JsonProperty.class);
                // The annotation must be on the method itself; one placed only on a field is not
                // seen here, and a getter that takes parameters is skipped.
                if (property != null && property.value().equals(String.valueOf(key)) && method.getParameterTypes().length == 0) {
                    try {
                        // A matching getter whose return type is not Banner[] throws
                        // ClassCastException, which the catch turns into null.
                        return (Banner[]) method.invoke(holder);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /** The banners of one kind (its key in the set-up's banner map), or null. */
    public static Banner[] getBanner(Context context, int key) {
        // Reads the set-up stored under BANNER_MAP on every call, with no caching. It returns null
        // if no set-up is stored or the set-up has no banners.
        SetUpResponse setUp = NortavanUtils.getInstance().getObjectFromSharedPreference(context, Constants.BANNER_MAP, SetUpResponse.class);
        BannerResponse banners = setUp == null ? null : setUp.getBanners();
        return byJsonKey(banners, key);
    }

    /** Shows the set-up's text of one kind (Constants.feedBackText ...) in the view. */
    public static void setTextToView(Context context, TextView textView, int key) {
        SetUpResponse setUp = NortavanUtils.getInstance().getObjectFromSharedPreference(context, Constants.BANNER_MAP, SetUpResponse.class);
        BannerTextResponse texts = setUp == null ? null : setUp.getBannerTexts();
        Banner[] banners = byJsonKey(texts, key);
        // Only the first entry's caption is shown. With no set-up, no entry or an empty caption,
        // the view is left as it was, including its visibility.
        if (textView != null && banners != null && banners.length > 0 && !TextUtils.isEmpty(banners[0].getCaption())) {
            textView.setText(banners[0].getCaption());
            textView.setVisibility(View.VISIBLE);
        }
    }

    // ---- vehicles and payment modes

    /** A vehicle type's name; rideMode 1 is the bike taxi. */
    public static String getFleetTitle(Context context, int cycleType, int rideMode) {
        // The taxi check comes first, so a taxi ride is titled Bike Taxi whatever its cycleType.
        if (rideMode == Constants.RIDE_MODE_TAXI) {
            return "Bike Taxi";
        }
        switch (cycleType) {
            case 0:
                return "Bicycle";
            case 1:
                return "E-Cycle";
            // Any type other than 0 or 1, negative ones included, is called E-Scooter.
            default:
                return "E-Scooter";
        }
    }

    /**
     * Makes the same choice as getFleetTitle: taxi first, then 0, 1, and everything else as a
     * scooter; a new type needs a case in both.
     */
    public static int getFleetImage(Context context, int cycleType, int rideMode) {
        if (rideMode == Constants.RIDE_MODE_TAXI) {
            return R.drawable.ic_taxi_grey;
        }
        switch (cycleType) {
            case 0:
                return R.drawable.mobycy;
            case 1:
                return R.drawable.ebycy;
            default:
                return R.drawable.scooter;
        }
    }

    /** Map markers: -4 a pick-up point, -5 a drop point, -1 a place; else the vehicle type. */
    public static BitmapDescriptor getMapMarkerBitmap(Context context, int cycleType, int rideMode) {
        int image;
        // -4, -5 and -1 are checked before getFleetImage, so they win even in taxi mode. Other
        // negatives such as -2 fall through and show the scooter unless the mode is taxi.
        switch (cycleType) {
            case -4:
                image = R.drawable.map_src_icon;
                break;
            case -5:
                image = R.drawable.map_dest_icon;
                break;
            case -1:
                image = R.drawable.location_marker_green;
                break;
            default:
                image = getFleetImage(context, cycleType, rideMode);
        }
        android.graphics.drawable.Drawable drawable = ContextCompat.getDrawable(context, image);
        // Renders the drawable into a bitmap at its intrinsic size. Math.max keeps each side at
        // least 1 pixel, because drawables such as plain colours report -1 and createBitmap
        // rejects sizes of 0 or less.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Matching is exact and case-sensitive. Null gives an empty title, but any other unknown mode,
     * such as "Cash" or "upi", falls to Credit / Debit card.
     */
    public static String getPaymentTitle(String paymentMode) {
        if (paymentMode == null) {
            return "";
        }
        switch (paymentMode) {
            case "cash":
                return "Cash";
            case "paytmWallet":
                return "Paytm";
            case "mobikwikWallet":
            case "mobikwikGateway":
                return "Mobikwik";
            case "amazonPay":
                return "Amazon Pay";
            case "paypal":
                return "PayPal";
            case "upi2":
                return "UPI";
            default:
                return "Credit / Debit card";
        }
    }

    /**
     * Uses the same keys as getPaymentTitle, except that null here gives the card image rather
     * than nothing.
     */
    public static int getPaymentImage(String paymentMode) {
        if (paymentMode == null) {
            return R.drawable.credit;
        }
        switch (paymentMode) {
            case "cash":
                return R.drawable.cash;
            case "paytmWallet":
                return R.drawable.paytm;
            case "mobikwikWallet":
            case "mobikwikGateway":
                return R.drawable.mobikwik;
            case "amazonPay":
                return R.drawable.amazon_pay;
            case "paypal":
                return R.drawable.paypal;
            case "upi2":
                return R.drawable.upi;
            default:
                return R.drawable.credit;
        }
    }

    /** A hyperlocal store category's icon, by category id. */
    public static int getCategoryImage(long categoryId, boolean focused) {
        int[] images = {R.drawable.ic_grocery, R.drawable.ic_food_and_eatable, R.drawable.ic_medicine,
                R.drawable.ic_clothes, R.drawable.ic_gadget};
        // Ids 1 to 5 index the array from 0, so id 3 gives ic_medicine; 0, negatives and 6 upward
        // give ic_others. The range check runs before the int cast, so a large long never wraps
        // into range.
        return categoryId >= 1 && categoryId <= images.length ? images[(int) categoryId - 1] : R.drawable.ic_others;
    }

    // ---- map and location

    /** A zone's corner points, sent as a JSON array of {"lat", "lng"} objects. */
    public static List<LatLng> convertMarkersToLatlng(String markers) {
        // Any parse error ends the loop and returns the points read so far: a bad third point
        // leaves two in the list. Null input, or text that is not a JSON array, gives an empty
        // list.
        List<LatLng> latLngs = new ArrayList<>();
        try {
            JSONArray points = new JSONArray(markers);
            for (int i = 0; i < points.length(); i++) {
                latLngs.add(new LatLng(points.getJSONObject(i).getDouble("lat"), points.getJSONObject(i).getDouble("lng")));
            }
        } catch (Exception ignored) {
        }
        return latLngs;
    }

    /**
     * Runs a blocking geocoder lookup and keeps only the first result. Any exception, such as an
     * I/O failure or a latitude outside -90 to 90, gives null.
     */
    private static Address address(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The address line at a point, or "" when the geocoder has none. */
    public static String getAddress(Context context, double latitude, double longitude) {
        Address address = address(context, latitude, longitude);
        return address == null || address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
    }

    /** getAddress, asked up to the given number of times until it answers. */
    public static String getAddressRecursive(Context context, double latitude, double longitude, int attempts) {
        // Calls itself with attempts - 1 while the answer is empty, with no delay between tries: 3
        // means at most three lookups, and 0 or 1 still makes one.
        String address = getAddress(context, latitude, longitude);
        return address.isEmpty() && attempts > 1 ? getAddressRecursive(context, latitude, longitude, attempts - 1) : address;
    }

    public static String getLocality(Context context, double latitude, double longitude) {
        Address address = address(context, latitude, longitude);
        // Does its own geocoder lookup, so calling it alongside getAddress for the same point
        // queries twice.
        return address == null || address.getLocality() == null ? "" : address.getLocality();
    }

    public static boolean isMockLocation(Location location) {
        // isMock exists from API 31; older versions use isFromMockProvider. A null location counts
        // as not mocked.
        return location != null && (Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider());
    }

    /** Parses a directions reply into the paths of its routes (one per leg). */
    public static class DataParser {
        public List<List<LatLng>> parse(JSONObject jObject) {
            List<List<LatLng>> routes = new ArrayList<>();
            // A missing key or wrong type anywhere ends parsing, and the routes already added are
            // kept.
            try {
                JSONArray jRoutes = jObject.getJSONArray("routes");
                for (int i = 0; i < jRoutes.length(); i++) {
                    JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                    List<LatLng> path = new ArrayList<>();
                    for (int j = 0; j < jLegs.length(); j++) {
                        JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                        for (int k = 0; k < jSteps.length(); k++) {
                            // The points of each step are appended in order to the route's path.
                            path.addAll(decodePoly(jSteps.getJSONObject(k).getJSONObject("polyline").getString("points")));
                        }
                        routes.add(path);
                    }
                }
            } catch (Exception ignored) {
            }
            return routes;
        }

        /** Decodes an encoded polyline (5-bit chunks, zig-zag signed deltas, 1e-5 degrees). */
        private List<LatLng> decodePoly(String encoded) {
            List<LatLng> poly = new ArrayList<>();
            // lat and lng accumulate deltas in units of 1e-5 degrees, so each point is the running
            // sum so far.
            int index = 0, lat = 0, lng = 0;
            while (index < encoded.length()) {
                int[] delta = new int[2];
                for (int n = 0; n < 2; n++) {
                    int b, shift = 0, result = 0;
                    do {
                        // Each char minus 63 gives six bits: the low five are data and 0x20 means
                        // another chunk follows. For example, '?' (63) gives 0 with no
                        // continuation, a zero delta. A truncated string runs charAt past the end,
                        // and the exception is caught in parse.
                        b = encoded.charAt(index++) - 63;
                        result |= (b & 0x1f) << shift;
                        shift += 5;
                    } while (b >= 0x20);
                    // Zig-zag decoding makes odd results negative: result 3 gives ~1 = -2, and
                    // result 4 gives 2.
                    delta[n] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
                }
                lat += delta[0];
                lng += delta[1];
                // The division is in double: a lat sum of 3850000 gives 38.5.
                poly.add(new LatLng(lat / 1E5, lng / 1E5));
            }
            return poly;
        }
    }

    // ---- dialogs

    /** A message dialog with one OK button that only closes it. */
    public static void showAlertDialog(Context context, String message, String successButtonText, String title) {
        // The dialog shows from its constructor, so creating this anonymous subclass is enough;
        // the null fail text hides the second button.
        new AlertDialog(context, message, successButtonText, null, true, title) {
            @Override
            public void onSuccessClick(View view) {
            }
        };
    }

    /**
     * A message dialog, shown on construction: a success button (default "OK") that calls
     * onSuccessClick and closes it, and a fail button that closes it, shown when it has a text.
     */
    public abstract static class AlertDialog {
        /**
         * Protected, so a subclass can reach the dialog, for example from onSuccessClick.
         */
        protected final Dialog dialog;

        public AlertDialog(Context context, String message, String successText, String failText, boolean cancelable, String title) {
            dialog = new Dialog(context);
            // Dialog requires requestWindowFeature to come before setContentView, or it throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common_3_button_layout);
            dialog.setCancelable(cancelable);
            ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(TextUtils.isEmpty(title) ? "Attention!!" : title);
            ((TextView) dialog.findViewById(R.id.detailTV)).setText(message);
            TextView success = dialog.findViewById(R.id.successButton);
            success.setText(TextUtils.isEmpty(successText) ? "OK" : successText);
            // Dismisses before calling onSuccessClick, so the callback runs with this dialog
            // already closing and may open another.
            success.setOnClickListener(view -> {
                dialog.dismiss();
                onSuccessClick(view);
            });
            TextView fail = dialog.findViewById(R.id.failButton);
            // The button's visibility follows its text: null or empty hides it.
            fail.setVisibility(TextUtils.isEmpty(failText) ? View.GONE : View.VISIBLE);
            fail.setText(failText);
            fail.setOnClickListener(view -> dialog.dismiss());
            // The layout's third button is hidden in every case.
            dialog.findViewById(R.id.neutralButton).setVisibility(View.GONE);
            // Shown inside the constructor, before a subclass's own field initialisers have run;
            // clicks can only come after construction ends.
            dialog.show();
        }

        public abstract void onSuccessClick(View view);
    }

    /** Puts a swipe button back to its inactive state. */
    public static void collapseSwipeButton(SwipeButton swipeButton) {
        // toggleState is called only while active, so an already collapsed button is left alone
        // rather than flipped open.
        if (swipeButton.isActive()) {
            swipeButton.toggleState();
        }
    }

    // ---- sharing and images

    /** Shares a screenshot of the view (or the whole screen) with a title and text. */
    public static void shareScreenShotToOtherApp(android.app.Activity activity, String title, String text, View view) {
        // Without a view, the root of the window's decor view is drawn, which is the whole screen
        // content.
        View source = view != null ? view : activity.getWindow().getDecorView().getRootView();
        // Math.max gives a view that has not been laid out (size 0) a 1x1 bitmap instead of an
        // exception from createBitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(source.getWidth(), 1), Math.max(source.getHeight(), 1), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        try {
            File file = new File(activity.getCacheDir(), "share.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // insertImage adds the bitmap to the device's image store and returns its content URI
            // as text, or null if it fails. Uri.parse(null) then throws, and the catch shows the
            // toast.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(), bitmap, title, text)));
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            // A failure while writing the file, inserting the image or starting the chooser all
            // end in this toast.
            Toast.makeText(activity, "Could not share right now.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareScreenShotUpdatedToOtherApp(android.app.Activity activity, String title, String text, View view) {
        shareScreenShotToOtherApp(activity, title, text, view);
    }

    public static Bitmap getBitmapFromPath(Context context, String imagePath) {
        return BitmapFactory.decodeFile(imagePath);
    }

    // ---- small values

    /** A random byte for a lock command's sequence number. */
    public static int getRandomNumber() {
        // nextInt(256) gives 0 to 255, the range of one unsigned byte.
        return new Random().nextInt(256);
    }

    /** The value's lowest length bytes, big-endian, without a sign byte. */
    public static byte[] asUnsignedByteArray(int length, BigInteger value) {
        // toByteArray is big-endian two's complement and may carry a leading 0 sign byte: 255
        // gives {0x00, 0xFF}. Copying only the lowest length bytes, right-aligned, drops it, so
        // length 1 gives {0xFF} and length 2 gives {0x00, 0xFF}. Shorter values are padded with 0
        // on the left, even negative ones, and longer values lose their high bytes.
        byte[] bytes = value.toByteArray();
        byte[] result = new byte[length];
        int copy = Math.min(bytes.length, length);
        System.arraycopy(bytes, bytes.length - copy, result, length - copy, copy);
        return result;
    }

    public static long getTimeInMilisecond(String utcTime) {
        try {
            return DateTime.getInMilliesFromUTC(utcTime);
        } catch (Exception e) {
            // Any parse failure gives 0, which a caller cannot tell apart from the epoch itself.
            return 0;
        }
    }

    /** The end of an order's rider search, kept per ride id. */
    public static void setOrderTimeInPrefrences(Context context, long time, String rideId) {
        // Stored as decimal text under a key built from the ride id; ride 42 uses ORDER_TIME_42.
        NortavanUtils.getInstance().saveToSharedPreference(context, "ORDER_TIME_" + rideId, String.valueOf(time));
    }

    public static long getOrderTimeFromPrefrences(Context context, String rideId) {
        String time = NortavanUtils.getInstance().getFromSharedPreference(context, "ORDER_TIME_" + rideId);
        // A missing or empty value gives 0; text that is not a number throws
        // NumberFormatException.
        return TextUtils.isEmpty(time) ? 0 : Long.parseLong(time);
    }

    public static void removeOrderTimeFromPrefrences(Context context, String rideId) {
        // Writes null under the same key; getOrderTimeFromPrefrences then gives 0 as long as the
        // store reads it back as null or empty.
        NortavanUtils.getInstance().saveToSharedPreference(context, "ORDER_TIME_" + rideId, null);
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 26, getRunningServices returns only the caller's own services. The match is
        // made on the fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
