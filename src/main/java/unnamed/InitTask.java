/*
 * Background setup that fills makeup material stores in a fixed order: local part data (once,
 * tracked by a preference flag), theme makeup through reflection, selfie materials from a bundled
 * JSON asset, bag and AR makeup, and then each single-type category's AR materials. Almost every
 * step catches its own exceptions, so a failure is logged or printed and later steps still run.
 */
package unnamed;

import com.google.gson.Gson;
import com.landafen.makeup.app.feature.BaseResponse;

public final class InitTask implements Runnable
{
    public final MakeupDataLoader target;

    @Override
    public final void run() {
        // Locking on the loader class keeps concurrent runs from parsing at the same time; the
        // flag is set only after success, so a failed parse is retried on the next run.
        synchronized (MakeupMaterialLoader.class) {
            if (!CameraPrefs.getBoolean("yuface_data", "IS_PARSER_LOCAL_PART", false)) {
                try {
                    MakeupMaterialLoader.loadMakeupMaterials();
                    CameraPrefs.putBoolean("yuface_data", "IS_PARSER_LOCAL_PART", true);
                } catch (Exception e) {
                    XLog.warning(e);
                }
            }
        }

        try {
            // Calls a static no-argument method on the class named in ActivityUtils; failures are
            // only printed.
            Class.forName(ActivityUtils.themeMakeupPrimaryClass).getDeclaredMethod("parseLocalMakeup").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stays null if the asset read or JSON parse fails, and then getData throws in the next
        // block, where it is caught.
        BaseResponse response = null;
        try {
            response = new Gson().fromJson(StreamUtils.readString(App.instance.getAssets().open("data/data_selfie.json")), BaseResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MakeupMaterialLoader.saveSelfieMaterials(response.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            target.loadBagMakeup();
            target.loadArMakeup();
            try {
                MakeupCategory[] categories = MakeupCategory.values();
                // A failing category is caught on its own, so the remaining categories are still
                // saved.
                for (MakeupCategory category : categories) {
                    if (category.isSingleType()) {
                        int type = category.getType();
                        try {
                            MakeupMaterialLoader.saveArCategoryMaterials(type, StreamUtils.readCategoryJson(type));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InitTask(MakeupDataLoader makeupDataLoader) {
        target = makeupDataLoader;
    }
}
