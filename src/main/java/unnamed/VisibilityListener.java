/*
 * Callbacks for something becoming visible or hidden.
 */
package unnamed;

public interface VisibilityListener {

    void onVisible();

    void onHidden();
}
