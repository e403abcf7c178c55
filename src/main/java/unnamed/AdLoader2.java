/*
 * Builds a web ad view for one request and starts its load, returning a future tied to that view.
 * The view comes from the loader's view factory. It then either takes the loader's preset and a
 * fixed view state, or has its client wired to the loader's event listener and shared helpers
 * before setup is finished. Last, a load listener holding the loader, view and future is
 * installed, and load runs with the unit and request ids.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.zzb;

public final class AdLoader2 implements AppSetIdMapper {
	public final WebAdLoader loader;
	public final zzq adSize;
	public final AdConfig2 adRequest;
	public final AdResponseInfo adListener;
	public final String adUnitId;
	public final String requestId;

	public AdLoader2(WebAdLoader loader, zzq zzq, AdConfig2 adRequest, AdResponseInfo adListener, String adUnitId, String requestId) {
		this.loader = loader;
		this.adSize = zzq;
		this.adRequest = adRequest;
		this.adListener = adListener;
		this.adUnitId = adUnitId;
		this.requestId = requestId;
	}

	@Override
	public final FutureValue execute(Object config) throws AdLoadException {
		// The view and its client are cast to WebAdViewWrapper and WebAdViewClientImpl below, so
		// the factory must return those types.
		WebAdView ad = this.loader.viewFactory.create(this.adSize, this.adRequest, this.adListener);
		WebAdFuture result = new WebAdFuture(ad);
		if (this.loader.settings.preset != null) {
			this.loader.bindPreset(ad);
			AdViewState iStatus = new AdViewState(5, 0, 0);
			((WebAdViewWrapper) ad).applyState(iStatus);
		} else {
			AdEventListener list = this.loader.eventSource.listener;
			WebAdViewClientImpl adEvents = (WebAdViewClientImpl) ((WebAdViewWrapper) ad).getViewClient();
			adEvents.configure(list, list, list, list, list, false, null, new zzb(this.loader.context, null, null), null, null,
			this.loader.offlineUtils, this.loader.activityTracker, this.loader.signalStore, this.loader.clickReporter, null, list, null);

			WebAdLoader.finishSetup(ad);
		}

		((WebAdViewClientImpl) ((WebAdViewWrapper) ad).getViewClient()).loadListener = new WebAdLoadListener(this.loader, ad, result);
		((WebAdViewWrapper) ad).load(this.adUnitId, this.requestId);
		return result;
	}
}
