/*
 * Classifies the device from its default language and a location record. isWesternLocale sets a
 * flag based on the language, calls isAsiaLocation exactly once per call for the region, and
 * returns the flag inverted. isAsiaLocation logs the fetched record under logTag each time it is
 * called and reports true only when the record's index is 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class LocaleRegionUtils {
    public static final String logTag = "Debug_" + LocaleRegionUtils.class.getSimpleName();

    static {
        new ArrayList<>(Arrays.asList(new String[]{"US", "UM", "AS", "VI", "GU", "PR", "MP"}));
        new ArrayList<>(Arrays.asList(new String[]{"1870000", "1470000", "1200000", "1300000"}));
        new ArrayList<>(Arrays.asList(new String[]{
                "AT", "BE", "BG", "CY", "HR", "CZ", "DK", "EE", "FI", "FR",
                "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL",
                "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB"
        }));
    }

    public static boolean isWesternLocale() {
        String language = Locale.getDefault().getLanguage().toLowerCase();
        boolean equals = language.equals("en");
        boolean result;
        if (equals) {
            // English sets the flag only outside Asia, so "en" with an Asian location gives result
            // false and the method returns true.
            result = !isAsiaLocation();
        } else if (isAsiaLocation()) {
            result = language.equals("pt")
                    || language.equals("es")
                    || language.equals("de")
                    || language.equals("fr")
                    || language.equals("it");
        } else {
            // Outside Asia every language except the six listed sets the flag; for example "fr"
            // gives result true, which is returned as false.
            result = !(language.equals("ja")
                    || language.equals("zh")
                    || language.equals("ko")
                    || language.equals("th")
                    || language.equals("id")
                    || language.equals("vi"));
        }
        // The flag maps to type 2 when set and type 1 otherwise; only type 1 yields true
        return (result ? 2 : 1) == 1 ? true : false;
    }

    public static boolean isAsiaLocation() {
        MakeupRecord locationBean = BitmapUtils.getLocationInfo();
        int countryCode = locationBean.index;
        XLog.info(logTag, "isAsiaLocation()...locationBean==" + locationBean);
        return countryCode == 1;
    }
}
