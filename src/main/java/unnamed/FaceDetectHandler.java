package unnamed;

import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

/**
 * Keeps the makeup camera's last face detection result, which its capture statistics count.
 */
public final class FaceDetectHandler extends FaceDetectProcessor.AsyncFaceResultCallback {
    public final MakeupCameraFragment fragment;

    public FaceDetectHandler(MakeupCameraFragment fragment) {
        this.fragment = fragment;
    }

    /** It asks for no face option beyond those the processor runs with. */
    @Override
    public long getOptionFlags() {
        return 0L;
    }

    @Override
    public void handleFaceResult(MTFaceResult faceResult) {
        fragment.faceResult = MakeupUtils.toFaceResult(faceResult);
    }
}
