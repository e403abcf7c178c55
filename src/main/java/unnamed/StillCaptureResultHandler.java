package unnamed;

import android.hardware.camera2.CaptureResult;

/**
 * A capture result handler told of each completed still capture.
 */
public abstract class StillCaptureResultHandler implements CaptureResultHandler {
    public abstract void handleResult(CaptureResult result);
}
