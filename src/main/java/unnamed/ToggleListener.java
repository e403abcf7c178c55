/*
 * Callback that receives the boolean outcome of a toggle.
 */
package unnamed;

public interface ToggleListener {
    void onToggle(boolean toggleResult);
}
