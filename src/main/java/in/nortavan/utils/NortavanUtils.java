/*
 * Keeps every preference as a string in one private file: typed savers turn numbers and booleans
 * into text, objects become Gson JSON, and saving null deletes the key. NortavanVolley reads the
 * access token from this same file. The network and location checks return booleans and, when
 * given an Activity, can also put up a snackbar or dialog. Payment runs in two steps:
 * launchPaymentFlow copies the backend's PayUserInfoModel into checkout params, then
 * launchPAymentPage opens the checkout and routes its hash request and its outcome through
 * NortavanVolley to one listener. Between those callbacks, the pending hash name and PayU's hash
 * listener sit in static fields.
 */
package in.nortavan.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Request;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.rest.PayUserInfoModel;
import in.nortavan.rest.PaymentHashModel;

/**
 * Shared helpers: the app's preference store (plain strings, and objects as Gson JSON), network,
 * location and input checks, snackbars, image paths and the device id; the PayU checkout.
 */
public class NortavanUtils {
    /**
     * The same file name is used for every read and write, so NortavanVolley's token lookup sees
     * what is saved here.
     */
    private static final String PREFERENCE_NAME = "MOBYCY_PREFERENCE";
    public static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] READ_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Created on first getInstance call; the class holds no per-instance state, so one object
     * serves every caller.
     */
    private static NortavanUtils nortavanUtils;
    /** The hash the open PayU checkout asked for, and where the screen hands it back (onHashGenerated). */
    public static String hashName;
    /**
     * Overwritten by each generateHash call, so only the latest checkout's hash listener is kept.
     */
    public static PayUHashGenerationListener gethashGenerationListener;

    public static NortavanUtils getInstance() {
        if (nortavanUtils == null) {
            nortavanUtils = new NortavanUtils();
        }
        return nortavanUtils;
    }

    /**
     * Going through the application context means any Context passed in reaches the same
     * preference file.
     */
    private SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives null, which callers such as the token lookup treat as absent.
     */
    public String getFromSharedPreference(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    /** A null value removes the key. */
    public void saveToSharedPreference(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a save sees the new value.
        if (value == null) {
            preferences(context).edit().remove(key).apply();
        } else {
            preferences(context).edit().putString(key, value).apply();
        }
    }

    public void saveToSharedPreference(Context context, String key, boolean value) {
        // Booleans and numbers are stored as text, e.g. true as "true", 1500L as "1500", 2.5 as
        // "2.5"; callers parse them back from getFromSharedPreference.
        saveToSharedPreference(context, key, String.valueOf(value));
    }

    public void saveToSharedPreference(Context context, String key, long value) {
        saveToSharedPreference(context, key, String.valueOf(value));
    }

    public void saveToSharedPreference(Context context, String key, double value) {
        saveToSharedPreference(context, key, String.valueOf(value));
    }

    public <T> T getObjectFromSharedPreference(Context context, String key, Class<T> type) {
        String json = getFromSharedPreference(context, key);
        // A missing or empty entry gives null; stored text that is not valid JSON for the type
        // makes Gson throw.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, type);
    }

    public void saveObjectToSharedPreference(Context context, String key, Object object) {
        // A null object goes through as a null value, which removes the key.
        saveToSharedPreference(context, key, object == null ? null : new Gson().toJson(object));
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Without network, optionally shows a snackbar whose Retry action runs retryListener. */
    public boolean isNetworkAvailable(Context context, boolean showRetry, View.OnClickListener retryListener) {
        boolean available = isNetworkAvailable(context);
        // The snackbar needs an Activity's content view, and runOnUiThread lets this check run
        // from a background thread; it stays up until dismissed or Retry is tapped.
        if (!available && showRetry && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(() -> Snackbar.make(activity.findViewById(android.R.id.content),
                    "No internet connection", Snackbar.LENGTH_INDEFINITE).setAction("Retry", retryListener).show());
        }
        return available;
    }

    public static void showSnackBar(Activity activity, String message) {
        // A null activity or an empty message does nothing, so callers can pass server messages
        // unchecked.
        if (activity == null || TextUtils.isEmpty(message)) {
            return;
        }
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public String getTwoDiditAfterPoint(double value) {
        // Locale.ENGLISH keeps a point as the decimal separator whatever the device locale; e.g.
        // 3.14159 gives "3.14" and 5 gives "5.00".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /** fileUrl ends with "/": the id is appended; no id gives no path. */
    public String getImageFullPath(Object fileId, String fileUrl) {
        // e.g. fileId 42 with fileUrl "files/" gives "files/42".
        return fileId == null ? null : fileUrl + fileId;
    }

    public void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input service or a null view leaves the keyboard as it is.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isLocationServiceOn(Context context) {
        return isLocationServiceOn(context, true);
    }

    /** With location off, showDialog offers the location settings. */
    public boolean isLocationServiceOn(Context context, boolean showDialog) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being enabled counts as on.
        boolean on = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        // The dialog is only shown for an Activity that is not finishing, since an AlertDialog
        // needs a live activity window.
        if (!on && showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                    .setMessage("Please turn on location services.")
                    .setPositiveButton("Settings", (dialog, which) ->
                            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
        return on;
    }

    /** The phone's IMEI where the permission allows it, else its Android id. */
    public String getDeviceIMEI(Context context) {
        // Reading the IMEI without the phone-state permission throws SecurityException, which is
        // caught; a null or empty IMEI also falls through to ANDROID_ID.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (SecurityException ignored) {
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Ten digits, the first 6 to 9. */
    public boolean isValidMobile(String mobile) {
        // matches must cover the whole string, so "9876543210" passes while "5876543210" and
        // "+919876543210" fail.
        return mobile != null && mobile.matches("[6-9][0-9]{9}");
    }

    public void callANumber(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.SUPPORT_NUMBER)));
    }

    public static boolean deleteDir(File dir) {
        // Children are deleted first because a directory can only be deleted once it is empty; the
        // result reports only the top directory's own delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir != null && dir.delete();
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // True only when a process named after this package has foreground importance; no process
        // list counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** PayU params for the payment the backend described; null without a merchant key or transaction id. */
    public static PayUPaymentParams launchPaymentFlow(PayUserInfoModel info, String amount) {
        // The amount is passed in separately and copied as given; the remaining fields come
        // straight from the backend's reply.
        if (info == null || TextUtils.isEmpty(info.getKey()) || TextUtils.isEmpty(info.getTxnId())) {
            return null;
        }
        PayUPaymentParams params = new PayUPaymentParams();
        params.setKey(info.getKey());
        params.setTransactionId(info.getTxnId());
        params.setAmount(amount);
        params.setProductInfo(info.getProductInfo());
        params.setFirstName(info.getFirstName());
        params.setEmail(info.getEmail());
        params.setPhone(info.getPhone());
        params.setSurl(info.getSurl());
        params.setFurl(info.getFurl());
        return params;
    }

    /**
     * Opens the PayU checkout. Its hash request goes to PAY_U_GET_HASH_URL and its outcome is posted
     * to PAY_U_POST_SUCCESS_URL or PAY_U_POST_FAILURE_URL; the backend's replies reach listener.
     */
    public static void launchPAymentPage(PayUPaymentParams params, VolleyResultCallBack listener, Activity activity) {
        // One listener receives the hash reply, the posted outcome replies and the cancel or error
        // messages, so it must tell them apart by request type or by which callback fires.
        PayUCheckoutPro.open(activity, params, new PayUCheckoutProListener() {
            @Override
            public void generateHash(HashMap<String, String> request, PayUHashGenerationListener hashGenerationListener) {
                hashName = request.get(PayUCheckoutPro.HASH_NAME);
                gethashGenerationListener = hashGenerationListener;
                // The Uri builder percent-encodes the hash name and hash string, so characters
                // such as "|" or "&" in the hash string do not break the query.
                String url = Uri.parse(Constants.PAY_U_GET_HASH_URL).buildUpon()
                        .appendQueryParameter("hashName", hashName)
                        .appendQueryParameter("hashString", request.get(PayUCheckoutPro.HASH_STRING)).build().toString();
                // The PaymentHashModel reply reaches listener.onVolleyResultListener with this
                // full URL as request type; the screen then passes the hash to
                // gethashGenerationListener.
                NortavanVolley.getInstance().makingStringRequest(listener, PaymentHashModel.class, Request.Method.GET, url);
            }

            @Override
            public void onPaymentSuccess(Object response) {
                postPayUResponse(Constants.PAY_U_POST_SUCCESS_URL, response);
            }

            @Override
            public void onPaymentFailure(Object response) {
                postPayUResponse(Constants.PAY_U_POST_FAILURE_URL, response);
            }

            @Override
            public void onPaymentCancel(boolean isTxnInitiated) {
                // A cancel is always reported as an error message, whether or not the transaction
                // had been started.
                listener.onVolleyErrorListener("Payment cancelled");
            }

            @Override
            public void onError(String message) {
                listener.onVolleyErrorListener(message);
            }

            // The PayU response is turned into text with String.valueOf and parsed as a JSON
            // object; text that is not a JSON object goes to onVolleyErrorListener and nothing is
            // posted.
            private void postPayUResponse(String url, Object response) {
                try {
                    NortavanVolley.getInstance().makingJsonBodyRequest(listener, CommonResponse.class, Request.Method.POST,
                            url, new JSONObject(String.valueOf(response)));
                } catch (JSONException e) {
                    listener.onVolleyErrorListener(e.getMessage());
                }
            }
        });
    }
}
