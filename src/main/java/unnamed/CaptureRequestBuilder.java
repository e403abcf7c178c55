package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A camera2 capture request under construction. A builder made from another one starts from it:
 * the request is built through the chain, each link adding its hooks, targets and values.
 */
public class CaptureRequestBuilder {
    public final CameraDevice cameraDevice;
    public final CaptureRequestBuilder parent;
    public final Map<CaptureRequest.Key<?>, Object> values = new LinkedHashMap<>();
    public final ArrayList<Surface> targets = new ArrayList<>();
    public CameraCaptureSession.CaptureCallback callback;

    public CaptureRequestBuilder(CameraDevice cameraDevice) {
        this.cameraDevice = cameraDevice;
        this.parent = null;
    }

    public CaptureRequestBuilder(CaptureRequestBuilder parent) {
        this.cameraDevice = parent.cameraDevice;
        this.parent = parent;
    }

    public final <T> void set(CaptureRequest.Key<T> key, T value) {
        values.put(key, value);
    }

    public final void addTarget(Surface surface) {
        targets.add(surface);
    }

    public final void setCallback(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }

    /** This link's callback, else the nearest one up the chain. */
    public final CameraCaptureSession.CaptureCallback getCallback() {
        if (callback != null || parent == null) {
            return callback;
        }
        return parent.getCallback();
    }

    /** A hook run before this link's own values. */
    public void apply(CaptureRequest.Builder builder) {
    }

    /** A hook run after this link's own values. */
    public void applyToBuilder(CaptureRequest.Builder builder) {
    }

    @SuppressWarnings("unchecked")
    public final CaptureRequest.Builder newBuilder(int template) throws CameraAccessException {
        CaptureRequest.Builder builder = parent != null ? parent.newBuilder(template) : cameraDevice.createCaptureRequest(template);
        apply(builder);
        for (Surface surface : targets) {
            builder.addTarget(surface);
        }
        for (Map.Entry<CaptureRequest.Key<?>, Object> entry : values.entrySet()) {
            builder.set((CaptureRequest.Key<Object>) entry.getKey(), entry.getValue());
        }
        applyToBuilder(builder);
        return builder;
    }

    public final CaptureRequest build(int template) throws CameraAccessException {
        return newBuilder(template).build();
    }
}
