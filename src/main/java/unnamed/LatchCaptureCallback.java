/*
 * Counts a shared latch down once for each camera2 capture, whether the capture completes or
 * fails.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Releases a latch when its camera2 capture completes or fails.
 */
public final class LatchCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CountLatch latch;

    public LatchCaptureCallback(CountLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        latch.countDown();
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // Failure counts down as well, so the latch falls by one for each capture however it ends.
        latch.countDown();
    }
}
