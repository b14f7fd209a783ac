/*
 * A lazy singleton that keeps Firebase Analytics and a Facebook app-events logger in static
 * fields, both built from the context passed to the first getInstance call.
 */
package in.nortavan.mobycy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class NortavanAnalytic {

    private static FirebaseAnalytics mFirebaseAnalytics;
    private static NortavanAnalytic nortavanAnalytic;
    private static AppEventsLogger logger;

    private NortavanAnalytic() {

    }

    public static NortavanAnalytic getInstance(Context context) {
        if(nortavanAnalytic == null) {
            nortavanAnalytic = new NortavanAnalytic();
            mFirebaseAnalytics=FirebaseAnalytics.getInstance(context);
            // The Facebook logger is created only when the first context is an Activity. Otherwise
            // it stays null, logFacebookEvent throws, and later calls never retry because the
            // instance already exists.
            if(context instanceof Activity) {
                logger = AppEventsLogger.newLogger(context);
            }
        }
        return nortavanAnalytic;
    }

    public void logEvent(String event, String data_parameter, Object object) {
        Bundle bundle=new Bundle();
        // The value is stored as text, so 36 becomes "36", and a null object throws here.
        bundle.putString(data_parameter,object.toString());
        mFirebaseAnalytics.logEvent(event, bundle);
    }
    public void logFacebookEvent(String event) {
        logger.logEvent(event);
    }

}
