package unnamed;

/**
 * Logs, on the thread manager's thread, that a render thread could not share the GL context.
 */
public final class ShareErrorRunnable implements Runnable {
    @Override
    public final void run() {
        LogConfig.error("ThreadManager", "Share context error");
    }
}
