/*
 * Wraps the analytics app-instance-id lookup as a Callable. It queues a task on the measurement
 * proxy and blocks the calling thread until the task delivers a result or the wait ends.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() throws Exception {
        MeasurementProxy proxy = this.analytics.a;
        // A missing proxy fails here with NullPointerException, before anything is queued.
        Objects.requireNonNull(proxy);
        ResultCollector collector = new ResultCollector();
        // The task gets the collector so it can hand back the value that waitForResult returns.
        proxy.execute(new AppInstanceIdTask(proxy, collector));
        // waits up to two minutes for the result
        return collector.waitForResult(120000L);
    }
}
