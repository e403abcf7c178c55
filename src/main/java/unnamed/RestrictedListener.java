package unnamed;

/**
 * Marks a gesture node that hears gestures only while the camera dispatches them to all.
 */
public interface RestrictedListener {
}
