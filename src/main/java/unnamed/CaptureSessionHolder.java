/*
 * Wraps one camera2 capture session so repeating preview requests, single captures, stopping and
 * closing all pass through the same lock. Each call does nothing while session is null. Requests
 * are built from the given builder, and their results go to that builder's callback through
 * handler.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;

/**
 * The camera2 capture session of the preview; requests are built from builders and their results
 * come back on the camera thread.
 */
public final class CaptureSessionHolder {
    /**
     * Guards every read of session in the methods below, so a call from one thread cannot
     * interleave with a call from another.
     */
    public final Object lock = new Object();
    public final Handler handler;
    public CameraCaptureSession session;

    public CaptureSessionHolder(Handler handler, CameraCaptureSession session) {
        this.handler = handler;
        this.session = session;
    }

    public final void setRepeatingRequest(CaptureRequestBuilder builder) throws CameraAccessException {
        synchronized (lock) {
            if (session != null) {
                // The repeating request always uses the preview template, whatever the builder was
                // set up for; only capture takes a template from the caller.
                session.setRepeatingRequest(builder.build(CameraDevice.TEMPLATE_PREVIEW), builder.getCallback(), handler);
            }
        }
    }

    /** template is 1 (preview) or 2 (still capture). */
    public final void capture(int template, CaptureRequestBuilder builder) throws CameraAccessException {
        synchronized (lock) {
            if (session != null) {
                session.capture(builder.build(template), builder.getCallback(), handler);
            }
        }
    }

    public final void stop() throws CameraAccessException {
        synchronized (lock) {
            if (session != null) {
                session.stopRepeating();
            }
        }
    }

    public final void close() {
        synchronized (lock) {
            if (session != null) {
                session.close();
            }
        }
    }
}
