/*
 * Runnable carrying three untyped arguments whose meaning depends on kind. Kind 0 treats them as a
 * database, a query id and a summary, and records a buffered ping update. Any other kind treats
 * them as a listener holder, a format and a request key, and dispatches an analytics event.
 * Arguments of the wrong type fail with ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

public final class TaskRunnable3 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public TaskRunnable3(Object object, Object object1, Object object2, int i) {
        this.kind = i;
        this.first = object;
        this.second = object1;
        this.third = object2;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Sets event_state to 1 on every offline_buffered_pings row with the given
            // gws_query_id, then writes the summary through the same database.
            case 0: {
                SQLiteDatabase database = (SQLiteDatabase) this.first;
                String queryId = (String) this.second;
                PingSummary resultSummary = (PingSummary) this.third;
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_state", Integer.valueOf(1));
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{queryId});
                OfflinePingHelper.writeSummary(database, resultSummary);
                break;
            }
            default: {
                ListenerHolder manager = (ListenerHolder) this.first;
                FormatInfo format = (FormatInfo) this.second;
                RequestKey requestKey = (RequestKey) this.third;
                // A null manager or player raises NullPointerException before anything is
                // dispatched.
                Objects.requireNonNull(manager);
                int i = PlatformInfo.version;
                PlayerEventForwarder listener = (PlayerEventForwarder) manager.target;
                int mode = PlayerCore.MODE;
                Objects.requireNonNull(listener.player);
                EventCollector analyticsCollector = listener.player.collector;
                EventStamp eq = analyticsCollector.newEventStamp();
                // One event stamp is created and passed both to dispatch and into the EventTask,
                // so both refer to the same event.
                analyticsCollector.dispatch(eq, 1009, new EventTask(eq, format, requestKey, 2));
            }
        }
    }
}
