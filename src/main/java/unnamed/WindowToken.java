/*
 * Identifies a View's window by its WindowId, read once at construction; two tokens are equal and
 * hash alike exactly when their WindowIds are equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

/** Token corresponding to a unique WindowId. */
public final class WindowToken implements WindowIdentity {
    public final WindowId windowId;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WindowToken) && ((WindowToken) obj).windowId.equals(this.windowId);
    }

    @Override
    public final int hashCode() {
        return this.windowId.hashCode();
    }

    public WindowToken(View view) {
        this.windowId = view.getWindowId();
    }
}
