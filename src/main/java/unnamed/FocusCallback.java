package unnamed;

import com.landafen.library.camera.MTCamera;

import java.util.List;

/**
 * The camera2 back end's focus entry: tap focus and metering, auto focus and its cancel.
 */
public interface FocusCallback {
    /** A caller waiting for one auto focus result. */
    interface FocusRequest {
    }

    void cancelAutoFocus();

    boolean updateFocusAndMetering(boolean skipReset, boolean setAfAreas, List<MTCamera.FocusArea> afAreas,
                                   boolean setAeAreas, List<MTCamera.FocusArea> aeAreas, boolean setFocusMode, String focusMode);

    void autoFocus(FocusRequest request);

    void cancelFocusMoving();

    CameraApi getEventsProxy();
}
