/*
 * Forwards tasks to the TaskHost's queue. enqueue calls post, while enqueueFirst calls postAtFront
 * so that task is placed ahead of those already queued.
 */
package unnamed;

public final class ExecutorDelegate implements TaskDispatcher {
   public final TaskHost delegate;

   public ExecutorDelegate(TaskHost delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void enqueue(Runnable task) {
      this.delegate.queue.post(task);
   }

   @Override
   public final void enqueueFirst(Runnable task) {
      this.delegate.queue.postAtFront(task);
   }
}
