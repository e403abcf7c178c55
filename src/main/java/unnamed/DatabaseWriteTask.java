/*
 * Database step that snapshots current network and device state into a NetworkState protobuf
 * message and stores its bytes. Run with an SQLiteDatabase, and unless the monitor asks to skip,
 * it fills the builder from the owner's monitor: ids, airplane and wifi settings, network state,
 * stats values read under their locks, the given config and info, mode, the allowed flag and two
 * timestamps. It then updates the allowed flag in the database and inserts the serialized record
 * with the stats timestamp. The result is always null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;

public final class DatabaseWriteTask implements ThrowingFunction {
    public final NetworkStateWriter owner;
    /**
     * Stored in the message as 2 when true and 1 when false, and also passed to the flag update
     * before the insert.
     */
    public final boolean allowed;
    public final ArrayList ids;
    public final StateInfo info;
    public final StateConfig config;

    public DatabaseWriteTask(NetworkStateWriter owner, boolean allowed, ArrayList ids, StateInfo info, StateConfig config) {
        this.owner = owner;
        this.allowed = allowed;
        this.ids = ids;
        this.info = info;
        this.config = config;
    }

    @Override
    public final Object process(Object obj) {
        NetworkStateWriter owner = this.owner;
        boolean allowed = this.allowed;
        ArrayList ids = this.ids;
        StateInfo info = this.info;
        StateConfig config = this.config;
        // The argument must be an SQLiteDatabase; any other type fails this cast.
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // When the monitor says to skip, nothing is built or written and the task still returns
        // null.
        if (!owner.monitor.shouldSkipWrite()) {
            NetworkStateMonitor networkStateMonitor = owner.monitor;
            ProtoBuilder builder = NetworkState.newBuilder();
            // Each mutation copies the message first if it was already built
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.addAllIds((NetworkState) builder.instance, ids);
            // Reads the global airplane_mode_on setting with default 0; any non-zero value maps to
            // 2 and zero to 1, so a setting of 1 stores 2.
            int airplaneMode = Settings.Global.getInt(networkStateMonitor.context.getContentResolver(), "airplane_mode_on", 0) != 0 ? 2 : 1;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setAirplaneMode((NetworkState) builder.instance, airplaneMode);
            int networkState = zzt.zzr().zzh(networkStateMonitor.context, networkStateMonitor.requestInfo);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setNetworkState((NetworkState) builder.instance, networkState);
            NetworkStats stats = networkStateMonitor.stats;
            long lastTime;
            // Each stats value is read while holding its own lock, so the read synchronizes with
            // code that updates the value under the same lock; only the read itself is locked.
            synchronized (stats.timeLock) {
                lastTime = stats.lastTime;
            }
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setLastTime((NetworkState) builder.instance, lastTime);
            long elapsed;
            // Elapsed is read holding both the stats monitor and elapsedLock, in that order; code
            // taking the same two locks in the opposite order could deadlock with this.
            synchronized (stats) {
                synchronized (stats.elapsedLock) {
                    elapsed = stats.elapsed;
                }
            }
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setElapsed((NetworkState) builder.instance, elapsed);
            int count;
            synchronized (stats.countLock) {
                count = stats.count;
            }
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setCount((NetworkState) builder.instance, count);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setConfig((NetworkState) builder.instance, config);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setInfo((NetworkState) builder.instance, info);
            int mode = networkStateMonitor.mode;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setMode((NetworkState) builder.instance, mode);
            int allowedState = allowed ? 2 : 1;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setAllowed((NetworkState) builder.instance, allowedState);
            long timestamp = networkStateMonitor.stats.getTimestamp();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setTimestamp((NetworkState) builder.instance, timestamp);
            long now = zzt.zzB().a();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setCurrentTime((NetworkState) builder.instance, now);
            // Same mapping as airplane mode: wifi_on non-zero gives 2, zero or absent gives 1.
            int wifiState = Settings.Global.getInt(networkStateMonitor.context.getContentResolver(), "wifi_on", 0) != 0 ? 2 : 1;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            NetworkState.setWifiState((NetworkState) builder.instance, wifiState);
            // build() finishes the message, which is then serialized to bytes for storage.
            byte[] bytes = ((NetworkState) builder.build()).toByteArray();
            // Flags are updated before the record is inserted, both on the same database handle
            // passed to process.
            StateDatabase.updateFlags(database, allowed, true);
            // The record timestamp is read again from stats rather than reusing the value placed
            // in the message, so the two can differ if stats changes in between.
            StateDatabase.insertRecord(database, owner.monitor.stats.getTimestamp(), bytes);
        }
        return null;
    }
}
