/*
 * View wrapper that takes an integer state and exposes its layout.
 */
package unnamed;

import android.view.View;

public interface StatefulView {
    void setState(int state);

    View getLayout();
}
