/*
 * Shared singleton Unbinder whose unbind does nothing, for bindings with nothing to release.
 */
package unnamed;

import butterknife.Unbinder;

/** 不执行任何操作的解绑器。 */
public final class NoOpUnbinder implements Unbinder {
    public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

    @Override
    public void unbind() {
    }
}
