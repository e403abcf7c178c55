/*
 * Progress listener for one material of a saved look's download. It records each material's
 * percent in a map it shares with the look's other material listeners, then turns the sum into the
 * look's progress. When a material finishes, it marks any failure and tells the task, which
 * settles the look after the last one.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hears one material download of a saved look; the look's progress is the mean of its materials'.
 */
public final class ConcreteMaterialCallback implements MaterialDownloadTask.Listener {
    public final CustomConcreteDownloadTask task;
    /**
     * Shared by the listeners of one look, with one entry per material id that has reported;
     * several downloads may write to it at once.
     */
    public final ConcurrentHashMap<Long, Integer> progressById;

    public ConcreteMaterialCallback(CustomConcreteDownloadTask task, ConcurrentHashMap<Long, Integer> progressById) {
        this.task = task;
        this.progressById = progressById;
    }

    @Override
    public void onProgress(ThemeMakeupMaterial material, int percent) {
        progressById.put(material.getMaterialId(), percent);
        int sum = 0;
        for (int value : progressById.values()) {
            sum += value;
        }
        // Materials that have not reported yet count as 0. For example, with pendingCount 3 and
        // reports of 50 and 100, the progress is 150 / 3 = 50.
        int progress = sum / task.pendingCount;
        // An update is posted only when the whole-number progress changes, which keeps events down
        // to at most one for each step.
        if (progress != DownloadStateUtil.getDownloadProgress(task.concrete)) {
            DownloadStateUtil.setDownloadProgress(task.concrete, progress);
            task.postUpdate();
        }
    }

    @Override
    public void onFinish(ThemeMakeupMaterial material, boolean success) {
        if (!success) {
            // One failed material is enough for the task to put the look back to INIT once all
            // materials end.
            task.hasError.set(true);
        }
        task.onMaterialFinished();
    }
}
