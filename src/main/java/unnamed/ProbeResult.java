/*
 * An immutable pair of an enabled flag and a message string.
 */
package unnamed;

public final class ProbeResult {
    public final boolean enabled;
    public final String message;

    public ProbeResult(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }
}
