package unnamed;

/**
 * A focus request told whether the camera focused.
 */
public interface FocusResultCallback extends FocusCallback.FocusRequest {
    void onFocusResult(boolean focused);
}
