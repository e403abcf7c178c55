package unnamed;

import com.landafen.makeupcore.bean.BaseBean;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class MakeupMaterialLoader {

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

    public static void saveMaterials(List<MakeupMaterialItem> materialList, MakeupType materialType) {
        List<ThemeMakeupMaterial> materials = new ArrayList<>();
        if (materialList != null && materialList.size() > 0) {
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
}
