/*
 * The focus runnable starts an AUTO focus scan and chains follow-up captures through the same
 * callback while the lens is still scanning. The first result in any other state decides the
 * outcome and releases a latch that the runnable waits on. The callback then gets the verdict on
 * the runnable's own thread. cancel sends a separate cancel trigger.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

/**
 * Runs a camera2 auto focus on the command thread: it triggers AF on the preview request, waits
 * for the trigger's result and reports whether the lens locked in focus.
 */
public final class Camera2FocusController {
    public final Executor executor;
    public final CaptureSessionHolder session;
    public final CaptureRequestBuilder previewBuilder;
    public final HandlerFocusListener.Callback callback;
    public final Runnable focusTask;

    public Camera2FocusController(Executor executor, CaptureSessionHolder session, CaptureRequestBuilder previewBuilder,
                                  HandlerFocusListener.Callback callback) {
        this.executor = executor;
        this.session = session;
        this.previewBuilder = previewBuilder;
        this.callback = callback;
        this.focusTask = new Runnable() {
            @Override
            public void run() {
                // A one-element array lets the anonymous capture callback, running on whatever
                // thread the session delivers results to, write the outcome that the runnable
                // reads.
                final boolean[] focused = new boolean[1];
                final TimedLatch latch = new TimedLatch();
                CaptureRequestBuilder trigger = new CaptureRequestBuilder(Camera2FocusController.this.previewBuilder);
                trigger.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                trigger.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                trigger.setCallback(new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest request, TotalCaptureResult result) {
                        Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
                        // While the lens is still scanning, one more capture without a trigger is
                        // sent and this same callback handles its result. The check repeats until
                        // the state changes, and the latch is not released yet.
                        if (state != null && state == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN) {
                            CaptureRequestBuilder poll = new CaptureRequestBuilder(Camera2FocusController.this.previewBuilder);
                            poll.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                            poll.setCallback(this);
                            try {
                                Camera2FocusController.this.session.capture(1, poll);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A missing state, or any state other than FOCUSED_LOCKED (such as
                        // NOT_FOCUSED_LOCKED), counts as a failed focus.
                        focused[0] = state != null && state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
                        latch.countDown();
                    }
                });
                try {
                    Camera2FocusController.this.session.capture(1, trigger);
                    // The wait is bounded, so a session that never answers still ends in a
                    // callback. focused then keeps its default of false unless a result arrived.
                    latch.await(1000L);
                } catch (Exception e) {
                    // An exception from the capture or from the wait is reported as a failed
                    // focus.
                    focused[0] = false;
                }
                Camera2FocusController.this.callback.onAutoFocusResult(focused[0]);
            }
        };
    }

    /** Cancels a running auto focus trigger. */
    public final void cancel() {
        CaptureRequestBuilder cancel = new CaptureRequestBuilder(previewBuilder);
        cancel.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        try {
            session.capture(1, cancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
