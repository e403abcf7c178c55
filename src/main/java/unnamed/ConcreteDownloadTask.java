/*
 * Tracks the download of one recent makeup concrete. onTaskFinished settles its download state
 * when the given id matches taskId; for any other id it only posts a RecentProgressEvent for the
 * concrete.
 */
package unnamed;

import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcreteDownloadTask {
    public static final String TAG = LogTagBuilder.build(ConcreteDownloadTask.class, new StringBuilder("Debug_"));
    public RecentMakeupConcrete concreteId;
    public int taskId;
    public AtomicInteger retryCount = new AtomicInteger(0);
    public AtomicBoolean hasError = new AtomicBoolean(false);

    public ConcreteDownloadTask(RecentMakeupConcrete concrete) {
        concreteId = concrete;
    }

    /**
     * Only an i equal to taskId settles the task, for example both 7; any other value leaves the
     * state unchanged and only posts the event.
     */
    public static void onTaskFinished(ConcreteDownloadTask task, int i) {
        if (i == task.taskId) {
            // An error flagged earlier resets the state to INIT; otherwise the state becomes
            // FINISH.
            if (task.hasError.get()) {
                XLog.error(TAG, "CustomConcreteDownloadTask concreteId=" + task.concreteId.getConcreteId() + ",name=" + task.concreteId.getName() + " finish,has error", null);
                DownloadStateUtil.setDownloadState(task.concreteId, DownloadState.INIT);
            } else {
                XLog.info(TAG, "CustomConcreteDownloadTask concreteId=" + task.concreteId.getConcreteId() + ",name=" + task.concreteId.getName() + " finish");
                DownloadStateUtil.setDownloadState(task.concreteId, DownloadState.FINISH);
            }
            // Recording and posting happen in both outcomes, after the state is set, so receivers
            // see the new state.
            DownloadRecorder.record(task.concreteId);
            task.postEvent();
            task.hasError.get();
            return;
        }
        task.postEvent();
    }

    public final void postEvent() {
        EventBus.getDefault().post(new RecentProgressEvent(concreteId));
    }

    @Override
    public final String toString() {
        // Dereferences concreteId, so a task built with null throws here.
        return "CustomConcreteDownloadTask{concreteId=" + concreteId.getConcreteId() + ",name=" + concreteId.getName() + '}';
    }
}
