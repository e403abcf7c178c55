/*
 * Listener for one material of a recent look's download. Several of these listeners share one map
 * of percent per material id, and that map drives the look's progress and its finished count in
 * ConcreteDownloadTask.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hears one material download of a recent look: the look's progress is the mean of its
 * materials'; when the last of them ends, the look's download ends.
 */
public final class RecentMaterialCallback implements MaterialDownloadTask.Listener {
    public final ConcreteDownloadTask task;
    public final ConcurrentHashMap<Long, Integer> progressById;

    public RecentMaterialCallback(ConcreteDownloadTask task, ConcurrentHashMap<Long, Integer> progressById) {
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
        // Integer division by task.taskId. With taskId 2 and values 50 and 100, the progress is
        // 150 / 2 = 75. Materials that have not reported yet add nothing.
        DownloadStateUtil.setDownloadProgress(task.concreteId, sum / task.taskId);
        task.postEvent();
    }

    @Override
    public void onFinish(ThemeMakeupMaterial material, boolean success) {
        // A failure sets the shared error flag but is still counted as finished below.
        if (!success) {
            task.hasError.set(true);
        }
        progressById.put(material.getMaterialId(), 100);
        // Counts every entry at 100, including a material whose progress reached 100 before its
        // finish arrived.
        int finished = 0;
        for (int value : progressById.values()) {
            if (value == 100) {
                finished++;
            }
        }
        ConcreteDownloadTask.onTaskFinished(task, finished);
    }
}
