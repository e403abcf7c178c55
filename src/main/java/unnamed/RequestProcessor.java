package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Takes camera2 still pictures of a started preview on the command thread: the exposure is
 * metered first when the flash will fire, the lens focused, and the preview resumed after.
 */
public final class RequestProcessor {
    public final ThreadPoolExecutor executor;
    public final ValueHolder flashModeHolder;
    public CaptureSessionHolder session;
    public CaptureRequestBuilder captureBuilder;
    public CaptureRequestBuilder previewBuilder;
    public CaptureResultHandler resultHandler;
    public CameraPrecaptureTask.CaptureCallbacks callbacks;

    public RequestProcessor(ThreadPoolExecutor executor, ValueHolder flashModeHolder) {
        this.executor = executor;
        this.flashModeHolder = flashModeHolder;
    }

    public final void start(CaptureSessionHolder session, CaptureRequestBuilder captureBuilder, CaptureRequestBuilder previewBuilder,
                            CaptureResultHandler resultHandler, CameraPrecaptureTask.CaptureCallbacks callbacks) {
        this.session = session;
        this.captureBuilder = captureBuilder;
        this.previewBuilder = previewBuilder;
        this.resultHandler = resultHandler;
        this.callbacks = callbacks;
    }

    public final void capture() {
        if (session == null) {
            return;
        }
        executor.execute(new CameraPrecaptureTask(session, previewBuilder, captureBuilder, resultHandler, callbacks,
                () -> "on".equals(flashModeHolder.value) || "auto".equals(flashModeHolder.value),
                () -> true,
                () -> true));
    }
}
