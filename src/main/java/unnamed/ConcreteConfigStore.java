package unnamed;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteConfigDao;

import java.util.List;

/**
 * Stores the material configs of a concrete: saving replaces all configs of that concrete.
 */
public class ConcreteConfigStore {

    public static void save(String concreteId, List<ThemeMakeupConcreteConfig> configs) {
        ThemeMakeupConcreteConfigDao dao = DatabaseManager.getThemeMakeupConcreteConfigDao();
        synchronized (ConcreteConfigStore.class) {
            dao.queryBuilder().where(ThemeMakeupConcreteConfigDao.Properties.ConcreteId.eq(concreteId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            for (ThemeMakeupConcreteConfig config : configs) {
                config.setConfigId(null);
                config.setConcreteId(concreteId);
            }
            dao.insertInTx(configs);
        }
    }

    public static void saveConfigs(String concreteId, List<ThemeMakeupConcreteConfig> configs) {
        save(concreteId, configs);
    }
}
