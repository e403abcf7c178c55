package unnamed;

import java.util.Objects;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/**
 * Runs one startup task on the runner, then waits at a barrier shared with the other startup
 * tasks.
 */
public final class BarrierTask implements Runnable {
    public final TaskRunner runner;
    public final StartupTask task;
    public final CyclicBarrier barrier;

    @Override
    public final void run() {
        try {
            if (MakeupUtils2.timeEnabled) {
                Objects.toString(this.task);
                MakeupUtils2.updateRefreshTime();
            }
            this.runner.execute(this.task);
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateRefreshTime();
            }
        } finally {
            // Awaiting in finally means a failing task still reaches the barrier, so the other
            // parties are not left waiting; the task's exception still propagates afterwards.
            try {
                this.barrier.await();
            } catch (InterruptedException | BrokenBarrierException e) {
                e.printStackTrace();
            }
        }
    }

    public BarrierTask(TaskRunner taskRunner, StartupTask startupTask, CyclicBarrier cyclicBarrier) {
        this.runner = taskRunner;
        this.task = startupTask;
        this.barrier = cyclicBarrier;
    }
}
