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

public final class MakeupDownloadTask {
    public static final String TAG = ClassTags.create(MakeupDownloadTask.class, StringBuilders.of("Debug_"));

    public interface DownloadListener2 {
        void onProgress2(MakeupDownloadTask task, double progress);

        void onSuccess(MakeupDownloadTask task);

        void onError(MakeupDownloadTask task);
    }

    public ThemeMakeupConcrete mConcrete;
    public boolean mManualDownload;

    public int mRequestId;
    public AtomicInteger mRequestCount = new AtomicInteger(0);
    public AtomicBoolean mHasError = new AtomicBoolean(false);
    public DownloadListener2 mListener;
    public boolean mSilent;

    public MakeupDownloadTask(ThemeMakeupConcrete concrete, boolean manualDownload) {
        mConcrete = concrete;
        mManualDownload = manualDownload;
    }

    public final void start3() {
        if (mConcrete == null) {
            XLog.info(TAG, "MakeupDownloadTask start()... mConcrete is null");
            return;
        }
        CopyOnWriteArrayList<MakeupDownloadTask> tasks = ThemeMakeupListeners.Holder.INSTANCE.tasksByType.get(mConcrete.getCategoryType());
        if (tasks != null) {
            tasks.add(this);
        }
        XLog.info(TAG, StringBuilders.of("MakeupDownloadTask start()... makeupId=").append(mConcrete.getMakeupId()).append(",name=")
                .append(mConcrete.getName()).toString());
        DownloadStateUtil.setDownloadState(mConcrete, DownloadState.DOWNLOADING);
        DownloadStateUtil.setDownloadProgress(mConcrete, 0);
        postDownloadingEvent();

        HttpClient client = new DefaultHttpClient();
        String makeupId = mConcrete.getMakeupId();
        MaterialDownloadCallback callback = new MaterialDownloadCallback(this);
        QueryParams params = new QueryParams();
        params.put("softid", 2);
        params.put("lang", "");
        LocationBean location = LocationHelper.getLocation();
        params.put("country_code", location.countryCode);
        XLog.info("", "=====locationBean.getCountry_code()===" + location.countryCode);
        if (!TextUtils.isEmpty(makeupId)) {
            params.put("makeup_id", makeupId);
        }
        client.get(HttpClient.getBaseUrl().append("material/material").toString(), RequestHeaders.common(), params, callback);
    }

    public final void postDownloadingEvent() {
        gw.b().f(new ThemeMakeupHolder(mConcrete));
    }

    public final void onDownloadSuccess() {
        Logger4.log(1, mManualDownload ? "手动下载妆容" : "自动下载妆容", mConcrete.getMakeupId());
        String mid = mConcrete.getMakeupId();
        String type = mConcrete.getCategoryType().getStatisticsValue();
        HashMap<String, String> map = new HashMap<>(2);
        map.put("makeup_id", mid);
        map.put("type_c", type);
        StatisticsReporter.Holder.INSTANCE.track("preset_download", map);
        DownloadStateUtil.setDownloadState(mConcrete, DownloadState.FINISH);
        mConcrete.setIsNew(true);
        mConcrete.setDownloadTime(System.currentTimeMillis());
        ThemeMakeupCategory.Type type2 = mConcrete.getCategoryType();

        switch (type2) {
            case NORMAL:
                ThemeMakeupDownloadHelper.markConcreteDownloaded(mConcrete);
                break;
            case INFLUENCER:
                gw.b().f(new InfluencerSelectedEvent(type2));
                break;
            default:
                break;
        }

        if (!mSilent) {
            ThemeMakeupCategory category = ComponentConfig.getCategory(mConcrete.getCategoryId());
            if (category != null && category.getConcreteList() != null) {
                boolean finished = true;
                for (ThemeMakeupConcrete concrete : category.getConcreteList()) {
                    if (DownloadStateUtil.getDownloadState(concrete) != DownloadState.FINISH) {
                        finished = false;
                        break;
                    }
                }

                if (finished) {
                    category.setDownloadState(DownloadState.FINISH);
                    if (category.getFinishAnimState() == 0) {
                        category.setFinishAnimState(1);
                    }
                    gw.b().f(new CategoryChangedEvent(category));
                }
            }
        }
    }

    public final void onDownloadFinished() {
        postDownloadingEvent();
        if (mHasError.get()) {
            if (mListener != null) {
                mListener.onError(this);
            }
        } else {
            if (mListener != null) {
                mListener.onSuccess(this);
            }
        }

        CopyOnWriteArrayList<MakeupDownloadTask> tasks = ThemeMakeupListeners.Holder.INSTANCE.tasksByType.get(mConcrete.getCategoryType());
        if (tasks != null) {
            tasks.remove(this);
        }
    }

    public static void handleComplete(MakeupDownloadTask task, int requestId) {
        if (requestId == task.mRequestId) {
            if (task.mHasError.get()) {
                XLog.error(TAG, StringBuilders.of("MakeupDownloadTask makeupId=").append(task.mConcrete.getMakeupId()).append(",name=")
                        .append(task.mConcrete.getName()).append(" finish,has error").toString(), null);
                DownloadStateUtil.setDownloadState(task.mConcrete, DownloadState.INIT);
            } else {
                XLog.info(TAG, StringBuilders.of("MakeupDownloadTask makeupId=").append(task.mConcrete.getMakeupId()).append(",name=")
                        .append(task.mConcrete.getName()).append(" finish").toString());
                task.onDownloadSuccess();
            }
            ThemeMakeupConcreteQuery.updateConcrete(task.mConcrete);
            task.onDownloadFinished();
        } else {
            task.postDownloadingEvent();
        }
    }

    @Override
    public String toString() {
        return StringBuilders.of("MakeupDownloadTask{makeupId=").append(mConcrete.getMakeupId()).append(",name=").append(mConcrete.getName())
                .append('}').toString();
    }
}
