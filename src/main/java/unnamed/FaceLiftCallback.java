package unnamed;

import android.view.View;

/**
 * Tells the part panel which face-lift part its face-lift list has chosen: the panel's slider
 * then shows that part's value.
 */
public final class FaceLiftCallback {
    public final BeautyPartMakeupFragment fragment;

    public FaceLiftCallback(BeautyPartMakeupFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPartSelected(FaceLiftConfig.FaceLiftPart part) {
        if (fragment.alphaBar != null) {
            fragment.alphaBar.setVisibility(View.VISIBLE);
            fragment.alphaBar.setCenterStartProgress(part.isTwoWayAdjust());
            fragment.alphaBar.setProgress(FaceLiftConfig.Holder.INSTANCE.getValue(part));
        }
    }
}
