/*
 * Folds the progress of a category's makeup downloads into the category. Each task's percent is
 * kept by makeup id, averaged into a category percent, and pushed to the owner when it changes.
 * Success and error both increment the owner's completion count before finishIfLatest runs; an
 * error also sets the cancelled flag.
 */
package unnamed;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

public final class MakeupProgressListener implements MakeupDownloadTask.DownloadListener2 {
    public final CategoryDownloadTask owner;
    public final ConcurrentHashMap percentByTask;

    @Override
    public final void onProgress2(MakeupDownloadTask task, double percent) {
        this.percentByTask.put(task.concrete.getMakeupId(), percent);
        Enumeration keys = this.percentByTask.keys();
        int categoryPercent = 0;

        while(keys.hasMoreElements()) {
            String id = (String)keys.nextElement();
            double doubleValue = (Double)this.percentByTask.get(id);
            double total = owner.pendingCount;

            // Each percent is divided by pendingCount and added, with truncation at every step.
            // Tasks that have not reported count as zero. For example, 50 and 100 with
            // pendingCount 2 give 25, then 75.
            categoryPercent = (int)(doubleValue / total + categoryPercent);
        }

        // Only a changed value updates the category and calls notifyCategoryChanged, which limits
        // change notifications.
        if (categoryPercent != this.owner.category.getProgress()) {
            XLog.debug(CategoryDownloadTask.TAG, "onProgress()... task = [" + task + "], percent = [" + percent + "]," + "makeupPercent=" + categoryPercent, (Throwable)null);
            this.owner.category.setProgress(categoryPercent);
            this.owner.notifyCategoryChanged();
        }

    }

    @Override
    public final void onSuccess(MakeupDownloadTask task) {
        String tag = CategoryDownloadTask.TAG;
        XLog.info(tag, "onFinish()... task = [" + task + "]");
        CategoryDownloadTask.finishIfLatest(owner, owner.activeCount.incrementAndGet());

    }

    @Override
    public final void onError(MakeupDownloadTask task) {
        String tag = CategoryDownloadTask.TAG;
        XLog.error(tag, "onException()... task = [" + task + "]", (Throwable)null);
        owner.cancelled.set(true);
        CategoryDownloadTask.finishIfLatest(owner, owner.activeCount.incrementAndGet());

    }

    public MakeupProgressListener(CategoryDownloadTask owner, ConcurrentHashMap percentByTask) {
        this.owner = owner;
        this.percentByTask = percentByTask;
    }
}
