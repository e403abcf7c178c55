package unnamed;

/**
 * Devices ("MANUFACTURER MODEL") whose camera preview needs 50 Hz antibanding. None is listed,
 * so none matches.
 */
public final class Assertions {
    public static final String[] antibandingModels = {"", ""};
}
