/*
 * True only when the running Java reports its vendor as The Android Project.
 */
package unnamed;

public final class PlatformUtil {
    public static boolean isAndroidVendor() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }
}
