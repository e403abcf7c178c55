package unnamed;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;

/**
 * Stores a recent makeup's row with its download state; writes are serialised on this class.
 */
public final class DownloadRecorder {

    public static void record(RecentMakeupConcrete concrete) {
        synchronized (DownloadRecorder.class) {
            DatabaseManager.getRecentMakeupConcreteDao().insertOrReplace(concrete);
        }
    }
}
