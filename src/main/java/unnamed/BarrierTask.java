/*
 * Runs one render step on a pipeline and then waits at a shared CyclicBarrier, so a group of these
 * tasks can finish together. The await sits in a finally block, so the barrier is reached even if
 * the step throws; without that, the other parties would wait with no timeout.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public final class BarrierTask implements Runnable {
    public final RenderPipeline runner;
    public final RenderStep task;
    public final CyclicBarrier barrier;

    @Override
    public final void run() {
        try {
            // When timing is on, the step is turned into a string, whose result is discarded, and
            // the clock is updated before and after the step runs.
            if (MakeupUtils2.timeEnabled) {
                Objects.toString(this.task);
                MakeupUtils2.updateTime();
            }
            this.runner.executeInline(this.task);
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTime();
            }
        } finally {
            try {
                this.barrier.await();
            } catch (InterruptedException | BrokenBarrierException e) {
                e.printStackTrace();
            }
        }
    }

    public BarrierTask(RenderPipeline taskRunner, RenderStep startupTask, CyclicBarrier cyclicBarrier) {
        this.runner = taskRunner;
        this.task = startupTask;
        this.barrier = cyclicBarrier;
    }
}
