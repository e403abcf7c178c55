/*
 * Runs one of three actions chosen by kind on a target object whose type must match that kind, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.media.MediaCodec;

public final class GenericRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GenericRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MediaCodec) this.target).start();
                return;
            case 1:
                FlushReason reason = (FlushReason) this.target;
                EventFlusher flusher = EventFlusher.INSTANCE;
                // Flushing is skipped entirely while the crash guard has disabled EventFlusher,
                // and any throwable from it goes to the guard instead of the caller.
                if (!CrashGuard.isDisabled(EventFlusher.class)) {
                    try {
                        ParameterChecks.checkNotNull(reason, "$reason");
                        EventFlusher.flush(reason);
                        return;
                    } catch (Throwable th) {
                        CrashGuard.handle(th, EventFlusher.class);
                        return;
                    }
                }
                return;
            // Every kind other than 0 and 1 lands here and submits a new WorkTask to the
            // controller's executor.
            default:
                WorkController controller = (WorkController) this.target;
                controller.executor.execute(new WorkTask(controller));
                return;
        }
    }
}
