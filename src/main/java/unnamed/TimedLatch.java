package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for one camera2 capture to finish, for at most the given time.
 */
public final class TimedLatch extends CountLatch {
    public final void await(long timeoutMs) throws InterruptedException, TimeoutException {
        if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
            throw new TimeoutException();
        }
    }
}
