/*
 * Runnable that runs one of four actions on its target object, chosen by an integer type code
 * given at construction.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0, 1 and 2 pick fixed actions; any other code falls to the default branch, so the
        // target must match that branch's cast.
        switch (this.type) {
            case 0:
                RewardedAdCallback rewardedAdCallback = (RewardedAdCallback) this.target;
                // Locking on the callback keeps the failure report and the timedOut flag together
                // against other code that synchronizes on the same callback.
                synchronized (rewardedAdCallback) {
                    LogUtil.warn("Timeout waiting for show call succeed to be called.");
                    rewardedAdCallback.notifyFailure(new DecodeException("Timeout for show call succeed."));
                    rewardedAdCallback.timedOut = true;
                }
                return;
            case 1:
                ((AdView2) this.target).destroy();
                return;
            case 2:
                ExecutorTask executorTask = (ExecutorTask) this.target;
                // Work is handed on to the task's own executor rather than run on the current
                // thread.
                executorTask.executor.execute(new ExecutorTaskRunnable(executorTask, 1));
                return;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                DisabledClearcutLogger logger = new DisabledClearcutLogger();
                Log.d("GASS", "Clearcut logging disabled");
                // Completes the pending task with a wrapper around a logger that does no logging.
                taskCompletionSource.setResult(new ClearcutLoggerWrapper(logger));
                return;
        }
    }

    /**
     * Argument order is target first, then type code.
     */
    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
