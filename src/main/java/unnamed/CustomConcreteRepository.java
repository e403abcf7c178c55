/*
 * Reads and deletes the saved custom looks through the DAO of the shared database session; each
 * call fetches the DAO again instead of keeping one, and Holder supplies a single shared instance.
 */
package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.dao.CustomMakeupConcreteDao;

import java.util.List;

/**
 * The user's custom looks in the database, newest first.
 */
public final class CustomConcreteRepository {

    public static final class Holder {
        public static final CustomConcreteRepository INSTANCE = new CustomConcreteRepository();
    }

    public List<CustomMakeupConcrete> loadAll() {
        // A descending sort on the insert-order property puts the largest value first, so the
        // latest saved look heads the list.
        return dao().queryBuilder().orderDesc(CustomMakeupConcreteDao.Properties.insertOrderProperty).list();
    }

    public void delete(List<CustomMakeupConcrete> concretes) {
        // The whole batch is deleted in one transaction.
        dao().deleteInTx(concretes);
    }

    private static CustomMakeupConcreteDao dao() {
        return DatabaseManager.getDaoSession().getCustomMakeupConcreteDao();
    }
}
