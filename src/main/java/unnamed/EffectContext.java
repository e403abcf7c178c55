package unnamed;

import android.app.Activity;

/**
 * The context a makeup item is applied in (MakeupItem2.apply): the editor's activity and the AR
 * renderer's layers. The hair colour is the HAIR part among those layers; its alpha is set here.
 */
public final class EffectContext {
    public final Activity activity;
    public final PartLayerManager layers;
    public float hairAlpha = 1.0f;

    public EffectContext(Activity activity, PartLayerManager layers) {
        this.activity = activity;
        this.layers = layers;
    }

    /**
     * The alpha (0-1) of the hair colour: each HAIR layer takes it on its slider and pushes it.
     */
    public final void setHairAlpha(float alpha) {
        hairAlpha = alpha;
        for (ARPlistDataBase layer : layers.getLayers()) {
            if (layer.plistType == PartDataType.HAIR && layer instanceof ParamSyncPart) {
                ((ParamSyncPart) layer).setSliderValue(alpha);
                layer.applyPartSettings();
            }
        }
    }
}
