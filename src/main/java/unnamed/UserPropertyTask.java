/*
 * Sends one user property to the measurement service through its current client. With no client
 * connected, it logs an error and drops the property. Otherwise it checks that the property is
 * non-null, forwards it with flags and restarts the service timeout.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzll;
import com.google.android.gms.measurement.internal.zzp;

public final class UserPropertyTask implements Runnable {
	public final zzp userProperty;

	public final boolean notifyListeners;

	public final zzll userFlags;

	public final AppMeasurementService2 service;

	public UserPropertyTask(AppMeasurementService2 service, zzp userProperty, boolean notifyListeners,
	                 zzll userFlags) {
		this.service = service;
		this.userProperty = userProperty;
		this.notifyListeners = notifyListeners;
		this.userFlags = userFlags;
	}

	@Override
	public final void run() {
		MeasurementServiceClient client = this.service.serviceClient;
		if (client == null) {
			this.service.host.getLogger().errorLog.log("Discarding data. Failed to set user property");
			return;
		}

		NullChecks.checkNotNull(this.userProperty);
		// When notifyListeners is true the flags go out as null, so userFlags reaches the call
		// only when it is false.
		zzll targetFlags = this.notifyListeners ? null : this.userFlags;
		this.service.setUserProperty(client, targetFlags, userProperty);
		this.service.startTimeout();
	}
}
