/*
 * Callbacks for a view of type T being shown or hidden.
 */
package unnamed;

import android.view.View;

public interface ViewCallbacks2<T extends View> {
	void onViewShown ();
	void onViewHidden ();
}
