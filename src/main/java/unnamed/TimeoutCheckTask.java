/*
 * On each tick, on the worker thread, records an engagement with both flags false at the current
 * elapsed time, then reports exposure at a second, fresh elapsed-time reading.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeoutCheckTask extends RetryCounter {
  public final EngagementTracker owner;

  public TimeoutCheckTask(EngagementTracker tracker, ServiceContext context) {
    super(context);
    this.owner = tracker;
  }

  @Override
  public final void onTick() {
    EngagementTracker tracker = this.owner;
    tracker.manager.checkOnWorkerThread();
    tracker.manager.host.clock.getClass();
    tracker.recordEngagement(false, false, SystemClock.elapsedRealtime());
    AdExposureReporter reporter = tracker.manager.host.getAdExposureReporter();
    tracker.manager.host.clock.getClass();
    reporter.reportExposure(SystemClock.elapsedRealtime());
  }
}
