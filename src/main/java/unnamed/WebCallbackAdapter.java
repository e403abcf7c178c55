package unnamed;

/**
 * Callbacks from the common web page to its host; each has a no-op default.
 */
public abstract class WebCallbackAdapter {
}
