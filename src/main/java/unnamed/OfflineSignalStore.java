/*
 * Keeps the context, ads settings, clock, ad slot and event sink for offline ad signals, plus a
 * utility service fetched at construction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcgt;

import java.util.ArrayList;

public final class OfflineSignalStore {
    public final Context context;
    public final zzcgt adsConfig;
    public final ClockProvider clock;
    public final String adSlot;
    public final EventSink eventSink;
    public final zzj utilService;

    public OfflineSignalStore(Context context, zzcgt adsConfig, final ClockProvider clock, final SettingsProvider settings, final String adSlot, final EventSink eventSink) {
        this.context = context;
        this.adsConfig = adsConfig;
        this.clock = clock;
        this.adSlot = adSlot;
        this.eventSink = eventSink;
        this.utilService = (zzj) zzt.zzp().c();
    }

    /**
     * Writes the newest time among signals with status 2 into the last_successful_request_time
     * row. For example, times 100 with status 2, 250 with status 1 and 180 with status 2 write
     * 180.
     */
    public static final void updateLastSuccessfulRequestTime(SQLiteDatabase db, ArrayList signals) {
        long latestSuccessTime = 0L;
        int i = 0;

        for(int size = signals.size(); i < size; ++i) {
            SignalRecord signal = (SignalRecord)signals.get(i);
            if (signal.getStatus() == 2 && signal.getTime() > latestSuccessTime) {
                latestSuccessTime = signal.getTime();
            }
        }

        // An empty list, or one with no status-2 signal whose time is above 0, leaves the table
        // unchanged.
        if (latestSuccessTime != 0L) {
            ContentValues values = new ContentValues();
            values.put("value", latestSuccessTime);
            String tableName = "offline_signal_statistics";
            String whereClause = "statistic_name = 'last_successful_request_time'";
            db.update(tableName, values, whereClause, null);
        }
    }
}
