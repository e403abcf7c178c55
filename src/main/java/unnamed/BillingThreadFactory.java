/*
 * Builds threads through the platform's default thread factory and renames each one with a fixed
 * prefix plus a running number from an atomic counter, so concurrent callers never get the same
 * number.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        // getAndIncrement returns the old value, so the first thread gets 1 and the next gets 2.
        int index = this.threadCounter.getAndIncrement();
        thread.setName("PlayBillingLibrary-" + index);
        return thread;
    }
}
