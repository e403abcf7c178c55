package unnamed;

import com.landafen.library.camera.MTCamera;

import java.util.List;

/**
 * A back end's focus control: auto focus with a result, and focus and metering areas.
 */
public interface FocusHandler {
    interface FocusRequest {
        void onResult(boolean success);
    }

    CameraApi getOwner();

    void autoFocus(FocusRequest callback);

    void cancelAutoFocus();

    boolean applyFocusSettings(boolean setAf, boolean applyFocusAreas, List<MTCamera.FocusArea> afFocusAreas, boolean applyMeteringAreas, List<MTCamera.FocusArea> aeFocusAreas, boolean applyFocusMode, String focusMode);

    void release();
}
