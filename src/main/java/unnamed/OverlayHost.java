/*
 * Holds the overlay container, its destroy listener and the overlay view currently shown.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class OverlayHost {

    public final Context appContext;
    public final ViewGroup container;
    public final DestroyableView listener;
    public OverlayView currentView;

    public OverlayHost(Context context, ViewGroup container, DestroyableView listener) {
        // Prefers the application context and falls back to the given one when that is null.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.container = container;
        this.listener = listener;
        this.currentView = null;
    }
}
