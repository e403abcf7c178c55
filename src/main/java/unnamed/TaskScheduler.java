package unnamed;

/**
 * Runs render work on a render thread: execute runs the task at once when called on that thread
 * and queues it otherwise; enqueue always queues it.
 */
public interface TaskScheduler {
    void execute(Runnable runnable);

    void enqueue(Runnable runnable);
}
