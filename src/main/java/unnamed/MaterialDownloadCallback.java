/*
 * Handles the server reply that lists the materials of one makeup concrete in a download task. On
 * failure it marks the task as errored, resets the concrete to INIT, reports a zip download
 * failure and finishes the task. On success it merges each returned material with the stored one,
 * links it to a config of the concrete, and saves the configs and materials. It then simulates
 * progress up to 100 when nothing is left to download. Otherwise it starts one download per
 * unfinished material, and all of those downloads share one map and the task.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class MaterialDownloadCallback extends AbstractApiCallback<ThemeMakeupMaterialBean> {

    /**
     * Every path in this callback reads and updates this task's concrete, listener and completion
     * hooks.
     */
    public final MakeupDownloadTask downloadTask;

    public MaterialDownloadCallback(MakeupDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onFailure(int errorCode, String msg, String detail) {
        super.onFailure(errorCode, msg, detail);
        XLog.debug(MakeupDownloadTask.TAG, "requestMakeupMaterial onFailure," +
                "makeupItem Id = " + downloadTask.concrete.getMakeupId() +
                ",name=" + downloadTask.concrete.getName(), null);
        // The error flag is set before onDownloadFinished runs, so it is already in place when the
        // task finishes.
        downloadTask.hasError.set(true);
        DownloadStateUtil.setDownloadState(downloadTask.concrete, DownloadState.INIT);
        Ac3Util.reportEvent(DownloadEvent.ZIP_DOWNLOAD_FAILED, downloadTask.concrete.getMakeupId(),
                errorCode + "   " + msg + "   " + detail);
        downloadTask.onDownloadFinished();
    }

    @Override
    public void onListResult(ArrayList items) {
        XLog.debug(MakeupDownloadTask.TAG,
                "requestMakeupMaterial onComplete,makeupItem Id = " + downloadTask.concrete.getMakeupId() +
                        ",name=" + downloadTask.concrete.getName(), null);
        ThemeMakeupConcrete concrete = downloadTask.concrete;
        ArrayList<ThemeMakeupMaterial> materials = new ArrayList<>();
        ArrayList<ThemeMakeupConcreteConfig> concreteConfigs = new ArrayList<>();
        int size = items.size();
        boolean materialComplete = true;
        // materialComplete starts true and is combined with each item's FINISH check, so an empty
        // reply leaves it true.
        for (int i = 0; i < size; i++) {
            ThemeMakeupMaterialBean item = (ThemeMakeupMaterialBean) items.get(i);
            ThemeMakeupMaterial local = CameraPrefs.getMaterialById(item.getMaterial_id());
            ThemeMakeupMaterial material;
            // A material found in storage is updated in place from the reply; otherwise a new
            // entity is built from the bean.
            if (local != null) {
                material = local;
                int originUpdateVersion = material.getUpdateVersion();
                item.updateDBEntity(material);
                // 更新版本号之后,强制设置为未下载状态
                boolean updated = originUpdateVersion < material.getUpdateVersion();
                // For example, a stored update version of 3 merged with 4 resets the state to
                // INIT, while 4 merged with 4 keeps the current state.
                if (updated) {
                    DownloadStateUtil.setDownloadState(material, DownloadState.INIT);
                }
            } else {
                material = item.convertDBEntity();
            }

            // Handle material download.
            materialComplete &= DownloadStateUtil.getDownloadState(material) == DownloadState.FINISH;
            materials.add(material);
            ThemeMakeupConcreteConfig concreteConfig = ConcreteConfigStore.getOrCreateConcreteConfig(concrete, item);
            // The config for this concrete and bean is pointed at the merged material, so the
            // later pass reads download states through the configs.
            concreteConfig.setThemeMakeupMaterial(material);
            concreteConfigs.add(concreteConfig);
        }

        // Save the configs and materials.
        ConcreteConfigStore.saveConfigs(concrete.getMakeupId(), concreteConfigs);
        concrete.resetThemeMakeupConcreteConfigList();
        CameraPrefs.saveMaterials(materials);

        // 判断各个素材是否下完成了,置当前为完成状态
        DownloadStateUtil.setDownloadState(concrete,
                materialComplete ? DownloadState.FINISH : DownloadState.INIT);

        // Mark the current makeup task state to DOWNLOADING, even the materialDownloadList might be empty.
        DownloadStateUtil.setDownloadState(downloadTask.concrete, DownloadState.DOWNLOADING);

        // Collect the materials that have not finished downloading.
        XLog.debug(MakeupDownloadTask.TAG, "filterIncompleteMaterials,concreteConfigs = " + concreteConfigs.size(), null);
        // Collects the materials that are not in FINISH by reading them back through the configs;
        // these are the ones still to fetch.
        ArrayList<ThemeMakeupMaterial> materialDownloadList = new ArrayList<>();
        for (int i = 0; i < concreteConfigs.size(); i++) {
            ThemeMakeupMaterial themeMakeupMaterial = concreteConfigs.get(i).getThemeMakeupMaterial();
            if (DownloadStateUtil.getDownloadState(themeMakeupMaterial) != DownloadState.FINISH) {
                materialDownloadList.add(themeMakeupMaterial);
                XLog.debug(MakeupDownloadTask.TAG,
                        "materialDownloadList add item,id=" + themeMakeupMaterial.getMaterialId() +
                                ",downUrl=" + themeMakeupMaterial.getDownUrl(), null);
            }
        }
        // With nothing to fetch, progress steps through 0, 3, ..., 99 at 36 ms intervals on this
        // thread. That is 34 steps, about 1.2 seconds, before progress is set to exactly 100.
        if (materialDownloadList.isEmpty()) {
            XLog.debug(MakeupDownloadTask.TAG,
                    "materialDownloadList isEmpty,mark finish,makeupItem Id = " + downloadTask.concrete.getMakeupId() +
                            ",name=" + downloadTask.concrete.getName(), null);
            // Nothing to download: step the progress up to 100.
            int i = 0;
            while (i <= 100) {
                DownloadStateUtil.setDownloadProgress(downloadTask.concrete, i);
                downloadTask.postDownloadingEvent();
                if (downloadTask.listener != null) {
                    downloadTask.listener.onProgress2(downloadTask, i);
                }
                i += 3;
                try {
                    // An interrupt only prints its stack trace, and the loop carries on.
                    Thread.sleep(36L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            DownloadStateUtil.setDownloadProgress(downloadTask.concrete, 100);
            // In order, success is reported, the concrete is written to the database, and then the
            // task is finished.
            downloadTask.onDownloadSuccess();
            ThemeMakeupConcreteQuery.updateConcrete(downloadTask.concrete);
            downloadTask.onDownloadFinished();
        } else {
            // Download the incomplete materials.
            XLog.debug(MakeupDownloadTask.TAG, "start to download materialList size = " + materialDownloadList.size(), null);
            // requestId holds the number of pending materials and sets the map's initial size. For
            // example, 3 unfinished materials start three downloads whose callbacks share this map
            // and the task.
            downloadTask.requestId = materialDownloadList.size();
            ConcurrentHashMap<Long, Integer> mapHolder = new ConcurrentHashMap<>(downloadTask.requestId);
            for (ThemeMakeupMaterial material : materialDownloadList) {
                new MaterialDownloadTask(material).start(new ConcurrentDownloadCallback(downloadTask, mapHolder));
            }
        }
    }

}
