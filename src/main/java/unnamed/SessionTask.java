/*
 * Records an activity timestamp into the shared SessionHolder session. If there is no session, it
 * starts one and reports the start. If the gap since lastTime exceeds the configured timeout, it
 * reports an end and a fresh start. If the gap only exceeds one second, it counts an event
 * instead. Each run then stores its time as lastTime and calls touch.
 */
package unnamed;

import android.content.Context;

public final class SessionTask implements Runnable {
    public final Context appContext;
    public final String activityName;
    public final long timeMillis;

    public SessionTask(long timeMillis, String activityName, Context appContext) {
        this.timeMillis = timeMillis;
        this.activityName = activityName;
        this.appContext = appContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String activityName = this.activityName;
        Context context = this.appContext;
        Checks.checkNotNullParameter(activityName, "$activityName");
        Session session = SessionHolder.session;
        // lastTime is read before any new session is created, so a freshly started session skips
        // the gap checks below.
        Long lastTime = session == null ? null : session.lastTime;
        if (SessionHolder.session == null) {
            SessionHolder.session = new Session(this.timeMillis, null);
            String appKey = SessionHolder.appKey;
            Checks.checkNotNullExpressionValue(context, "appContext");
            SessionReporter.reportStart(activityName, appKey, context);
        } else if (lastTime != null) {
            // With the 60-second default, a gap of 61000 ms ends and restarts the session, while a
            // gap of 5000 ms only increments eventCount.
            long elapsed = this.timeMillis - lastTime.longValue();
            ConfigEntry config = ModuleLoader.getConfig(AppContextHolder.getAppContext());
            // Configured value is in seconds; 60 when no config is available.
            if (elapsed > (config == null ? 60 : config.version) * 1000) {
                SessionReporter.reportEnd(activityName, SessionHolder.session, SessionHolder.appKey);
                String appKey = SessionHolder.appKey;
                Checks.checkNotNullExpressionValue(context, "appContext");
                SessionReporter.reportStart(activityName, appKey, context);
                SessionHolder.session = new Session(this.timeMillis, null);
            } else if (elapsed > 1000L) {
                Session session2 = SessionHolder.session;
                if (session2 != null) {
                    session2.eventCount++;
                }
            }
        }
        // This runs after every branch, including a fresh start, so the next gap is measured from
        // this call.
        Session session3 = SessionHolder.session;
        if (session3 != null) {
            session3.lastTime = this.timeMillis;
        }
        Session session4 = SessionHolder.session;
        if (session4 != null) {
            session4.touch();
        }
    }
}
