/*
 * Creates threads named "AdWorker(" + prefix + ") #n", where n starts at 1 and is taken
 * atomically, so concurrent calls get distinct numbers such as #1 then #2.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory(String adWorker) {
        super();
        this.namePrefix = adWorker;
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AdWorker(" + this.namePrefix + ") #" + this.threadCount.getAndIncrement());
    }
}
