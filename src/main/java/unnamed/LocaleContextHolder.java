/*
 * Builds a context whose configuration uses the given locale, with a null language or country
 * treated as an empty string.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleContextHolder {

    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;

    public static void updateLocale(Context context, String language, String country) {
        try {
            String languageCode = language != null ? language : "";
            String countryCode = country != null ? country : "";
            Configuration config = new Configuration(context.getResources().getConfiguration());
            Locale locale = new Locale(languageCode, countryCode);
            config.setLocale(locale);
            appContext = context.createConfigurationContext(config);
        } catch (Throwable t) {
            DebugLog.logErrorSimple(t.getMessage());
        }
        // Published even when the build failed, in which case the previous appContext, or null, is
        // used.
        MakeupHelper2.localeContext = appContext;
    }

}
