/*
 * Queue of entries that expire once their age reaches maxAgeMillis, where age is the current time
 * from zzt.zzB().a() minus the entry's timeoutMillis. a and b prune first. b also records the
 * access time and counts takes, and it returns null when nothing is left.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

import java.util.LinkedList;

public final class TimedQueue {
    public final LinkedList<QueueEntry> items = new LinkedList<>();
    public final QueueStats stats;
    public final int capacity;
    public final int maxAgeMillis;

    public TimedQueue(int i, int i2) {
        capacity = i;
        maxAgeMillis = i2;
        stats = new QueueStats();
    }

    public final int a() {
        c();
        return items.size();
    }

    public final QueueEntry b() {
        QueueStats queueStats = stats;
        queueStats.lastAccessTime = zzt.zzB().a();
        queueStats.accesses++;
        c();
        if (items.isEmpty()) {
            return null;
        }
        QueueEntry remove = items.remove();
        if (remove != null) {
            QueueStats removeStats = stats;
            removeStats.taken++;
            removeStats.counters.dirty = true;
        }
        return remove;
    }

    /** Drops entries that are older than {@link #maxAgeMillis}. */
    public final void c() {
        while (!items.isEmpty()) {
            // Example: now 10000, timeoutMillis 4000 and maxAgeMillis 5000 give an age of 6000, so
            // the entry is dropped; pruning stops at the first younger entry and does not look
            // past it.
            if (zzt.zzB().a() - items.getFirst().timeoutMillis < maxAgeMillis) {
                return;
            }
            QueueStats queueStats = stats;
            queueStats.expired++;
            queueStats.counters.dropped++;
            items.remove();
        }
    }
}
