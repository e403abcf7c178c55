/*
 * Two shared runnables. FLAG_TASK sets StartupState.ready. INIT_TASK submits ReportTasks.UPLOAD to
 * the SDK executor, guarded by CrashGuard checks on ReportTaskStarter and then on ReportUploader.
 */
package unnamed;

public final class DeferredTask2 implements Runnable {
    public static final DeferredTask2 FLAG_TASK = new DeferredTask2(0);
    public static final DeferredTask2 INIT_TASK = new DeferredTask2(1);

    public final int mode;

    public DeferredTask2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StartupState.ready = true;
                break;
            default: {
                // reading the instances makes sure both objects are initialized
                ReportTaskStarter starter = ReportTaskStarter.INSTANCE;
                // If ReportTaskStarter is blocked, nothing runs, not even the ReportUploader
                // check.
                if (!CrashGuard.isBlocked(ReportTaskStarter.class)) {
                    try {
                        ReportUploader uploader = ReportUploader.INSTANCE;
                        Class<ReportUploader> lock = ReportUploader.class;
                        // The check and the submit happen while holding the ReportUploader class
                        // monitor, so they cannot interleave with other code that locks the same
                        // class object.
                        synchronized (lock) {
                            if (!CrashGuard.isBlocked(lock)) {
                                try {
                                    SdkSettings settings = SdkSettings.INSTANCE;
                                    SdkSettings.getExecutor().execute(ReportTasks.UPLOAD);
                                } catch (Throwable throwable) {
                                    // Submit failures are reported against ReportUploader, and
                                    // anything escaping the outer block is reported against
                                    // ReportTaskStarter.
                                    CrashGuard.handle(throwable, lock);
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        CrashGuard.handle(throwable, ReportTaskStarter.class);
                    }
                }
                break;
            }
        }
    }
}
