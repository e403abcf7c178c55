/*
 * Exposes the androidx Lifecycle of the implementing object.
 */
package unnamed;

public interface LifecycleOwner {
    androidx.lifecycle.Lifecycle getLifecycle();
}
