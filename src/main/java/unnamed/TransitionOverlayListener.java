/*
 * Listens to a transition that shows an overlay view inside a parent's overlay, and removes that
 * view when a or b runs. When e runs, it either re-adds the detached view or, if the view is
 * attached elsewhere, cancels every entry in the stored transition's o list and calls c on each of
 * its s listeners.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionOverlayListener extends ce1 {
    public final mk1 transition;
    public final ViewGroup parent;
    public final View overlay;
    public final View anchor;

    public TransitionOverlayListener(mk1 transition, ViewGroup parent,
                                     View overlay, View anchor) {
        this.transition = transition;
        this.parent = parent;
        this.overlay = overlay;
        this.anchor = anchor;
    }

    @Override
    public final void a() {
        parent.getOverlay().remove(overlay);
    }

    @Override
    public final void b(yd1 transition) {
        anchor.setTag(iw0.save_overlay_view, null);
        parent.getOverlay().remove(overlay);
        // The parameter shadows the field, so v is called on the transition passed in, not on the
        // stored one.
        transition.v(this);
    }

    /**
     * Puts the overlay view back, or cancels the transition when the view already has a parent.
     */
    @Override
    public final void e() {
        if (overlay.getParent() == null) {
            // We've been moved. Move back.
            parent.getOverlay().add(overlay);
        } else {
            yd1 transition = this.transition;
            int size = transition.o.size();
            // Entries are cancelled from the last back to the first.
            while (--size >= 0) {
                transition.o.get(size).cancel();
            }
            ArrayList<yd1.d> listeners = transition.s;
            if (listeners != null && listeners.size() > 0) {
                // Listeners are called from a clone, so a listener that changes s during the loop
                // does not disturb it.
                ArrayList listenersCopy = (ArrayList) transition.s.clone();
                int count = listenersCopy.size();
                for (int i = 0; i < count; i++) {
                    ((yd1.d) listenersCopy.get(i)).c();
                }
            }
        }
    }
}
