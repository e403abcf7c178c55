/*
 * Creates an AdRequestConverter for a given name.
 */
package unnamed;

public interface TrackerFactory {
    AdRequestConverter createTracker(String name);
}
