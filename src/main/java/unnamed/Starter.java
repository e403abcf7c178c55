/*
 * Declares a single no-argument prepare() callback with no result.
 */
package unnamed;

public interface Starter {
    void prepare();
}
