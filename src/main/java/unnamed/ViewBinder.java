/*
 * Abstract contract for attaching to a view, binding views by role, and undoing both.
 */
package unnamed;

import android.view.View;

public abstract class ViewBinder {
    public abstract void attach(View view);
    public abstract void bind(View view, ViewRole role);
    public abstract void detach();
    public abstract void unbind();
}
