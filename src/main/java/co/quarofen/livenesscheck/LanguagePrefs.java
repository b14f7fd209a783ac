package co.quarofen.livenesscheck;

import android.content.Context;

import java.util.Locale;

/** The language the liveness screens are shown in. */
public final class LanguagePrefs {
    private static final String PREFERENCES = "liveness_language_prefs";
    private static final String KEY_LANGUAGE = "language";

    private LanguagePrefs() {
    }

    /** The saved language, or the device's when none was saved. */
    public static Locale getSavedLocale(Context context) {
        String language = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        return language == null ? Locale.getDefault() : new Locale(language);
    }
}
