/*
 * Runs one still-capture sequence on the calling thread: an optional autofocus trigger with a
 * bounded wait, an optional auto-exposure precapture trigger, then the still capture, whose result
 * is waited for and passed to resultHandler. Each step reads its Supplier when it is reached, so
 * the enabling flags are evaluated at run time, not at construction. Progress and the outcome go
 * to callbacks. releaseSession then either resumes the preview with the triggers cancelled or
 * stops the session. The focus and exposure requests are copies of lockRequestBuilder, which the
 * constructor builds from the preview settings.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import java.util.Objects;
import java.util.concurrent.TimeoutException;

public final class CameraPrecaptureTask implements Runnable {

    public CaptureSessionHolder session;
    public CaptureCallbacks callbacks;
    public CaptureRequestBuilder captureRequestBuilder;
    public CaptureRequestBuilder previewRequestBuilder;
    public CaptureRequestBuilder lockRequestBuilder;
    public CaptureResultHandler resultHandler;
    public Supplier<Boolean> precaptureEnabled;
    public Supplier<Boolean> autoFocusEnabled;
    public Supplier<Boolean> releaseOnError;

    /**
     * lockRequestBuilder copies the preview builder with CONTROL_MODE 1 (auto), continuous-picture
     * focus and both triggers at 0 (idle). Every focus and exposure request in run starts from a
     * copy of it and adds at most one trigger.
     */
    public CameraPrecaptureTask(CaptureSessionHolder captureSessionHolder, CaptureRequestBuilder previewRequestBuilder, CaptureRequestBuilder captureRequestBuilder, CaptureResultHandler oneTimeCaptureCallback, CaptureCallbacks callbacks, Supplier<Boolean> precaptureEnabled, Supplier<Boolean> autoFocusEnabled, Supplier<Boolean> releaseOnError) {
        session = captureSessionHolder;
        resultHandler = oneTimeCaptureCallback;
        this.callbacks = callbacks;
        this.precaptureEnabled = precaptureEnabled;
        this.autoFocusEnabled = autoFocusEnabled;
        this.releaseOnError = releaseOnError;
        this.captureRequestBuilder = captureRequestBuilder;
        this.previewRequestBuilder = previewRequestBuilder;

        CaptureRequestBuilder autoFocusHoldBuilder = new CaptureRequestBuilder(previewRequestBuilder);
        autoFocusHoldBuilder.set(CaptureRequest.CONTROL_MODE, 1);
        autoFocusHoldBuilder.set(CaptureRequest.CONTROL_AF_MODE, 4);  // CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE
        autoFocusHoldBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
        autoFocusHoldBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 0);

        this.lockRequestBuilder = autoFocusHoldBuilder;
    }

    @Override
    public void run() {
        if (MakeupUtils2.timeEnabled) {
            Objects.toString(autoFocusEnabled.get());
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // trigger autofocus and wait for it
        if (autoFocusEnabled.get()) {
            // The repeating request without a trigger and the one-shot AF_TRIGGER_START request
            // both report to the same TimedLatch through a LatchCaptureCallback.
            TimedLatch focusLockTask = new TimedLatch();
            CaptureRequestBuilder focusRequestBuilder = new CaptureRequestBuilder(lockRequestBuilder);
            focusRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            focusRequestBuilder.setCallback(new LatchCaptureCallback(focusLockTask));

            CaptureRequestBuilder focusResetBuilder = new CaptureRequestBuilder(lockRequestBuilder);
            focusResetBuilder.setCallback(new LatchCaptureCallback(focusLockTask));

            try {
                // Installing the lock settings as the repeating request replaces the preview
                // request, so the frames after the one-shot trigger keep those settings.
                session.setRepeatingRequest(focusResetBuilder);
                session.capture(1, focusRequestBuilder);
                try {
                    // Waits at most 1000 ms. A timeout is not treated as an error: the sequence
                    // goes on to exposure and capture without a confirmed focus lock.
                    focusLockTask.await(1000L/*timeout*/);
                } catch (TimeoutException e) {
                    MakeupUtils2.refreshTimeIfEnabled();
                }
            } catch (InterruptedException e) {
                // Interruption restores the thread's interrupt flag, reports failure and releases
                // the session. It then returns, so neither the precapture step nor the still
                // capture runs.
                Thread.currentThread().interrupt();
                callbacks.onCaptureResult(false);
                releaseSession();
                return;
            } catch (CameraAccessException | IllegalStateException e) {
                // Camera access errors and a closed session are only printed, and the sequence
                // continues with the next step.
                e.printStackTrace();
            }
        }

        if (MakeupUtils2.timeEnabled) {
            Objects.toString(precaptureEnabled.get());
            MakeupUtils2.refreshTimeIfEnabled();
        }

        if (precaptureEnabled.get()) {
            CountLatch exposureLockTask = new CountLatch();

            CaptureRequestBuilder exposureRequestBuilder = new CaptureRequestBuilder(lockRequestBuilder);
            // Value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START and is sent once. Unlike the focus
            // step, await is called below without a timeout argument.
            exposureRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
            exposureRequestBuilder.setCallback(new LatchCaptureCallback(exposureLockTask));

            CaptureRequestBuilder exposureResetBuilder = new CaptureRequestBuilder(lockRequestBuilder);
            exposureResetBuilder.setCallback(new LatchCaptureCallback(exposureLockTask));

            try {
                session.setRepeatingRequest(exposureResetBuilder);
                session.capture(1, exposureRequestBuilder);
                exposureLockTask.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                callbacks.onCaptureResult(false);
                releaseSession();
                return;
            } catch (CameraAccessException | IllegalStateException e) {
                e.printStackTrace();
            }
        }

        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // This is the CaptureRequest.Builder that we use to take a picture.
        try {
            // The future bridges the camera callback and this thread. It is completed with the
            // result on success and with null on failure, and get blocks until one of the two
            // happens.
            final CompletableFuture<CaptureResult> completeResult = new CompletableFuture<>();

            CaptureRequestBuilder completeBuilder = new CaptureRequestBuilder(captureRequestBuilder);

            completeBuilder.setCallback(new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    Objects.toString(result);
                    MakeupUtils2.refreshTimeIfEnabled();

                    // onCaptureCompleted2 fires before the future completes, so it always precedes
                    // handleResult and onCaptureResult for a successful capture.
                    callbacks.onCaptureCompleted2();
                    completeResult.complete(result);
                }

                @Override
                public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                    super.onCaptureStarted(session, request, timestamp, frameNumber);
                    callbacks.onCaptureStarted2();
                    MakeupUtils2.refreshTimeIfEnabled();
                }

                @Override
                public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    Objects.toString(failure);
                    MakeupUtils2.refreshTimeIfEnabled();
                    // Failure completes the future with null instead of an exception, so run takes
                    // the null branch and reports false rather than entering catch.
                    completeResult.complete(null);
                }
            });

            // The still capture is built from captureRequestBuilder, not from the lock builder, so
            // its settings come from the caller's capture request.
            session.capture(2, completeBuilder);
            CaptureResult result = (CaptureResult) completeResult.get();
            // A non-null result is handed to resultHandler, which must be a
            // StillCaptureResultHandler. Otherwise the cast throws and the catch below reports
            // false.
            if (result != null) {
                MakeupUtils2.refreshTimeIfEnabled();
                ((StillCaptureResultHandler) resultHandler).handleResult(result);
            } else {
                MakeupUtils2.refreshTimeIfEnabled();
            }
            // Reports true only when a result arrived. For example, a failed capture yields null
            // and so reports false.
            callbacks.onCaptureResult(result != null);
        } catch (Exception e) {
            // Any exception in this block, including one from get or from the handler, becomes a
            // false report. releaseSession still runs from finally.
            callbacks.onCaptureResult(false);
        } finally {
            // Runs after success and after failure.
            releaseSession();
        }
    }

    /** Either the preview resumes with the triggers cancelled, or the session is stopped. */
    private void releaseSession() {
        // releaseOnError is read at release time, so its current value decides between restoring
        // the preview and stopping the session.
        if (releaseOnError.get()) {
            resetTriggers();
        } else {
            try {
                session.stop();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one request, built from the preview settings, that cancels whichever triggers are
     * currently enabled. It then puts the preview back as the repeating request.
     */
    public void resetTriggers() {
        CaptureRequestBuilder triggerResetBuilder = new CaptureRequestBuilder(previewRequestBuilder);
        if (autoFocusEnabled.get()) {
            triggerResetBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
        }
        if (precaptureEnabled.get()) {
            // CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL exists only from API level 23 (M), so on older
            // devices only the autofocus trigger is cancelled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                triggerResetBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
            }
        }
        try {
            session.capture(1, triggerResetBuilder);
            session.setRepeatingRequest(previewRequestBuilder);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every exit path of run reports through onCaptureResult. onCaptureStarted2 and
     * onCaptureCompleted2 come only from the still capture's camera callbacks.
     */
    public interface CaptureCallbacks {
        void onCaptureResult(boolean hasResult);

        void onCaptureCompleted2();

        void onCaptureStarted2();
    }
}
