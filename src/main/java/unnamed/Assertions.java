package unnamed;

/**
 * Devices ("MANUFACTURER MODEL") whose camera preview needs 50 Hz antibanding. The first commit
 * does not name them, so none matches.
 */
public final class Assertions {
    public static final String[] antibandingModels = {"", ""};
}
