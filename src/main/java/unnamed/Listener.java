/*
 * A callback with one method, no arguments and no result.
 */
package unnamed;

public interface Listener {
    void onEvent();
}
