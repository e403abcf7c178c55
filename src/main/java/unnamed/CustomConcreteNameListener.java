/*
 * Handles the confirm button of a naming dialog that saves the current custom makeup as a named
 * concrete. It rejects empty names and names already stored in the greenDAO table. It then builds
 * one ThemeMakeupConcreteConfig per selected material and stores the concrete with its configs
 * under a shared UUID. Finally it switches the makeup panel to the custom-concrete part, selects
 * the new entry, shows a result toast and applies it.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.dao.CustomMakeupConcreteDao;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupselfie.camera.material.widget.MaterialNameEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

public final class CustomConcreteNameListener implements DialogInterface.OnClickListener {

    public final MaterialNameEditText nameEditText;
    public final MakeupPanelController host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String nameText = nameEditText.getNameText();
        // An empty name shows a toast and returns without dismissing, so the user can retry.
        if (TextUtils.isEmpty(nameText)) {
            ToastHelper.show(R.string.selfie_custom_concrete_name_dialog_title);
            return;
        }
        QueryBuilder<CustomMakeupConcrete> dao = DatabaseManager.getCustomMakeupConcreteDao().queryBuilder();
        dao.where(CustomMakeupConcreteDao.Properties.nameProperty.eq(nameText));
        List<CustomMakeupConcrete> foos = dao.list();
        CustomMakeupConcrete concrete = null;
        // Any row with the same name blocks the save; only the first match is read.
        if (!(foos == null || foos.isEmpty())) {
            concrete = (CustomMakeupConcrete) foos.get(0);
        }

        if (concrete != null) {
            ToastHelper.show(App.instance.getString(R.string.selfie_makeup_collect_exist));
            return;

        }

        // The dialog closes only after both checks pass.
        dialogInterface.dismiss();
        MakeupUtils.reportKeyClick(true);
        MakeupPanelController makeupPanelController = host;
        CustomMakeupItem foo = makeupPanelController.makeupState;

        // One UUID links the concrete row to all of its config rows.
        String concreteId = UUID.randomUUID().toString();

        boolean b = foo != null && foo.hasMaterial();

        ArrayList arrayList = null;
        // With no state or no material, arrayList stays null, so nothing is saved; concrete is
        // also still null, so the panel is left unchanged.
        if (!b) {
        } else {
            arrayList = new ArrayList();
            for (Map.Entry entry : foo.materials.entrySet()) {
                ThemeMakeupMaterial material = (ThemeMakeupMaterial) entry.getValue();
                long materialId = material.getMaterialId();
                int alphaRealTime = material.getAlphaForRealTimeMakeup();
                ThemeMakeupConcreteConfig concreteConfig = new ThemeMakeupConcreteConfig();
                concreteConfig.setConcreteId(concreteId);
                // Every config is marked as supporting real-time use, and its filter value is set
                // from the material's real-time alpha.
                concreteConfig.setSupportReal(true);
                concreteConfig.setPartMaterialId(materialId);
                concreteConfig.setRealFilter(alphaRealTime);
                // Only the mouth entry records a mouth type, taken from the state's mouthType.
                if (entry.getKey() == MakeupType.MOUTH) {
                    concreteConfig.setMouthType(foo.mouthType.getNativeType());
                }
                arrayList.add(concreteConfig);
            }
        }

        if (arrayList != null) {
            concrete = new CustomMakeupConcrete();
            concrete.setConcreteId(concreteId);
            DownloadStateUtil.setDownloadState(concrete, DownloadState.FINISH);
            // The insert order holds the save time in milliseconds.
            concrete.setInsertOrder(System.currentTimeMillis());
            concrete.setName(nameText);
            // The insert runs under the DatabaseManager class lock. Configs are saved afterwards,
            // outside the lock.
            synchronized (DatabaseManager.class) {
                CustomMakeupConcreteDao customMakeupConcreteDao = DatabaseManager.getCustomMakeupConcreteDao();
                customMakeupConcreteDao.insertOrReplace(concrete);
            }
            ConcreteConfigStore.saveConfigs(concreteId, (List<ThemeMakeupConcreteConfig>) arrayList);
        }
        if (concrete != null) {
            CustomMakeupPanel customMakeupPanel = makeupPanelController.makeupManager;
            Objects.requireNonNull(customMakeupPanel);
            MakeupPart3 part3 = MakeupPart3.CUSTOM_CONCRETE;
            part3.setSelectedConcrete(concrete);
            customMakeupPanel.showPart(part3.ordinal(), part3);
            customMakeupPanel.categoryHelper.scrollToCategory(part3.ordinal());
            customMakeupPanel.loadPartMaterials();
            Objects.requireNonNull(makeupPanelController.makeupManager);
            List concreteList = part3.getConcreteList();
            // Example: if the list holds exactly 20 entries after this save, the limit tip is
            // shown instead of the success tip, although the save has already happened.
            ToastHelper.show((concreteList != null
                    && concreteList.size() == 20 ? 1 : 0) != 0 ? R.string.selfie_makeup_collect_reach_limit_tip : R.string.selfie_custom_concrete_success_tip);
            makeupPanelController.applyConcreteMakeup(concrete, false);
        }
    }

    public CustomConcreteNameListener(MakeupPanelController makeupPanel, MaterialNameEditText materialName) {
        this.host = makeupPanel;
        this.nameEditText = materialName;
    }
}
