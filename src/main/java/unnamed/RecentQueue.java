/*
 * Lazily created singleton that, on first use, loads the stored recent looks in ascending
 * insertOrder. add appends to this in-memory list only.
 */
package unnamed;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.dao.RecentMakeupConcreteDao;

import java.util.LinkedList;

/**
 * The user's recent looks (at most ten), oldest first, as stored.
 */
public final class RecentQueue {
    public final LinkedList<RecentMakeupConcrete> queue = new LinkedList<>();

    /**
     * Holder's static initializer runs on first access to INSTANCE, so the database is read then,
     * and once.
     */
    public static final class Holder {
        public static final RecentQueue INSTANCE = new RecentQueue();
    }

    private RecentQueue() {
        queue.addAll(DatabaseManager.getRecentMakeupConcreteDao().queryBuilder()
                .orderAsc(RecentMakeupConcreteDao.Properties.insertOrder).list());
    }

    public final void add(RecentMakeupConcrete concrete) {
        queue.add(concrete);
    }
}
