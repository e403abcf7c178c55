/*
 * Capture-request step that turns on simple face detection for one device model and leaves
 * requests for all other models unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

public final class FaceDetectCaptureOverride extends CaptureRequestBuilder {
    public static boolean isMi8Device;

    static {
        // Evaluated once at class load with an exact, case-sensitive match on the model string.
        isMi8Device = Build.MODEL.contentEquals("MI 8");
    }

    public FaceDetectCaptureOverride(CaptureRequestBuilder captureRequestBuilder) {
        super(captureRequestBuilder);
    }

    @Override
    public final void applyToBuilder(CaptureRequest.Builder builder) {
        if (isMi8Device) {
            // Other devices leave the builder untouched.
            builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE);
        }
    }
}
