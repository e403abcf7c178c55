package unnamed;

import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;

/**
 * A detection module that runs on the render thread with the frame's texture: the detect provider
 * enables it once the GPU engine is ready, asks it each frame whether to detect, and hands it the
 * result.
 */
public interface DetectProvider extends ResultCallback {
    void attach();

    void enable();

    void disable();

    boolean needsDetection(MTAiEngineFrame frame, MTAiEngineEnableOption option);

    void onDetectionResult(MTAiEngineFrame frame, MTAiEngineResult result);
}
