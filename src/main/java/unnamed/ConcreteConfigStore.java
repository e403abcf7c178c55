/*
 * Keeps a concrete's stored material configs in the greenDAO database. save replaces the
 * concrete's whole config set with the given list under a class-wide lock, and saveConfigs only
 * forwards to it. getOrCreateConcreteConfig finds the row for one concrete and material, or makes
 * a new one, then copies the material's filter, mouth and eyebrow settings onto it without writing
 * anything.
 */
package unnamed;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteConfigDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Stores the material configs of a concrete: saving replaces all configs of that concrete.
 */
public class ConcreteConfigStore {

    public static void save(String concreteId, List<ThemeMakeupConcreteConfig> configs) {
        ThemeMakeupConcreteConfigDao dao = DatabaseManager.getThemeMakeupConcreteConfigDao();
        // The lock keeps two saves through this class from interleaving their deletes and inserts,
        // which could leave rows from both lists.
        synchronized (ConcreteConfigStore.class) {
            dao.queryBuilder().where(ThemeMakeupConcreteConfigDao.Properties.ConcreteId.eq(concreteId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            for (ThemeMakeupConcreteConfig config : configs) {
                // A null id lets the DAO assign fresh keys, so configs taken from another concrete
                // or an earlier save go in as new rows.
                config.setConfigId(null);
                config.setConcreteId(concreteId);
            }
            dao.insertInTx(configs);
        }
    }

    public static void saveConfigs(String concreteId, List<ThemeMakeupConcreteConfig> configs) {
        save(concreteId, configs);
    }

    public static ThemeMakeupConcreteConfig getOrCreateConcreteConfig(ThemeMakeupConcrete concrete, ThemeMakeupMaterialBean material) {
        String concreteId = concrete.getMakeupId();
        long materialId = material.getMaterial_id();

        QueryBuilder<ThemeMakeupConcreteConfig> queryBuilder = DatabaseManager.getConcreteConfigDao().queryBuilder();
        queryBuilder.where(ThemeMakeupConcreteConfigDao.Properties.ConcreteId.eq(concreteId), ThemeMakeupConcreteConfigDao.Properties.PartMaterialId.eq(materialId));
        ThemeMakeupConcreteConfig concreteConfig = queryBuilder.unique();


        // With no row for this concrete and material, a fresh unsaved config is made; an existing
        // row is changed in place and keeps its id.
        if (concreteConfig == null) {
            concreteConfig = new ThemeMakeupConcreteConfig();
        }

        concreteConfig.setPartMaterialId(material.getMaterial_id());
        concreteConfig.setConcreteId(concrete.getMakeupId());

        concreteConfig.setFilter(material.getFilter());
        concreteConfig.setRealFilter(material.getReal_filter());
        // Integer flags become booleans: 1 is true and any other value is false.
        concreteConfig.setSupportReal(material.getSupport_real() == 1);

        concreteConfig.setMouthType(material.getMouthType());

        concreteConfig.setRemoveEyebrow(material.getRemoveEyebrow() == 1);
        return concreteConfig;
    }
}
