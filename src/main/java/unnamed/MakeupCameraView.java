package unnamed;

/**
 * What the operating camera's panel and presenter ask of its camera screen (CameraFragment): close
 * or leave it, take the picture, put on a look whose materials were parsed, and hear the makeup's
 * result.
 */
public interface MakeupCameraView {
    void onClose();

    void onExit();

    void onCaptureClick();

    void onMakeupStateChanged(MakeupItem makeupItem);

    void onMakeupResult(MakeupResult makeupResult);
}
