/*
 * Builds a context whose resources resolve strings and formats for a chosen locale.
 */
package co.quarofen.livenesscheck;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/** A context whose resources use the given locale. */
public class LocaleContextWrapper extends ContextWrapper {
    private LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        // This also changes the process-wide default locale, which affects every later formatting
        // call, not only this context.
        Locale.setDefault(locale);
        // The current configuration is copied so that only its locale differs.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
