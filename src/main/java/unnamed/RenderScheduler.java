package unnamed;

/**
 * A renderer's TaskDispatcher over its engine's TaskScheduler: enqueue queues behind the work
 * already queued; enqueueFirst runs at once when already on the render thread.
 */
public final class RenderScheduler implements TaskDispatcher {
    public final TaskScheduler scheduler;

    public RenderScheduler(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void enqueue(Runnable runnable) {
        scheduler.enqueue(runnable);
    }

    @Override
    public void enqueueFirst(Runnable runnable) {
        scheduler.execute(runnable);
    }
}
