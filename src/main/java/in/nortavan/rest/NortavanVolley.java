/*
 * Builds Volley string requests for the whole app through one lazily created instance, whose
 * mapper, queue, progress dialog and pending Basic credentials are shared by every caller. Each
 * public making* method only chooses how the body is serialized and whether the reply becomes a
 * list, then passes everything to add. add sets up the request's headers, body, charset decoding
 * and its two Volley callbacks. Credentials set by getInstance(userName, password) are consumed by
 * the very next add call, so that request must be made right after it. Showing the dialog is left
 * to callers through showProgress; the reply paths only dismiss it.
 */
package in.nortavan.rest;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.utils.NortavanUtils;

/**
 * The app's one HTTP client. Each request carries the stored access token; its reply is parsed
 * into the class the caller names (an array request gives a List) and handed, with the request URL
 * as request type, to onVolleyResultListener on the main thread. A failed request reaches
 * onVolleyErrorListener with the CommonResponse of its error body, or a message. Every reply
 * dismisses the progress dialog.
 */
public class NortavanVolley {
    private static NortavanVolley nortavanVolley;
    /**
     * Unknown JSON fields are skipped rather than failing the parse, so reply classes need declare
     * only the fields they read.
     */
    private final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private RequestQueue requestQueue;
    private ProgressDialog progressDialog;

    private String basicCredentials;

    /**
     * All callers share this one object, so its pending credentials and progress dialog are shared
     * too.
     */
    public static NortavanVolley getInstance() {
        if (nortavanVolley == null) {
            nortavanVolley = new NortavanVolley();
        }
        return nortavanVolley;
    }

    /** The next request made signs in with these credentials (HTTP Basic) instead of the token. */
    public static NortavanVolley getInstance(String userName, String password) {
        // NO_WRAP keeps the Base64 text on one line, since a line break inside a header value
        // would split the header; e.g. "a:b" encodes to "YTpi".
        getInstance().basicCredentials = Base64.encodeToString((userName + ":" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return nortavanVolley;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(MobycyApplication.getInstance());
        }
        return requestQueue;
    }

    public void showProgress(Context context) {
        // Dismissing first means at most one dialog is tracked; a dialog replaced without this
        // would stay on screen with no reference left to close it.
        dismissProgress();
        try {
            progressDialog = ProgressDialog.show(context, null, "Please wait...", true, false);
        } catch (Exception e) {
            // If showing throws, the reference is cleared so dismissProgress has nothing stale to
            // close.
            progressDialog = null;
        }
    }

    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        // Cleared even when dismiss throws, so a broken dialog is not touched again.
        progressDialog = null;
    }

    /** A request whose JSON body is the given object (none when null), replied as responseClass. */
    public void makingJsonRequest(VolleyResultCallBack listener, Class<?> responseClass, int method, String url, Object body) {
        // Serialization happens here, before queueing, so a body Jackson cannot write throws
        // IllegalArgumentException to the caller instead of reaching the listener.
        add(listener, responseClass, false, method, url, body == null ? null : toJson(body));
    }

    public void makingStringRequest(VolleyResultCallBack listener, Class<?> responseClass, int method, String url) {
        add(listener, responseClass, false, method, url, null);
    }

    /** responseClass is an array class (e.g. Parking[].class); the listener gets an ArrayList. */
    public void makingJsonArrayRequest(VolleyResultCallBack listener, Class<?> responseClass, int method, String url) {
        makingJsonArrayRequest(listener, responseClass, method, url, null);
    }

    public void makingJsonArrayRequest(VolleyResultCallBack listener, Class<?> responseClass, int method, String url, Object body) {
        add(listener, responseClass, true, method, url, body == null ? null : toJson(body));
    }

    public void makingJsonBodyRequest(VolleyResultCallBack listener, Class<?> responseClass, int method, String url, JSONObject body) {
        add(listener, responseClass, false, method, url, body == null ? null : body.toString());
    }

