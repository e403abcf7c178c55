/*
 * Converts makeup category data into database entities and stores them. The load methods replace
 * every stored category and concrete of the affected type, then post an EventBus event; each runs
 * under its own lock. buildCategory merges a category bean and its concrete beans with any rows
 * already stored, and parseCategories gives the results increasing insert orders.
 * persistCategories only adds categories, concretes and materials that are not stored yet, marking
 * them local or finished, and saves material configs before the concretes.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class MakeupCategoryFactory {

    /**
     * Each lock serialises one load method, so two loads of the same kind cannot interleave their
     * delete and save steps. Normal and special loads use different locks and can run at the same
     * time.
     */
    public static final Object categoryLock = new Object();
    public static final Object specialCategoryLock = new Object();

    public static List<ThemeMakeupCategory> loadCategories(MakeupData data) {
        synchronized (categoryLock) {
            // The success flag is written before parsing, so it stays set even if parsing or
            // saving throws afterwards.
            CameraPrefs.putBoolean("THEME_MAKEUP", "REQUEST_CATEGORY_SUCCESS", true);
            List<ThemeMakeupCategory> categories = parseCategories(data);
            ThemeMakeupCategory.Type type = ThemeMakeupCategory.Type.NORMAL;
            // Deleting all NORMAL categories and their concretes first makes the save a full
            // replacement: anything missing from data is dropped. If data has no list,
            // parseCategories returns an empty list and the store for this type is left empty.
            ComponentConfig.deleteCategories(type);
            ThemeMakeupConcreteQuery.deleteConcretesByType(type);
            ComponentConfig.saveCategories(categories);
            for (ThemeMakeupCategory category : categories) {
                ThemeMakeupConcreteQuery.saveConcretes(category.getConcreteList());
            }
            String latestFlag = data.getFlag();
            // updated is true when the new flag equals the stored one. A different flag turns the
            // new-theme indicator on if it was off. The new flag is stored in either case.
            boolean updated = CameraPrefs.getString("THEME_MAKEUP", "CATEGORY_API_UPDATE_FLAG", "").equals(latestFlag);
            CameraPrefs.putString("THEME_MAKEUP", "CATEGORY_API_UPDATE_FLAG", latestFlag);
            if (!updated && !AppHelper.isNewMakeupThemeEnabled()) {
                AppHelper.setMakeupThemeEnabled(true);
            }
            // The event carries the current indicator value, whether or not it changed in this
            // call.
            EventBus.getDefault().post(new RefreshEvent(AppHelper.isNewMakeupThemeEnabled()));
            return categories;
        }
    }

    public static List<ThemeMakeupCategory> loadSpecialCategories(ThemeMakeupCategory.Type categoryType, MakeupData data) {
        synchronized (specialCategoryLock) {
            // The success key is suffixed with the type value, so each special type keeps its own
            // flag.
            CameraPrefs.putBoolean("THEME_MAKEUP", "REQUEST_SPECIAL_CATEGORY_SUCCESS_" + categoryType.getValue(), true);
            List<ThemeMakeupCategory> categories = parseCategories(data);
            ComponentConfig.deleteCategories(categoryType);
            ThemeMakeupConcreteQuery.deleteConcretesByType(categoryType);
            ComponentConfig.saveCategories(categories);
            for (ThemeMakeupCategory category : categories) {
                ThemeMakeupConcreteQuery.saveConcretes(category.getConcreteList());
            }
            // The event names the reloaded type so listeners can tell which special type changed.
            EventBus.getDefault().post(new InfluencerSelectedEvent(categoryType));
            return categories;
        }
    }

    /**
     * A stored category with the same id is reused and updated from the bean. A missing one is
     * created and flagged both new and updated.
     */
    public static ThemeMakeupCategory buildCategory(ThemeMakeupCategoryBean bean) {
        ThemeMakeupCategory category = ComponentConfig.getCategory(bean.getId());
        if (category == null) {
            category = bean.convertToDBEntity();
            category.setIsNew(true);
            category.setIsUpdate(true);
        } else {
            bean.updateDBEntity(category);
        }
        List<ThemeMakeupCategoryBean.MakeupConcreteBean> concreteBeans = bean.getMakeups();
        ThemeMakeupConcrete concrete;
        List<ThemeMakeupConcrete> concretes = new ArrayList<>();
        // Concrete insert orders start from the current time and rise by one per bean, keeping
        // list order. For example, time T gives T+1, T+2, T+3.
        long insertOrder = System.currentTimeMillis();
        boolean isCategoryReady = false;
        for (int i = 0; i < concreteBeans.size(); i++) {
            ThemeMakeupCategoryBean.MakeupConcreteBean concreteBean = concreteBeans.get(i);
            concreteBean.getShow_maxversion();
            concreteBean.getShow_minversion();
            concrete = ThemeMakeupConcreteQuery.getConcreteById(concreteBean.getMaterial_id());
            if (concrete != null) {
                int oldVersion = concrete.getUpdateVersion();
                concreteBean.updateDBEntity(concrete);
                // A concrete whose update version rose is reset to INIT and unfavourited. An
                // unchanged version keeps its download state and favourite flag.
                if (oldVersion < concrete.getUpdateVersion()) {
                    DownloadStateUtil.setDownloadState(concrete, DownloadState.INIT);
                    concrete.setIsFavorite(false);
                }
            } else {
                concrete = concreteBean.convertToDBEntity();
                // A concrete not stored yet marks its category as updated, even when the category
                // itself already existed.
                category.setIsUpdate(true);
            }
            concrete.setInsertOrder(++insertOrder);
            concrete.setCategoryId(category.getCategoryId());
            concrete.setCategoryType(category.getType());
            concretes.add(concrete);
            // The category counts as downloaded once any one concrete is in FINISH state; later
            // concretes cannot clear it. A bean with no makeups leaves it false.
            if (!isCategoryReady) {
                isCategoryReady = DownloadStateUtil.getDownloadState(concrete) == DownloadState.FINISH;
            }
        }
        category.setConcreteList(concretes);
        category.setIsDownloaded(isCategoryReady);
        return category;
    }

    public static List<ThemeMakeupCategory> parseCategories(MakeupData data) {
        List<ThemeMakeupCategory> categories = new ArrayList<>();
        List<ThemeMakeupCategoryBean> categoryBeans = data.getData();
        if (categoryBeans != null) {
            // Category insert orders also start at the current time, so the first bean gets T+1
            // and the third gets T+3.
            long insertOrder = System.currentTimeMillis();
            for (int i = 0; i < categoryBeans.size(); i++) {
                ThemeMakeupCategoryBean categoryBean = categoryBeans.get(i);
                ThemeMakeupCategory category = buildCategory(categoryBean);
                category.setInsertOrder(++insertOrder);
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * Only categories not stored yet are collected and saved at the end. Concretes are still
     * processed for every bean, including existing categories, and only concretes that are new are
     * saved.
     */
    public static void persistCategories(List<ThemeMakeupCategoryBean> categoryBeans) {
        List<ThemeMakeupCategory> categories = new ArrayList<>();
        if (categoryBeans != null) {
            int count = categoryBeans.size();
            long insertOrder = System.currentTimeMillis();
            // Download times count down from insertOrder + count, so earlier beans get later
            // times. For example, three new beans starting at T get insert orders T+1, T+2, T+3
            // and download times T+2, T+1, T. An existing category consumes neither counter.
            long downloadTime = insertOrder + count;
            for (int i = 0; i < count; i++) {
                ThemeMakeupCategoryBean categoryBean = categoryBeans.get(i);
                //category
                ThemeMakeupCategory category = ComponentConfig.getCategory(categoryBean.getId());
                if (category == null) {
                    category = categoryBean.convertToDBEntity();
                    category.setInsertOrder(++insertOrder);
                    category.setName(categoryBean.getName_en());
                    category.setDescription(categoryBean.getDesc_en());
                    category.setIsUpdate(true);
                    category.setIsDownloaded(true);
                    category.setDownloadTime(--downloadTime);
                    categories.add(category);
                }
                List<ThemeMakeupCategoryBean.MakeupConcreteBean> concreteBeans = categoryBean.getMakeups();
                List<ThemeMakeupConcrete> concretes = new ArrayList<>();
                // Concrete insert order restarts from the current time for each category bean.
                long order = System.currentTimeMillis();
                for (int j = 0; j < concreteBeans.size(); j++) {
                    ThemeMakeupCategoryBean.MakeupConcreteBean concreteBean = concreteBeans.get(j);
                    ThemeMakeupConcrete concrete = ThemeMakeupConcreteQuery.getConcreteById(concreteBean.getMaterial_id());
                    if (concrete == null) {
                        //concrete
                        concrete = concreteBean.convertToDBEntity();
                        concrete.setInsertOrder(++order);
                        concrete.setName(concreteBean.getTitle_en());
                        //concreteConfig
                        List<ThemeMakeupMaterialBean> materialBeans = concreteBean.getMaterials();
                        // A concrete without material beans is saved without configs, and its
                        // download state is whatever convertToDBEntity gave it.
                        if (materialBeans != null) {
                            List<ThemeMakeupMaterial> materials = new ArrayList<>();
                            List<ThemeMakeupConcreteConfig> concreteConfigs = new ArrayList<>();
                            long nextInsertOrder = System.currentTimeMillis();
                            for (int k = 0; k < materialBeans.size(); k++) {
                                ThemeMakeupMaterialBean materialBean = materialBeans.get(k);
                                //material
                                ThemeMakeupMaterial material = CameraPrefs.getMaterial(materialBean.getMaterial_id());
                                if (material == null) {
                                    material = materialBean.convertDBEntity();
                                    material.setIsLocal(true);
                                    material.setInsertOrder(++nextInsertOrder);
                                    MakeupType makeupType = MakeupType.get(material.getPartPosition());
                                    material.setNativePosition(makeupType.getNativeValue());
                                    DownloadStateUtil.setDownloadState(material, DownloadState.FINISH);
                                }
                                materials.add(material);
                                //concreteConfig
                                ThemeMakeupConcreteConfig concreteConfig = ConcreteConfigStore.getOrCreateConcreteConfig(concrete, materialBean);
                                concreteConfig.setThemeMakeupMaterial(material);
                                concreteConfigs.add(concreteConfig);
                            }
                            //concreteConfig
                            ConcreteConfigStore.save(concrete.getMakeupId(), concreteConfigs);
                            concrete.resetThemeMakeupConcreteConfigList();
                            //material
                            CameraPrefs.saveMaterials(materials);
                            DownloadStateUtil.setDownloadState(concrete, DownloadState.FINISH);
                        }
                        // category is either the stored row or the one just built, so concretes
                        // get a valid category id and type in both cases.
                        concrete.setCategoryId(category.getCategoryId());
                        concrete.setCategoryType(category.getType());
                        concretes.add(concrete);
                    }
                }
                //concrete
                ThemeMakeupConcreteQuery.saveConcretes(concretes);
            }
            //category
            ComponentConfig.saveCategories(categories);
            // Posted only when the bean list is non-null, and always with false.
            EventBus.getDefault().post(new RefreshEvent(false));
        }
    }
}
