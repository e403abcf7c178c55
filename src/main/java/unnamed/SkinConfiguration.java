package unnamed;

import com.landafen.mtlab.MTAiInterface.MTSkinModule.MTSkinResult;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;

import java.util.ArrayList;

/**
 * A skin module of the operating camera: it joins the group's skin processor and hands each frame's
 * skin result to the makeup preview's render target. It asks the engine for no skin detection of
 * its own (option 0).
 */
public final class SkinConfiguration implements SkinProcessor.SkinModule {
    public final DetectProcessorGroup group;
    public final MakeupPreview.RenderTarget target;

    public SkinConfiguration(DetectProcessorGroup group, MakeupPreview.RenderTarget target) {
        this.group = group;
        this.target = target;
        if (group.skinProcessor.skinModules == null) {
            group.skinProcessor.skinModules = new ArrayList();
        }
        group.skinProcessor.skinModules.add(this);
    }

    @Override
    public void onFrameResult(MTAiEngineFrame frame, MTSkinResult result) {
        target.skinResult = result;
    }

    @Override
    public long computeSkinOption(MTAiEngineFrame frame) {
        return 0L;
    }
}
