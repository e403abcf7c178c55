/*
 * Runs one of three jobs chosen by the type given at construction, casting primary and secondary
 * to that job's types. Type 0 fetches content for a view and caches the resulting record. Type 1
 * binds a ViewHolder and flushes a RetryCounter. Any other type refreshes a measurement property,
 * updating or removing it on the service.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;

import java.util.Objects;

public final class RunnableTask implements Runnable {
    public final Object secondary;
    public final Object primary;
    public final int type;

    public RunnableTask(Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AdFetchTask task = ((AdFetchTask) this.primary);
                View view = ((View) this.secondary);
                Objects.requireNonNull(task);
                try {
                    ContentRecord record = new ContentRecord(
                            task.url,
                            task.title,
                            task.author,
                            task.score,
                            task.timestamp,
                            task.source,
                            task.category,
                            task.rank
                    );
                    ContentFetchState fetchState = zzt.zzb();
                    Context context;
                    // The host context is read under the fetch state's lock and is null when no
                    // host is set.
                    synchronized (fetchState.lock) {
                        ContentHost host = fetchState.host;
                        context = host != null ? host.context : null;
                    }
                    // When a host context exists and an expected tag is set, a view already tagged
                    // with it under the flag-named resource id is skipped without fetching.
                    if (context != null && !TextUtils.isEmpty(task.expectedTag)) {
                        Resources resources = context.getResources();
                        String tag = (String) view.getTag(resources.getIdentifier((String) zzay.zzc().a(AdFlags.CONTENT_TAG_FLAG), "", context.getPackageName()));
                        // The view already carries the expected tag
                        if (tag != null && tag.equals(task.expectedTag)) {
                            return;
                        }
                    }
                    FetchResult fetch = task.fetch(view, record);
                    record.load();
                    // The record is cached when the fetch produced successes or an error. A result
                    // with an error is always cached; an error-free one needs a nonzero score and
                    // no equal entry in the cache. E.g. successCount 2, errorCode 0, score 5, not
                    // yet cached: added; errorCode 3: added even if cached; both counts 0:
                    // nothing.
                    if (fetch.successCount != 0 || fetch.errorCode != 0) {
                        if (fetch.errorCode == 0) {
                            if (record.score == 0) {
                                return;
                            }
                            ContentCache cache = task.cache;
                            synchronized (cache.lock) {
                                if (cache.entries.contains(record)) {
                                    return;
                                }
                            }
                        }
                        task.cache.add(record);
                    }
                    return;
                } catch (Exception e) {
                    LogUtil.zzh("Exception in fetchContentOnUIThread", e);
                    zzt.zzp().g(e, "ContentFetchTask.fetchContent");
                    return;
                }
            case 1:
                ((ViewHolder) this.secondary).bind();
                boolean isMainThread = ToastUtils.isMainThread();
                // When isMainThread reports true, the task reposts itself to the holder's handler
                // and binds again when it runs.
                if (isMainThread) {
                    ((ViewHolder) this.secondary).getHandler().post(this);
                } else {
                    RetryCounter counter = (RetryCounter) this.primary;
                    // The pending count is read and cleared together, so any number of pending
                    // requests leads to a single execute: count 3 runs once, count 0 runs nothing.
                    boolean z = counter.count != 0;
                    counter.count = 0;
                    if (z) {
                        counter.execute();
                    }
                }
                return;
            default:
                ((ServiceHolder2) this.primary).service.ensureInitialized();
                // A non-null result here updates the stored property, otherwise it is removed;
                // either happens only if findService knows the app id.
                if (((zzab) this.secondary).e.C() != null) {
                    AppMeasurementService appMeasurementService = ((ServiceHolder2) this.primary).service;
                    zzab property = ((zzab) this.secondary);
                    Objects.requireNonNull(appMeasurementService);
                    String appId = property.c;
                    // A missing app id throws NullPointerException with the message "null
                    // reference".
                    Objects.requireNonNull(appId, "null reference");
                    zzp appInfo = appMeasurementService.findService(appId);
                    if (appInfo != null) {
                        appMeasurementService.handleUpdate(property, appInfo);
                    }
                    return;
                }
                AppMeasurementService appMeasurementService2 = ((ServiceHolder2) this.primary).service;
                zzab property2 = ((zzab) this.secondary);
                Objects.requireNonNull(appMeasurementService2);
                String appId2 = property2.c;
                Objects.requireNonNull(appId2, "null reference");
                zzp appInfo2 = appMeasurementService2.findService(appId2);
                if (appInfo2 != null) {
                    appMeasurementService2.handleRemove(property2, appInfo2);
                }
        }
    }
}
