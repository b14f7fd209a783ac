package in.nortavan.ecom.utils;

import in.nortavan.rest.NortavanVolley;

/**
 * Cancels the app's pending server requests by tag (EcomConstants.NetworkRequestTags).
 */
public class VolleySeverRequest {
    public static void cancelRequests(Object... tags) {
        for (Object tag : tags) {
            NortavanVolley.getInstance().getRequestQueue().cancelAll(tag);
        }
    }
}
