/*
 * Banner ad delegate that supplies a fixed view, a default size and impression recording to its
 * base class, and works out the size and minimum height the banner should use. Size resolution
 * prefers a size already applied through applyAdSize. Next it uses the view's own dimensions when
 * first-party mode lacks a first-party id, and otherwise the first configured size. start hands a
 * task to the executor before the base start logic runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.concurrent.Executor;

public final class BannerAdDelegate extends AdDelegateBase {

    public final Context context;
    public final View view;
    public final DestroyableView adSizeController;
    public final AdSizeValue defaultAdSize;
    public final AdSessionProvider adFetcher;
    public final AdEventListener adEventListener;
    public final ImpressionRecorder impressionRecorder;
    public final InstanceHolder scheduler;
    /**
     * Null until applyAdSize succeeds; once set, it takes priority in getCurrentAdSize.
     */
    public zzq currentAdSize;
    public final Executor executor;

    public BannerAdDelegate(SettingsBuilder settingsBuilder, Context context, AdSizeValue defaultAdSize, View view,
                            DestroyableView adSizeController, AdSessionProvider adFetcher,
                            AdEventListener adEventListener, ImpressionRecorder impressionRecorder,
                            InstanceHolder scheduler, Executor executor) {
        super(settingsBuilder);
        this.context = context;
        this.view = view;
        this.adSizeController = adSizeController;
        this.defaultAdSize = defaultAdSize;
        this.adFetcher = adFetcher;
        this.adEventListener = adEventListener;
        this.impressionRecorder = impressionRecorder;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final zzdk getAdResponse() {
        // A load failure is turned into a null response rather than thrown.
        try {
            return this.adFetcher.getAdSession();
        } catch (AdLoadException e) {
            return null;
        }
    }

    @Override
    public final AdSizeValue getDefaultAdSize() {
        return this.defaultAdSize;
    }

    @Override
    public final void recordImpression() {
        this.impressionRecorder.record();
    }

    @Override
    public final void start() {
        // The task is queued on the executor, so it may run after super.start returns.
        this.executor.execute(new ScheduledTask(this, 3));
        super.start();
    }

    @Override
    public final int getMinHeight() {
        // Zero is returned only when the first flag is on, the config asks for zero minimum height
        // and the second flag is off; otherwise the entry's count is used.
        if (((Boolean) zzay.zzc().a(AdFlags.FLAG_ONE)).booleanValue() && this.config.zeroMinHeight && !((Boolean) zzay.zzc().a(AdFlags.FLAG_TWO)).booleanValue()) {
            return 0;
        }
        return ((AdConfigEntry) this.adHolder.settings.entry).count;
    }

    @Override
    public final AdSizeValue getCurrentAdSize() {
        if (this.currentAdSize != null) {
            return Preconditions4.fromZzq(this.currentAdSize);
        }
        if (this.config.firstPartyEnabled) {
            // Without a "FirstParty" entry the size follows the view
            boolean hasFirstParty = false;
            for (Object item : this.config.adIds) {
                String adId = (String) item;
                if (adId != null && adId.contains("FirstParty")) {
                    hasFirstParty = true;
                    break;
                }
            }
            if (!hasFirstParty) {
                return new AdSizeValue(this.view.getWidth(), this.view.getHeight(), false);
            }
        }
        // Reached when first-party mode is off or some ad id contains "FirstParty".
        return (AdSizeValue) this.config.sizes.get(0);
    }

    @Override
    public final void applyAdSize(ViewGroup view, zzq ad) {
        // Both the target view and the size controller must exist; otherwise nothing is applied
        // and currentAdSize keeps its previous value.
        if (view != null && this.adSizeController != null) {
            this.adSizeController.applyAdSize(AdSizeUtils.toParams(ad));
            view.setMinimumHeight(ad.zzc);
            view.setMinimumWidth(ad.zzf);
            this.currentAdSize = ad;
        }
    }
}
