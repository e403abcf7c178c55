package unnamed;

import android.app.Application;

import java.util.Locale;

/**
 * The app's locale: App registers the application whose resources give the texts.
 */
public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();
    public Application application;

    public final void register(Application application) {
        this.application = application;
    }

    public static boolean isSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && ("CN".equals(locale.getCountry()) || "SG".equals(locale.getCountry()));
    }
}
