/*
 * Loads makeup materials into local storage from two sources. loadMakeupMaterials parses a bundled
 * JSON asset into per-part lists and saves each one through saveMaterials, tagging every record
 * with its MakeupType and marking it local and shown. saveArCategoryMaterials and
 * saveSelfieMaterials merge server beans into stored records. They first reset the category or
 * selfie marker on existing rows, then update or create one record per bean, reset the download
 * state when the server version is newer, save the batch, set a success flag in preferences and
 * post an EventBus event.
 */
package unnamed;

import com.landafen.makeupcore.bean.BaseBean;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.dao.ThemeMakeupMaterialDao;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class MakeupMaterialLoader {

    /**
     * Gson target for the asset JSON. Field names are the JSON keys, so renaming a field,
     * Fundation included, stops that part from being read. Gson creates the object through the
     * private no-arg constructor, and a list missing from the JSON stays null.
     */
    public static final class MakeupMaterialConfig extends BaseBean {

        private List<MakeupMaterialItem> Fundation;
        private List<MakeupMaterialItem> Mouth;
        private List<MakeupMaterialItem> BlusherColor;
        private List<MakeupMaterialItem> Blusher;
        private List<MakeupMaterialItem> Bronzers;
        private List<MakeupMaterialItem> EyeBrows;
        private List<MakeupMaterialItem> EyeBrowColors;
        private List<MakeupMaterialItem> Eye;
        private List<MakeupMaterialItem> EyeLash;
        private List<MakeupMaterialItem> EyeLashColors;
        private List<MakeupMaterialItem> EyeLiner;
        private List<MakeupMaterialItem> EyeLinerColors;
        private List<MakeupMaterialItem> DoubleEyelid;
        private List<MakeupMaterialItem> Accessories;
        private List<MakeupMaterialItem> Hair;
        private List<MakeupMaterialItem> EyePupil;

        private MakeupMaterialConfig() {
        }

        public List<MakeupMaterialItem> getFundation() {
            return Fundation;
        }

        public void setFundation(List<MakeupMaterialItem> fundation) {
            Fundation = fundation;
        }

        public List<MakeupMaterialItem> getMouth() {
            return Mouth;
        }

        public void setMouth(List<MakeupMaterialItem> mouth) {
            Mouth = mouth;
        }

        public List<MakeupMaterialItem> getBlusherColor() {
            return BlusherColor;
        }

        public void setBlusherColor(List<MakeupMaterialItem> blusherColor) {
            BlusherColor = blusherColor;
        }

        public List<MakeupMaterialItem> getBlusher() {
            return Blusher;
        }

        public void setBlusher(List<MakeupMaterialItem> blusher) {
            Blusher = blusher;
        }

        public List<MakeupMaterialItem> getBronzers() {
            return Bronzers;
        }

        public void setBronzers(List<MakeupMaterialItem> bronzers) {
            Bronzers = bronzers;
        }

        public List<MakeupMaterialItem> getEyeBrows() {
            return EyeBrows;
        }

        public void setEyeBrows(List<MakeupMaterialItem> eyeBrows) {
            EyeBrows = eyeBrows;
        }

        public List<MakeupMaterialItem> getEyeBrowColors() {
            return EyeBrowColors;
        }

        public void setEyeBrowColors(List<MakeupMaterialItem> eyeBrowColors) {
            EyeBrowColors = eyeBrowColors;
        }

        public List<MakeupMaterialItem> getEye() {
            return Eye;
        }

        public void setEye(List<MakeupMaterialItem> eye) {
            Eye = eye;
        }

        public List<MakeupMaterialItem> getEyeLash() {
            return EyeLash;
        }

        public void setEyeLash(List<MakeupMaterialItem> eyeLash) {
            EyeLash = eyeLash;
        }

        public List<MakeupMaterialItem> getEyeLashColors() {
            return EyeLashColors;
        }

        public void setEyeLashColors(List<MakeupMaterialItem> eyeLashColors) {
            EyeLashColors = eyeLashColors;
        }

        public List<MakeupMaterialItem> getEyeLiner() {
            return EyeLiner;
        }

        public void setEyeLiner(List<MakeupMaterialItem> eyeLiner) {
            EyeLiner = eyeLiner;
        }

        public List<MakeupMaterialItem> getEyeLinerColors() {
            return EyeLinerColors;
        }

        public void setEyeLinerColors(List<MakeupMaterialItem> eyeLinerColors) {
            EyeLinerColors = eyeLinerColors;
        }

        public List<MakeupMaterialItem> getDoubleEyelid() {
            return DoubleEyelid;
        }

        public void setDoubleEyelid(List<MakeupMaterialItem> doubleEyelid) {
            DoubleEyelid = doubleEyelid;
        }

        public List<MakeupMaterialItem> getAccessories() {
            return Accessories;
        }

        public void setAccessories(List<MakeupMaterialItem> accessories) {
            Accessories = accessories;
        }

        public List<MakeupMaterialItem> getHair() {
            return Hair;
        }

        public void setHair(List<MakeupMaterialItem> hair) {
            Hair = hair;
        }

        public List<MakeupMaterialItem> getEyePupil() {
            return EyePupil;
        }

        public void setEyePupil(List<MakeupMaterialItem> eyePupil) {
            EyePupil = eyePupil;
        }
    }

    /**
     * Reads the bundled asset, parses it and saves all sixteen part lists. A parse failure is
     * printed and nothing is saved; any other failure, such as a missing asset, is printed as
     * well. closeQuietly is called in finally with the stream, which is still null if opening
     * failed.
     */
    public static void loadMakeupMaterials() {
        InputStream inputStream = null;
        try {
            inputStream = ThemeUtils.openAsset(App.instance, "senior_materials/makeup_material_smallpart.json");
            String result = ThemeUtils.readString(inputStream);
            Gson gson = new Gson();
            MakeupMaterialConfig makeupMaterialConfig = null;
            try {
                makeupMaterialConfig = (MakeupMaterialConfig) gson.fromJson(result, MakeupMaterialConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Eye is saved as EYE_SHADOW. Each list is saved in its own batch, and a null or empty
            // list saves nothing.
            if (makeupMaterialConfig != null) {
                saveMaterials(makeupMaterialConfig.getFundation(), MakeupType.FOUNDATION);
                saveMaterials(makeupMaterialConfig.getMouth(), MakeupType.MOUTH);
                saveMaterials(makeupMaterialConfig.getBlusher(), MakeupType.BLUSHER);
                saveMaterials(makeupMaterialConfig.getBlusherColor(),
                    MakeupType.BLUSHER_COLOR);
                saveMaterials(makeupMaterialConfig.getBronzers(), MakeupType.BRONZERS);
                saveMaterials(makeupMaterialConfig.getEyeBrows(), MakeupType.EYE_BROW);
                saveMaterials(makeupMaterialConfig.getEyeBrowColors(),
                    MakeupType.EYE_BROW_COLOR);
                saveMaterials(makeupMaterialConfig.getEye(), MakeupType.EYE_SHADOW);
                saveMaterials(makeupMaterialConfig.getEyePupil(), MakeupType.EYE_PUPIL);
                saveMaterials(makeupMaterialConfig.getAccessories(), MakeupType.ACCESSORIES);
                saveMaterials(makeupMaterialConfig.getDoubleEyelid(),
                    MakeupType.DOUBLE_EYELID);
                saveMaterials(makeupMaterialConfig.getEyeLiner(), MakeupType.EYE_LINER);
                saveMaterials(makeupMaterialConfig.getEyeLinerColors(),
                    MakeupType.EYE_LINER_COLOR);
                saveMaterials(makeupMaterialConfig.getEyeLash(), MakeupType.EYE_LASH);
                saveMaterials(makeupMaterialConfig.getEyeLashColors(),
                    MakeupType.EYE_LASH_COLOR);
                saveMaterials(makeupMaterialConfig.getHair(), MakeupType.HAIR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ThemeUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Builds one record per item and inserts them as a batch. Items whose ID does not parse as a
     * long are printed and skipped. An existing record with that id is reused and keeps its
     * version and download state; otherwise a new record starts at version 0 with download state
     * FINISH, as a local record.
     */
    public static void saveMaterials(List<MakeupMaterialItem> materialList, MakeupType materialType) {
        List<ThemeMakeupMaterial> materials = new ArrayList<>();
        if (materialList != null && materialList.size() > 0) {
            // insertOrder is the current time plus the item's position. With a start of 1000 ms,
            // three items get 1001, 1002 and 1003, which keeps the list order.
            long time = System.currentTimeMillis();
            for (MakeupMaterialItem material : materialList) {
                long materialId;
                try {
                    materialId = Long.parseLong(material.getID());
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                ThemeMakeupMaterial themeMaterial = CameraPrefs.getMaterial(materialId);
                if (themeMaterial == null) {
                    themeMaterial = new ThemeMakeupMaterial();
                    themeMaterial.setMaterialId(materialId);
                    themeMaterial.setUpdateVersion(0);//for local
                    DownloadStateUtil.setDownloadState(themeMaterial, DownloadState.FINISH);
                }
                themeMaterial.setStaticsId(material.getStaticsID());
                themeMaterial.setColor(material.getCoverColor());
                LocaleManager localeManager = LocaleManager.INSTANCE;
                // Only the English title from the asset is stored.
                themeMaterial.setTitle(material.getTitle_en());
                themeMaterial.setNativePosition(materialType.getNativeValue());
                themeMaterial.setPartPosition(materialType.getValue());
                themeMaterial.setIsLocal(true);
                themeMaterial.setNeedShow(true);
                themeMaterial.setThumbnail(material.getIcon());
                ++time;
                themeMaterial.setInsertOrder(time);
                materials.add(themeMaterial);
            }
            CameraPrefs.insertMaterials(materials);
        }
    }

    /**
     * Replaces the materials of one AR category with the server list. Rows currently returned for
     * the category get singleType 0 and are saved first; then each bean updates its stored record
     * or is converted into a new one. materialList must not be null. After saving, a per-category
     * success flag is stored and an ArCategoryLoadedEvent is posted.
     */
    public static void saveArCategoryMaterials(int categoryId, List<ThemeMakeupMaterialBean> materialList) {
        List<ThemeMakeupMaterial> dbDataList = CameraPrefs.queryByCategory(categoryId, -1);

        if (!MakeupUtils2.isNullOrEmpty(dbDataList)) {
            for (ThemeMakeupMaterial data : dbDataList) {
                data.setSingleType(0);
            }
            CameraPrefs.saveMaterials(dbDataList);
        }

        List<ThemeMakeupMaterial> newDataList = new ArrayList<>();

        for (int i = 0; i < materialList.size(); i++) {
            ThemeMakeupMaterialBean material = materialList.get(i);

            ThemeMakeupMaterial dbData = CameraPrefs.findMaterialById(material.getMaterial_id());

            if (dbData != null) {
                // The version is read before updateDBEntity so a rise can be detected. Stored 2
                // and server 3 resets the download state to INIT, while 3 and 3 keeps the current
                // state.
                int currentVersion = dbData.getUpdateVersion();
                material.updateDBEntity(dbData);

                if (currentVersion < dbData.getUpdateVersion()) {
                    DownloadStateUtil.setDownloadState(dbData, DownloadState.INIT);
                }
            } else {
                dbData = material.convertDBEntity();
            }
            newDataList.add(dbData);
        }

        CameraPrefs.saveMaterials(newDataList);
        // The key ends with the category id, so category 5 sets REQUEST_AR_CATEGORY_SUCCESS_5 in
        // the THEME_MAKEUP store.
        CameraPrefs.putBoolean("THEME_MAKEUP", "REQUEST_AR_CATEGORY_SUCCESS_" + categoryId, true);
        EventBus.getDefault().post(new ArCategoryLoadedEvent(categoryId));
    }
    /**
     * Runs the same merge as saveArCategoryMaterials for selfie materials. Every row flagged
     * IsSelfie is unflagged and saved, then each server bean updates or creates a record that is
     * flagged again, so a material dropped from the server list loses the flag. It ends with a
     * global success flag and a SelfieMaterialsLoadedEvent.
     */
    public static void saveSelfieMaterials(List<ThemeMakeupMaterialBean> serverDataList) {
        // 读取出本地的自拍美妆数据
        QueryBuilder<ThemeMakeupMaterial> queryBuilder = CameraPrefs.materialQueryBuilder();
        WhereCondition selfieCondition = ThemeMakeupMaterialDao.Properties.IsSelfie.eq(Boolean.TRUE);
        queryBuilder.where(selfieCondition);
        List<ThemeMakeupMaterial> dbDataList = queryBuilder.list();

        if (!MakeupUtils2.isNullOrEmpty(dbDataList)) {
            for (ThemeMakeupMaterial data : dbDataList) {
                data.setIsSelfie(false);
            }
            CameraPrefs.saveMaterials(dbDataList);
        }

        List<ThemeMakeupMaterial> newDataList = new ArrayList<>();

        for (int i = 0; i < serverDataList.size(); i++) {
            ThemeMakeupMaterialBean material = serverDataList.get(i);

            ThemeMakeupMaterial dbData = CameraPrefs.findMaterialById(material.getMaterial_id());

            if (dbData != null) {
                // 更新本地信息
                int currentVersion = dbData.getUpdateVersion();
                material.updateDBEntityForSelfie(dbData);

                if (currentVersion < dbData.getUpdateVersion()) {
                    DownloadStateUtil.setDownloadState(dbData, DownloadState.INIT);
                }
            } else {
                // 直接将网络请求的数据转换成本地
                dbData = material.convertDBEntityForSelfie();
            }

            // 转成Native层的类型
            dbData.setNativePosition(MakeupType.get(dbData.getPartPosition()).getNativeValue());
            // The flag is set after the bean's update or conversion, so every record in the new
            // list is marked selfie whatever that step did. nativePosition above is derived from
            // the stored partPosition through MakeupType.get.
            dbData.setIsSelfie(true);

            newDataList.add(dbData);
        }
        CameraPrefs.saveMaterials(newDataList);
        CameraPrefs.putBoolean("THEME_MAKEUP", "REQUEST_SELFIE_MATERIAL_SUCCESS", true);
        EventBus.getDefault().post(new SelfieMaterialsLoadedEvent());
    }
}
