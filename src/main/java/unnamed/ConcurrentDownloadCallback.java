/*
 * Progress listener for the material downloads of one theme makeup. Each report goes into a map
 * shared by that makeup's listeners, and the mean becomes the makeup's progress. Changes are
 * posted as an event and passed to the task's listener. Each finish increments the task's atomic
 * counter, and handleComplete gets the new count.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hears the material downloads of one makeup together: the makeup's progress is the mean of its
 * materials' progress, and the makeup ends when the last of them ends.
 */
public final class ConcurrentDownloadCallback implements MaterialDownloadTask.Listener {
    public final MakeupDownloadTask task;
    /**
     * A raw map whose values are read back as Integer percents.
     */
    public final ConcurrentHashMap progressById;

    public ConcurrentDownloadCallback(MakeupDownloadTask task, ConcurrentHashMap progressById) {
        this.task = task;
        this.progressById = progressById;
    }

    @Override
    public void onProgress(ThemeMakeupMaterial material, int percent) {
        progressById.put(material.getMaterialId(), percent);
        int sum = 0;
        for (Object value : progressById.values()) {
            sum += (Integer) value;
        }
        // The sum is divided by task.requestId. For example, with requestId 2 and reports of 40
        // and 60, the progress is 50; materials that have not reported count as 0.
        int progress = sum / task.requestId;
        // Nothing is posted when the whole-number progress is unchanged.
        if (progress != DownloadStateUtil.getDownloadProgress(task.concrete)) {
            DownloadStateUtil.setDownloadProgress(task.concrete, progress);
            task.postDownloadingEvent();
            if (task.listener != null) {
                // The task's listener is optional and gets the same progress value as the event.
                task.listener.onProgress2(task, progress);
            }
        }
    }

    @Override
    public void onFinish(ThemeMakeupMaterial material, boolean success) {
        if (!success) {
            // The flag stays set, so one failure marks the whole makeup as failed.
            task.hasError.set(true);
        }
        // incrementAndGet gives finishes that happen at the same time distinct counts, so exactly
        // one of them sees the final number.
        MakeupDownloadTask.handleComplete(task, task.mRequestCount.incrementAndGet());
    }
}
