/*
 * Unchecked exception with a fixed message, thrown when a service bind fails.
 */
package unnamed;

public final class BindFailedException extends RuntimeException {
    public BindFailedException() {
        super("Failed to bind to the service.");
    }
}
