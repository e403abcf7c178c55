package unnamed;

import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;

/**
 * A camera node that takes part in the face AI engine's run on each preview frame: it is attached
 * to the detect provider, adds its options to the frame's run, and is handed the result.
 */
public interface DetectExtension extends ExtendedSource {
    void attachTo(AiEngineDetectProvider provider, BackgroundHandler registerThread);

    /** Adds this extension's options; true when it wants the engine to run on this frame. */
    boolean shouldDetect(MTAiEngineFrame frame, MTAiEngineEnableOption option);

    void onFrameResult(MTAiEngineFrame frame, MTAiEngineResult result);

    void release();
}
