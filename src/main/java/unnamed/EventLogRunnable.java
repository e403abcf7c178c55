/*
 * Runs one query against the measurement service. It takes the service link from the dynamite
 * service, confirms it is on the worker thread and initialized, builds the app info, and queues a
 * ServiceQueryTask with the origin, name, app info and result callback to run once the link is
 * connected.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

public final class EventLogRunnable implements Runnable {
	public final AppMeasurementDynamiteService service;
	public final ResultCallback callback;
	public final String origin;
	public final String name;

	public EventLogRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService,
			ResultCallback resultCallback, String str, String str2) {
		this.service = appMeasurementDynamiteService;
		this.callback = resultCallback;
		this.origin = str;
		this.name = str2;
	}

	@Override
	public final void run() {
		MeasurementServiceLink measurement = this.service.c.getServiceLink();
		ResultCallback resultCallback = this.callback;
		String str = this.origin;
		String str2 = this.name;
		measurement.checkOnWorkerThread();
		measurement.checkInitialized();
		zzp zzp = measurement.buildAppInfo(false);
		measurement.runWhenConnected(new ServiceQueryTask(measurement, str, str2, zzp, resultCallback));
	}
}
