/*
 * Downloads the unfinished items of one makeup category. start marks the category as downloading,
 * posts a change event, gathers the items whose state is not FINISH, and starts one silent
 * MakeupDownloadTask for each, with every task's progress listener sharing a single map. If no
 * item is left, the category is marked finished at once. finishIfLatest settles the final state
 * only when the count it is given equals pendingCount; otherwise it just posts the category again.
 * Each state change is published as a CategoryChangedEvent on the default EventBus.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CategoryDownloadTask {
    public static final String TAG = "Debug_".concat(CategoryDownloadTask.class.getSimpleName());
    public Listener listener;
    /**
     * Number of items started by the last start call; finishIfLatest compares against this value.
     */
    public int pendingCount;
    public AtomicInteger activeCount = new AtomicInteger(0);

    /**
     * When true, finishIfLatest never marks the category finished and resets it to INIT instead.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public interface Listener {
        void onConcreteStart(ThemeMakeupConcrete concrete);
    }

    public ThemeMakeupCategory category;

    public final void start() {
        // A missing category is logged and ignored, and no event is posted.
        if (category == null) {
            XLog.warning(TAG, "CategoryDownloadTask start()...mCategory = null", null);
            return;
        }
        XLog.info(TAG, "CategoryDownloadTask start()...id=" + category.getCategoryId() + ",name=" + category.getName());
        category.setDownloadState(DownloadState.DOWNLOADING);
        category.setProgress(0);
        notifyCategoryChanged();

        ArrayList<ThemeMakeupConcrete> concretes = new ArrayList<>();
        for (ThemeMakeupConcrete concrete : category.getConcreteList()) {
            // Items that are already FINISH are skipped, so running start again fetches only the
            // rest.
            if (DownloadStateUtil.getDownloadState(concrete) == DownloadState.FINISH) {
                XLog.info(TAG, "CategoryDownloadTask makeupId id = " + concrete.getMakeupId() + " already download");
                continue;
            }

            concrete.getMaxVersion();
            concrete.getMinVersion();
            concretes.add(concrete);
        }

        // Nothing left to fetch: the category finishes right away, and the finish animation state
        // goes from 0 to 1 only when it is still 0, so a nonzero state is left as it is.
        if (MakeupUtils2.isNullOrEmpty(concretes)) {
            category.setDownloadState(DownloadState.FINISH);
            if (category.getFinishAnimState() == 0) {
                category.setFinishAnimState(1);
            }
            EventBus.getDefault().post(new CategoryChangedEvent(category));
            return;
        }

        // For example, a category with 5 items of which 2 are already finished gives pendingCount
        // 3 and a map sized for 3.
        pendingCount = concretes.size();
        // One map shared by all progress listeners of this run.
        ConcurrentHashMap progressMap = new ConcurrentHashMap<>(pendingCount);

        for (ThemeMakeupConcrete concrete : concretes) {
            MakeupDownloadTask downloadTask = new MakeupDownloadTask(concrete, true);
            downloadTask.silent = true;
            downloadTask.listener = new MakeupProgressListener(this, progressMap);
            downloadTask.start();

            // The listener is told about each item right after its download task starts.
            if (listener != null) {
                listener.onConcreteStart(concrete);
            }
        }
    }

    /**
     * Any count other than pendingCount only reposts the category, for a progress update. At the
     * matching count the category becomes FINISH only if it is not cancelled and every item in the
     * full list, including those skipped by start, is FINISH. For example, pendingCount 3,
     * latestCount 3, and one failed item give INIT.
     */
    public static void finishIfLatest(CategoryDownloadTask task, int latestCount) {
        if (latestCount != task.pendingCount) {
            task.notifyCategoryChanged();
            return;
        }
        boolean allFinished = false;
        if (!task.cancelled.get()) {
            allFinished = true;
            for (ThemeMakeupConcrete concrete : task.category.getConcreteList()) {
                if (DownloadStateUtil.getDownloadState(concrete) != DownloadState.FINISH) {
                    allFinished = false;
                    break;
                }
            }
        }
        if (allFinished) {
            task.category.setDownloadState(DownloadState.FINISH);
            if (task.category.getFinishAnimState() == 0) {
                task.category.setFinishAnimState(1);
            }
        } else {
            // A cancelled run or any unfinished item puts the category back to INIT so that it can
            // be started again.
            task.category.setDownloadState(DownloadState.INIT);
        }
        EventBus.getDefault().post(new CategoryChangedEvent(task.category));
    }

    public final void notifyCategoryChanged() {
        EventBus.getDefault().post(new CategoryChangedEvent(category));
    }

    public CategoryDownloadTask(ThemeMakeupCategory category) {
        this.category = category;
    }
}
