/*
 * Callback that receives a name together with its new enabled state.
 */
package unnamed;

public interface ChangeListener2 {
    void onChanged(String name, boolean enabled);
}
