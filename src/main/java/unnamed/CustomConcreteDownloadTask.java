package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * The download of a saved look: each of its materials that is not local yet is fetched, and the
 * look is ready once all of them are.
 */
public final class CustomConcreteDownloadTask {
    public static final String TAG = LogTagBuilder.build(CustomConcreteDownloadTask.class, new StringBuilder("Debug_"));

    public final CustomMakeupConcrete concrete;
    public int pendingCount;
    public final AtomicInteger finishedCount = new AtomicInteger();
    public final AtomicBoolean hasError = new AtomicBoolean();

    public CustomConcreteDownloadTask(CustomMakeupConcrete concrete) {
        this.concrete = concrete;
    }

    public final void postUpdate() {
        EventBus.getDefault().post(new CustomConcreteEvent(concrete));
    }

    /**
     * Called as each material download ends; the last one settles the look's state.
     */
    public final void onMaterialFinished() {
        if (finishedCount.incrementAndGet() < pendingCount) {
            return;
        }
        if (hasError.get()) {
            DownloadStateUtil.setDownloadState(concrete, DownloadState.INIT);
        } else {
            DownloadStateUtil.setDownloadProgress(concrete, 100);
            DownloadStateUtil.setDownloadState(concrete, DownloadState.FINISH);
            ConcreteMakeupSource.onConcreteDownloaded(concrete);
        }
        postUpdate();
    }
}
