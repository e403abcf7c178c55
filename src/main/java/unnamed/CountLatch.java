package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for one camera2 capture to finish.
 */
public class CountLatch {
    public final CountDownLatch latch = new CountDownLatch(1);

    public final void countDown() {
        latch.countDown();
    }

    public final void await() throws InterruptedException {
        latch.await();
    }
}
