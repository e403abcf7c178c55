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

    /** Every face-lift part went back to its default: the photo is drawn again with all of them. */
    public final void onReset() {
        if (fragment.hostActivity != null) {
            ARFaceLiftEffect effect = new ARFaceLiftEffect();
            effect.applyAll = true;
            fragment.hostActivity.addMakeupItem(effect);
            fragment.hostActivity.renderMakeup(0L);
        }
    }
}