    public void makingArrayBodyRequest(VolleyResultCallBack listener, Class<?> responseClass, int method, String url, JSONArray body) {
        add(listener, responseClass, false, method, url, body == null ? null : body.toString());
    }

    /** The listener gets the reply body as a String. */
    public void requestStringResponse(JSONObject body, VolleyResultCallBack listener, int method, String url) {
        // A null response class makes parse hand back the raw reply text.
        add(listener, null, false, method, url, body == null ? null : body.toString());
    }

    public void makingStringResponseRequest(JSONObject body, VolleyResultCallBack listener, int method, String url) {
        requestStringResponse(body, listener, method, url);
    }

    private String toJson(Object body) {
        try {
            // JSONObject and JSONArray already hold JSON and are sent as their own text; any other
            // object is written by the Jackson mapper.
            return body instanceof JSONObject || body instanceof JSONArray ? body.toString() : objectMapper.writeValueAsString(body);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Object parse(String reply, Class<?> responseClass, boolean asList) throws Exception {
        // String.class is treated like null, so a plain-text reply never goes through Jackson,
        // which would reject text that is not quoted JSON.
        if (responseClass == null || responseClass == String.class) {
            return reply;
        }
        Object value = objectMapper.readValue(reply, responseClass);
        // With asList the mapper reads into the array class and the array is copied into a
        // modifiable ArrayList; e.g. Parking[].class with a two-element JSON array yields an
        // ArrayList of two Parking. A non-array class here makes the cast throw, which add reports
        // as an error.
        return asList ? new ArrayList<>(Arrays.asList((Object[]) value)) : value;
    }

    private void add(final VolleyResultCallBack listener, final Class<?> responseClass, final boolean asList, int method, final String url, final String body) {
        final Context context = MobycyApplication.getInstance();
        // The pending credentials are captured for this request and cleared at once, so only this
        // request uses them and later ones fall back to the token.
        final String credentials = basicCredentials;
        basicCredentials = null;
        StringRequest request = new StringRequest(method, url, reply -> {
            // Volley delivers replies on the main thread, so the dialog can be dismissed directly
            // before parsing.
            dismissProgress();
            Object result;
            try {
                // A parse failure goes to onVolleyErrorListener with the exception message, and
                // the result listener is not called.
                result = parse(reply, responseClass, asList);
            } catch (Exception e) {
                listener.onVolleyErrorListener(e.getMessage());
                return;
            }
            // The URL, including any query string, is the request type callers match on.
            listener.onVolleyResultListener(result, url);
        }, error -> {
            dismissProgress();
            // The error object is either a CommonResponse or a String, as chosen in errorOf.
            listener.onVolleyErrorListener(errorOf(error));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read when Volley asks for headers, not when the request is built,
                // so a token saved in between is the one used.
                String token = NortavanUtils.getInstance().getFromSharedPreference(context, "ACCESS_TOKEN");
                // Basic credentials take precedence; with neither credentials nor a non-empty
                // token, no Authorization header is sent.
                if (credentials != null) {
                    headers.put("Authorization", "Basic " + credentials);
                } else if (token != null && !token.isEmpty()) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    // Decodes with the charset named in the Content-Type header, defaulting to
                    // UTF-8 when none is given; an unsupported charset name falls back to UTF-8
                    // below.
                    parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    parsed = new String(response.data, StandardCharsets.UTF_8);
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // Caching is off so every call reaches the server.
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private Object errorOf(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // Only a non-empty error body is tried as a CommonResponse; a body that does not map falls
        // through to the message.
        if (response != null && response.data != null && response.data.length > 0) {
            try {
                return objectMapper.readValue(response.data, CommonResponse.class);
            } catch (Exception ignored) {
            }
        }
        // A Volley error may carry no message, hence the fixed fallback text.
        return error.getMessage() != null ? error.getMessage() : "Something went wrong, please try again.";
    }
}
