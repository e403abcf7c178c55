/*
 * Reports the result of an app-open ad load back to its AppOpenAdLoader. Both callbacks run under
 * the loader's monitor, clear its pendingLoad, notify the signal listener and then record a
 * success or failure event. That event goes through the per-ad reporter when
 * ReportingFlags.perAdReporting is on and a reporter was supplied; otherwise it is built from
 * eventBuilder and submitted to the loader's eventQueue.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zze;

public final class AppOpenLoadCallback implements LoadCallback {
  public final AppOpenAdLoader loader;
  public final AdLoadListener signalListener;
  public final AdEventReporter reporter;
  public final AdEventBuilder eventBuilder;
  public final AdRequestConfig requestFactory;

  public AppOpenLoadCallback(
      AppOpenAdLoader loader,
      AdLoadListener signalListener,
      AdEventReporter reporter,
      AdEventBuilder eventBuilder,
      AdRequestConfig requestFactory) {
    this.loader = loader;
    this.signalListener = signalListener;
    this.reporter = reporter;
    this.eventBuilder = eventBuilder;
    this.requestFactory = requestFactory;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    // The current instance is read before the lock is taken; it decides both how the throwable
    // becomes an error and who is told of it.
    AdInstance adInstanceInfo = (AdInstance) loader.instanceSlot.current();
    zze errorForNotify =
        adInstanceInfo == null
            ? AdErrors.fromThrowable(throwable, null)
            : adInstanceInfo.components().mapError(throwable);

    synchronized (loader) {
      loader.pendingLoad = null;
      if (adInstanceInfo != null) {
        adInstanceInfo.eventListeners().notifyFailure(errorForNotify);
        // When the app-open listener flag is on, the error is also passed to a TaskRunnable2
        // submitted to the loader's executor.
        if (((Boolean) zzay.zzc().a(AdFlags.appOpenListenerFlag)).booleanValue()) {
          loader.executor.execute(new TaskRunnable2(this, errorForNotify, 1));
        }
      } else {
        // With no current instance, the proxy is told instead, and a throwaway instance is built
        // from requestFactory only to reset its event tracker.
        loader.listenerProxy.notifyFailure(errorForNotify);
        ((AdInstance) loader.createBuilder(requestFactory).build()).components().eventTracker.reset();
      }

      ErrorReporter.report(errorForNotify.zza, throwable, "AppOpenAdLoader.onFailure");
      signalListener.onLoadFailed();

      // A null reporter falls back to the event-queue path even when the flag is on; both paths
      // mark the event unsuccessful.
      if (((Boolean) ReportingFlags.perAdReporting.value()).booleanValue() && reporter != null) {
        reporter.recordError(errorForNotify);
        eventBuilder.setSuccess(false);
        reporter.attach(eventBuilder);
        reporter.flush();
      } else {
        eventBuilder.setError(errorForNotify);
        eventBuilder.setSuccess(false);
        loader.eventQueue.submit(eventBuilder.build());
      }
    }
  }

  @Override
  public final void onSuccess(Object obj) {
    ServiceController controller = (ServiceController) obj;
    synchronized (loader) {
      loader.pendingLoad = null;

      // Same flag as the failure path; when it is off, the loaded ad keeps whatever proxy its
      // holder already had.
      if (((Boolean) zzay.zzc().a(AdFlags.appOpenListenerFlag)).booleanValue()) {
        // Route the loaded ad's callbacks through the loader's listener proxy
        ListenerWrapper wrapper = controller.provider.wrapper;
        ((ListenerHolder) wrapper.delegate).proxy = loader.listenerProxy;
      }

      signalListener.onLoaded(controller);
      if (((Boolean) ReportingFlags.perAdReporting.value()).booleanValue() && reporter != null) {
        reporter.setAdapterInfo(controller.result.adapterInfo);
        reporter.setResponseDetails(controller.metadata.responseDetails);
        eventBuilder.setSuccess(true);
        reporter.attach(eventBuilder);
        reporter.flush();
      } else {
        eventBuilder.setAdapterInfo(controller.result.adapterInfo);
        eventBuilder.setResponseDetails(controller.metadata.responseDetails);
        eventBuilder.setSuccess(true);
        loader.eventQueue.submit(eventBuilder.build());
      }
    }
  }
}
