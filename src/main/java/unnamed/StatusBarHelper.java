package unnamed;

/**
 * Log tag and fallback colour for BaseActivity's status bar styling.
 */
public final class StatusBarHelper {
    public static final String TAG = "StatusBarHelper";
    /** Opaque black, so the default light status bar icons stay readable. */
    public static final int DEFAULT_COLOR = 0xFF000000;
}
