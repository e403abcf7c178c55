/*
 * Handles taps on a material in the makeup panel. Taps rejected by isFastClick(300), and positions
 * outside the adapter's list, are ignored. A material in INIT state starts a download when the
 * network is up, and a downloading one is ignored. Any other material, or a wrapper with no
 * material, becomes the selection for the current part unless it is already selected.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.toast.ToastHelper;

public final class MaterialClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final MakeupPanelController presenter;

    public MaterialClickListener(MakeupPanelController makeupController) {
        this.presenter = makeupController;
    }

    @Override
    public final void onItemClick(int index) {
        if (BaseActivity.isFastClick(300)) {
            return;
        }
        MaterialPanel materialAdapter2 = this.presenter.materialAdapter;
        MaterialWrapper materialWrapper;
        if (index >= 0 && index < materialAdapter2.materials.size()) {
            materialWrapper = (MaterialWrapper) materialAdapter2.materials.get(index);
        } else {
            materialWrapper = null;
        }
        if (materialWrapper == null) {
            return;
        }
        //下载相关的数据：
        final ThemeMakeupMaterial themeMakeupMaterial = materialWrapper.material;
        if (themeMakeupMaterial != null) {
            DownloadState downloadState = DownloadStateUtil.getDownloadState(themeMakeupMaterial);
            // Starting a download returns without selecting anything. The item is selected only on
            // a later tap, once its state has moved past INIT and DOWNLOADING. With no network, an
            // error toast is shown instead.
            switch (downloadState) {
                case INIT:
                    if (!NetworkUtils.isNetworkConnected(App.instance)) {
                        ToastHelper.show(R.string.net_error_content);
                        return;
                    }
                    new MaterialDownloadTask(themeMakeupMaterial).start(null);
                    ConcreteDownloadTracker downloadTracker = ConcreteDownloadTracker.getInstance();
                    downloadTracker.trackMaterial(materialWrapper.material);
                    return;
                case DOWNLOADING:
                    return;
                default:
                    break;
            }
        }
        if (materialWrapper.equals(this.presenter.materialAdapter.selectedMaterial)) {
            return;
        }
        //选择相应的面板：
        ConcreteDownloadTracker.getInstance().reset();
        AdditionalPartType additionalPart = this.presenter.currentPart.getAdditionalPart();
        additionalPart.setSelectedMaterialWrapper(materialWrapper);
        this.presenter.materialAdapter.setSelectedMaterial(materialWrapper);
        MakeupPanelController.applyPartSelection(this.presenter, additionalPart);
    }
}
