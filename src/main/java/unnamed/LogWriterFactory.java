/*
 * Provider that assembles a LogWriter from five other providers: executor, tracker factory, work
 * planner, event storage and access guard. Nothing is resolved at construction; each get() call
 * queries all five and returns a new LogWriter.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LogWriterFactory implements ValueSupplier4 {
    public final ValueSupplier4<Executor> executorProvider;
    public final ValueSupplier4<TrackerFactory> trackerFactoryProvider;
    public final ValueSupplier4<WorkPlanner> workPlannerProvider;
    public final ValueSupplier4<EventStorage> eventStorageProvider;
    public final ValueSupplier4<AccessGuard> accessGuardProvider;

    public LogWriterFactory(ValueSupplier4<Executor> executorProvider, ValueSupplier4<TrackerFactory> trackerFactoryProvider, ValueSupplier4<WorkPlanner> workPlannerProvider, ValueSupplier4<EventStorage> eventStorageProvider, ValueSupplier4<AccessGuard> accessGuardProvider) {
        this.executorProvider = executorProvider;
        this.trackerFactoryProvider = trackerFactoryProvider;
        this.workPlannerProvider = workPlannerProvider;
        this.eventStorageProvider = eventStorageProvider;
        this.accessGuardProvider = accessGuardProvider;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        TrackerFactory factory = this.trackerFactoryProvider.get();
        WorkPlanner planner = this.workPlannerProvider.get();
        EventStorage storage = this.eventStorageProvider.get();
        AccessGuard guard = this.accessGuardProvider.get();
        return new LogWriter(executor, factory, planner, storage, guard);
    }
}
