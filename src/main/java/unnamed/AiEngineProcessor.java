package unnamed;

import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MeituAiEngine;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;

/**
 * A module of the face AI engine (face, segment, skin): attached to the detect provider, it
 * registers its engine module on the provider's register thread, adds its options to each frame's
 * run and hands the engine's result to the camera nodes that want it.
 */
public abstract class AiEngineProcessor implements DetectExtension, ResultCallback {
    public MeituAiEngine aiEngine;
    public BackgroundHandler engineExecutor;
    public CameraEvent extensionRegistry;

    public abstract boolean fillEnableOption(MTAiEngineFrame frame, MTAiEngineEnableOption option);

    public abstract void dispatchResult(MTAiEngineFrame frame, MTAiEngineResult result);

    public abstract void releaseModule();

    public void onConfigChanged(AiEngineDetectProvider provider, BackgroundHandler registerThread) {
        this.aiEngine = provider.engine;
        this.engineExecutor = registerThread;
        this.extensionRegistry = provider.componentHolder;
    }

    @Override
    public void onCameraEvent(CameraEvent cameraEvent) {
    }

    @Override
    public final void attachTo(AiEngineDetectProvider provider, BackgroundHandler registerThread) {
        onConfigChanged(provider, registerThread);
    }

    @Override
    public final boolean shouldDetect(MTAiEngineFrame frame, MTAiEngineEnableOption option) {
        return fillEnableOption(frame, option);
    }

    @Override
    public final void onFrameResult(MTAiEngineFrame frame, MTAiEngineResult result) {
        dispatchResult(frame, result);
    }

    @Override
    public final void release() {
        releaseModule();
    }
}
