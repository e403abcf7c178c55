/*
 * Wraps each PendingResult in a DispatchRunnable (this callback, the result, 1) and runs it on
 * AppOpenAdManager's executor.
 */
package unnamed;

public final class ExecutorCallback implements q45 {
   @Override
   public final void onResult(Object result) {
      PendingResult pendingResult = (PendingResult)result;
      AppOpenAdManager.executor.execute(new DispatchRunnable(this, pendingResult, 1));
   }
}
