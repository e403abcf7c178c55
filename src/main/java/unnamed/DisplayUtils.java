package unnamed;

/**
 * Display helpers. The camera's settings store takes one; the other parts add the members they
 * call.
 */
public final class DisplayUtils {
}
