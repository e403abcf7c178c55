/*
 * Holds a click limit's settings, built by chaining. Until set, the limit is off, the count is 0
 * and the period is 0, and the period is counted in minutes unless setPeriod gives another unit.
 */
package ad.mediator.options;

import java.util.concurrent.TimeUnit;

/**
 * A limit of clicks, and the period for which loading stops once the limit is reached.
 */
public final class LimitOptions {
    private boolean isEnabled;
    private int limit;
    private long period;
    private TimeUnit timeUnit = TimeUnit.MINUTES;

    public static LimitOptions create() {
        return new LimitOptions();
    }

    public LimitOptions enable(boolean enabled) {
        isEnabled = enabled;
        return this;
    }

    public LimitOptions setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The amount and its unit are set together, e.g. setPeriod(2, TimeUnit.HOURS) means 2 hours.
     */
    public LimitOptions setPeriod(long period, TimeUnit timeUnit) {
        this.period = period;
        this.timeUnit = timeUnit;
        return this;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public int getLimit() {
        return limit;
    }

    public long getPeriod() {
        return period;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }
}
