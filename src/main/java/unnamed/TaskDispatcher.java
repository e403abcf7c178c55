package unnamed;

/**
 * Queues tasks on a render thread: enqueue at the back of its queue, enqueueFirst at the front.
 */
public interface TaskDispatcher {
    void enqueue(Runnable runnable);

    void enqueueFirst(Runnable runnable);
}
