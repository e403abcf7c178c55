/*
 * Checked exception with a fixed message saying Google Play Services is not available.
 */
package unnamed;

public final class GooglePlayServicesUnavailableException extends Exception {
    public GooglePlayServicesUnavailableException() {
        super("Google Play Services not available");
    }
}
