/*
 * Computes once, at class load, whether the device counts as Amazon Fire OS, using the
 * manufacturer and model values from Util.
 */
package unnamed;

public final class AmazonDeviceCheck {
    public static final boolean IS_AMAZON_FIRE_OS;

    static {
        boolean z = false;
        // The manufacturer comparison is exact and case-sensitive; any other manufacturer leaves
        // the flag false.
        if ("Amazon".equals(Util.MANUFACTURER)) {
            String str = Util.MODEL;
            if ("".equals(str) || "".equals(str)) {
                z = true;
            }
        }
        IS_AMAZON_FIRE_OS = z;
    }
}
