package unnamed;

import android.content.Context;

import com.landafen.core.MTRtEffectRender;

import java.util.EnumMap;

/**
 * The camera's beauty filters over the real-time effect renderer: each filter's switch, alpha
 * and strength. The effect renderer is a stand-in that draws nothing, so the texture comes back
 * as it went in.
 */
public final class FilterController extends QualityRenderer implements RenderFeature.Type {
    public final Context context;
    public final TaskDispatcher dispatcher;
    public final EnumMap<BeautyFilterType, Boolean> enabled = new EnumMap<>(BeautyFilterType.class);
    public final EnumMap<BeautyFilterType, Float> alpha = new EnumMap<>(BeautyFilterType.class);
    public final EnumMap<BeautyFilterType, Float> strength = new EnumMap<>(BeautyFilterType.class);

    public FilterController(Context context, TaskDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.renderer = new MTRtEffectRender();
    }

    public final void setEnabled(BeautyFilterType type, boolean on) {
        this.enabled.put(type, on);
    }

    public final void setAlpha(BeautyFilterType type, float value) {
        this.alpha.put(type, value);
    }

    public final void setStrength(BeautyFilterType type, float value) {
        this.strength.put(type, value);
    }

    @Override
    public final int render(int texId, int texType, int width, int height, int rotation, int reserved) {
        return texId;
    }
}
