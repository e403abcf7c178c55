/*
 * Provider that builds a new ScheduledTaskRunner on each get call, taking the scheduled executor
 * and the clock from the two sources at that moment. The sources must supply exactly those types,
 * or the casts throw ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** 由调度执行器和时钟生成任务运行器。 */
public final class ScheduledExecutorProvider implements Provider2 {
    public final ComponentSource executorProvider;
    public final ComponentSource clockProvider;

    public ScheduledExecutorProvider(ComponentSource executorProvider, ComponentSource clockProvider) {
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final ScheduledTaskRunner get() {
        return new ScheduledTaskRunner(
            (ScheduledExecutorService) executorProvider.get(),
            (AppClock) clockProvider.get()
        );
    }
}
