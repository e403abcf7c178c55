package unnamed;

import android.content.Context;

import com.landafen.library.camera.MTCamera;
import com.landafen.mtlab.MTAiInterface.MTSkinModule.MTSkinResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The operating camera's makeup layer over its preview: the parts of the look put on (setPlists)
 * for the AR makeup renderer, the render feature the preview draws them as, and the target that the
 * skin results reach. The AR kernel is a stand-in that draws nothing, so the preview shows the
 * camera's frame.
 */
public final class MakeupPreview {
    public final Renderer renderer = new Renderer();
    public final RenderTarget renderTarget;
    public final List<ARPlistDataBase> plists = new ArrayList<>();
    public final Context context;

    /**
     * A null target gives the preview its own.
     */
    public MakeupPreview(MTCamera.CameraBuilder builder, Context context, RenderTarget target) {
        this.context = context;
        this.renderTarget = target != null ? target : new RenderTarget();
    }

    public void setPlists(List<ARPlistDataBase> plists) {
        this.plists.clear();
        if (plists != null) {
            this.plists.addAll(plists);
        }
    }

    /**
     * The makeup feature that the preview renders.
     */
    public static final class Renderer {
        public final RenderFeature.Type makeupFeature = new RenderFeature.Type() {
        };
    }

    /**
     * The last skin result of the preview's frames, which the makeup render reads.
     */
    public static final class RenderTarget {
        public volatile MTSkinResult skinResult;
    }
}
