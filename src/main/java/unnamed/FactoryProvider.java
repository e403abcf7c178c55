/*
 * One provider class serving three recipes chosen by id: 0 builds a ConditionalCallback, 1 an
 * ImpressionTask, and any other value an EventDispatcher2. Each get pulls values from the sources
 * it needs and returns a new object.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FactoryProvider implements Provider2 {
    public final ComponentSource firstProvider;
    public final int id;
    public final ComponentSource secondProvider;
    public final ComponentSource thirdProvider;

    public FactoryProvider(ComponentSource first, ComponentSource second, ComponentSource third, int id) {
        this.id = id;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        // Example: id 2 or -1 both reach the EventDispatcher2 branch, since only 0 and 1 are
        // tested.
        int i = this.id;
        if (i == 0) {
            AdConfig2 config = ((AdConfigModule) this.firstProvider).getConfig();
            OnceDispatcher onceDispatcher = (OnceDispatcher) this.secondProvider.get();
            return new ConditionalCallback(config, onceDispatcher, (DispatchCondition) this.thirdProvider.get());
        } else if (i != 1) {
            EventSink eventSink = (EventSink) this.firstProvider.get();
            // Each dispatcher gets its own new EventBuffer; the second source is not used in this
            // branch.
            EventBuffer eventBuffer = new EventBuffer();
            EventSource eventSource = ((EventSourceModule) this.thirdProvider).get();
            return new EventDispatcher2(eventSink, eventBuffer, eventSource);
        } else {
            Executor executor = (Executor) this.firstProvider.get();
            return new ImpressionTask(executor, (TrackerSettings) this.secondProvider.get(), (ViewImpressionTracker) this.thirdProvider.get());
        }
    }
}
