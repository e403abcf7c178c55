/*
 * Wraps each task so that it runs holding host.lock, and only if host.running is still true when
 * it runs. Tasks that start after a stop are therefore dropped. enqueue goes through host.post.
 * enqueueFirst uses host.taskDispatcher and drops the task when that dispatcher is null.
 */
package unnamed;

public final class GuardedExecutor implements TaskDispatcher {
    public final ArFaceRenderer host;

    public GuardedExecutor(ArFaceRenderer host) {
        this.host = host;
    }

    @Override
    public final void enqueue(Runnable task) {
        host.post(() -> {
            synchronized (host.lock) {
                if (host.running.get()) {
                    task.run();
                }
            }
        });
    }

    @Override
    public final void enqueueFirst(Runnable task) {
        Runnable guarded = () -> {
            synchronized (host.lock) {
                if (host.running.get()) {
                    task.run();
                }
            }
        };
        TaskDispatcher dispatcher = host.taskDispatcher;
        if (dispatcher != null) {
            dispatcher.enqueueFirst(guarded);
        }
    }
}
