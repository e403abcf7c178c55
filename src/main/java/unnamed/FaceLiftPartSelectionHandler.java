package unnamed;

import com.landafen.makeupsenior.widget.FaceLiftPartRecyclerView;

/**
 * The face-lift list's click listener in the editor's face-lift panel: the part chosen goes to the
 * part panel's callback.
 */
public final class FaceLiftPartSelectionHandler implements FaceLiftPartRecyclerView.ItemClickListener {
    public final FaceLiftPartFragment fragment;

    public FaceLiftPartSelectionHandler(FaceLiftPartFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPartSelected(FaceLiftConfig.FaceLiftPart part) {
        if (fragment.callback != null) {
            fragment.callback.onPartSelected(part);
        }
    }
}
