/*
 * Records a request key and its start time from SystemClock.elapsedRealtime; the one-argument
 * constructor takes the key from the context's key source.
 */
package unnamed;

import android.os.SystemClock;

public final class RequestTimer {
    public final String key;
    public long startTimeMillis;

    public RequestTimer(ServiceContext s) {
        this(s, s.getKeySource().nextKey());
    }

    public RequestTimer(ServiceContext s, String key2) {
        this.key = key2;
        ((ClockSource) s.getClock()).getClass();
        this.startTimeMillis = SystemClock.elapsedRealtime();
    }
}
