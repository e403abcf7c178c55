/*
 * Downloads one theme makeup item. start marks the item as downloading, adds the task to a shared
 * per-category list and issues an HTTP request whose callback is built around this task.
 * handleComplete settles the outcome only for the matching requestId: it either resets the state
 * on error or records success, then saves the item and calls onDownloadFinished.
 * onDownloadFinished notifies the listener and removes the task from the list. State changes are
 * announced on EventBus through a ThemeMakeupHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;
import com.landafen.makeupeditor.material.thememakeup.download.ThemeMakeupDownloadHelper;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public final class MakeupDownloadTask {
    public static final String TAG = LogTagBuilder.build(MakeupDownloadTask.class, new StringBuilder("Debug_"));

    public interface DownloadListener2 {
        void onProgress2(MakeupDownloadTask task, double progress);

        void onSuccess(MakeupDownloadTask task);

        void onError(MakeupDownloadTask task);
    }

    /**
     * start alone tolerates a null concrete. onDownloadSuccess, onDownloadFinished, handleComplete
     * and toString dereference it directly.
     */
    public ThemeMakeupConcrete concrete;
    public boolean mManualDownload;

    /**
     * Compared with the id passed to handleComplete, and only a match finalizes the task.
     */
    public int requestId;
    public AtomicInteger mRequestCount = new AtomicInteger(0);
    /**
     * Read by handleComplete and onDownloadFinished to choose between the error path and the
     * success path.
     */
    public AtomicBoolean hasError = new AtomicBoolean(false);
    public DownloadListener2 listener;
    /**
     * When true, onDownloadSuccess skips the check that marks the whole category as finished.
     */
    public boolean silent;

    public MakeupDownloadTask(ThemeMakeupConcrete concrete, boolean manualDownload) {
        this.concrete = concrete;
        mManualDownload = manualDownload;
    }

    public final void start() {
        if (concrete == null) {
            XLog.info(TAG, "MakeupDownloadTask start()... concrete is null");
            return;
        }
        // The task is added only when a list exists for its category type, and onDownloadFinished
        // removes it from that same list.
        CopyOnWriteArrayList<MakeupDownloadTask> tasks = ThemeMakeupListeners.Holder.INSTANCE.tasksByType.get(concrete.getCategoryType());
        if (tasks != null) {
            tasks.add(this);
        }
        XLog.info(TAG, new StringBuilder("MakeupDownloadTask start()... makeupId=").append(concrete.getMakeupId()).append(",name=")
                .append(concrete.getName()).toString());
        // The state and zero progress are set before the first event, so observers see a fresh
        // download.
        DownloadStateUtil.setDownloadState(concrete, DownloadState.DOWNLOADING);
        DownloadStateUtil.setDownloadProgress(concrete, 0);
        postDownloadingEvent();

        HttpClient client = new DefaultHttpClient();
        String makeupId = concrete.getMakeupId();
        MaterialDownloadCallback callback = new MaterialDownloadCallback(this);
        QueryParams params = new QueryParams();
        params.put("softid", 2);
        params.put("lang", "");
        MakeupRecord location = BitmapUtils.getLocationInfo();
        params.put("country_code", location.thumbnail);
        XLog.info("", "=====locationBean.getCountry_code()===" + location.thumbnail);
        // makeup_id is sent only when it is non-empty; otherwise the request goes out without it.
        if (!TextUtils.isEmpty(makeupId)) {
            params.put("makeup_id", makeupId);
        }
        // The callback is constructed with this task, which gives the response handling access to
        // its fields.
        client.get(HttpClient.getBaseUrl().append("material/material").toString(), MiscUtils.newSmallMap(), params, callback);
    }

    public final void postDownloadingEvent() {
        EventBus.getDefault().post(new ThemeMakeupHolder(concrete));
    }

    public final void onDownloadSuccess() {
        // The log label depends on whether the download was manual or automatic.
        Logger4.log(1, mManualDownload ? "手动下载妆容" : "自动下载妆容", concrete.getMakeupId());
        String mid = concrete.getMakeupId();
        String type = concrete.getCategoryType().getStatisticsValue();
        HashMap<String, String> map = new HashMap<>(2);
        map.put("makeup_id", mid);
        map.put("type_c", type);
        AnalyticsTracker.Holder.INSTANCE.logEvent("preset_download", map);
        // FINISH is set before the category scan below, so this item already counts as finished
        // there.
        DownloadStateUtil.setDownloadState(concrete, DownloadState.FINISH);
        concrete.setIsNew(true);
        concrete.setDownloadTime(System.currentTimeMillis());
        ThemeMakeupCategory.Type type2 = concrete.getCategoryType();

        // NORMAL items are recorded through the download helper, INFLUENCER items post a selection
        // event, and other types need nothing extra.
        switch (type2) {
            case NORMAL:
                ThemeMakeupDownloadHelper.markConcreteDownloaded(concrete);
                break;
            case INFLUENCER:
                EventBus.getDefault().post(new InfluencerSelectedEvent(type2));
                break;
            default:
                break;
        }

        if (!silent) {
            ThemeMakeupCategory category = ComponentConfig.getCategory(concrete.getCategoryId());
            if (category != null && category.getConcreteList() != null) {
                boolean finished = true;
                // The loop variable shadows the field and walks every item in the category.
                // Example: with three items, two FINISH and one DOWNLOADING, finished ends false
                // and the category stays unchanged.
                for (ThemeMakeupConcrete concrete : category.getConcreteList()) {
                    if (DownloadStateUtil.getDownloadState(concrete) != DownloadState.FINISH) {
                        finished = false;
                        break;
                    }
                }

                if (finished) {
                    category.setDownloadState(DownloadState.FINISH);
                    // The animation state moves from 0 to 1 only once; any other value is left as
                    // it is.
                    if (category.getFinishAnimState() == 0) {
                        category.setFinishAnimState(1);
                    }
                    EventBus.getDefault().post(new CategoryChangedEvent(category));
                }
            }
        }
    }

    /**
     * Posts a final state event, reports to the listener according to hasError, then removes the
     * task from its category list. A null listener is skipped.
     */
    public final void onDownloadFinished() {
        postDownloadingEvent();
        if (hasError.get()) {
            if (listener != null) {
                listener.onError(this);
            }
        } else {
            if (listener != null) {
                listener.onSuccess(this);
            }
        }

        CopyOnWriteArrayList<MakeupDownloadTask> tasks = ThemeMakeupListeners.Holder.INSTANCE.tasksByType.get(concrete.getCategoryType());
        if (tasks != null) {
            tasks.remove(this);
        }
    }

    /**
     * Any requestId other than the task's own leaves the task unfinished and only reposts its
     * current state.
     */
    public static void handleComplete(MakeupDownloadTask task, int requestId) {
        if (requestId == task.requestId) {
            if (task.hasError.get()) {
                XLog.error(TAG, new StringBuilder("MakeupDownloadTask makeupId=").append(task.concrete.getMakeupId()).append(",name=")
                        .append(task.concrete.getName()).append(" finish,has error").toString(), null);
                // On error the item's state goes back to INIT instead of FINISH.
                DownloadStateUtil.setDownloadState(task.concrete, DownloadState.INIT);
            } else {
                XLog.info(TAG, new StringBuilder("MakeupDownloadTask makeupId=").append(task.concrete.getMakeupId()).append(",name=")
                        .append(task.concrete.getName()).append(" finish").toString());
                task.onDownloadSuccess();
            }
            // The item is saved after its state is settled and before onDownloadFinished runs, so
            // the stored record already holds the final state when onSuccess or onError is called.
            ThemeMakeupConcreteQuery.updateConcrete(task.concrete);
            task.onDownloadFinished();
        } else {
            task.postDownloadingEvent();
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("MakeupDownloadTask{makeupId=").append(concrete.getMakeupId()).append(",name=").append(concrete.getName())
                .append('}').toString();
    }
}
