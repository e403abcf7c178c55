package unnamed;

/**
 * The camera's debug log switch. It is off, and its calls then log nothing.
 */
public final class CameraLogger {
    public static boolean enabled;

    public static void debug() {
    }

    public static void warn() {
    }

    public static void error() {
    }
}
