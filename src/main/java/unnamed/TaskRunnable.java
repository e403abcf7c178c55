/*
 * Runs one of three deferred actions chosen by kind, casting target and payload to the types it
 * needs. 0 queues a request on a dispatcher, 1 writes a string flag for the current app into an
 * AtomicReference, and any other value sends the app launch to the measurement service. A kind
 * that does not match the argument types fails with ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable
  implements Runnable {
public final int kind;
public final Object target;
public final Object payload;

public TaskRunnable(Object target, Object payload, int kind) {
  this.kind = kind;
  this.target = target;
  this.payload = payload;
}

@Override
public final void run() {
  switch (kind) {
    case 0:
      try {
        ((QueueDispatcher) target).queue.put((QueuedRequest) payload);
      } catch (InterruptedException ex) {
        // After an interrupted put the request is not queued, and the thread's interrupt flag is
        // set again for code further up.
        Thread.currentThread().interrupt();
      }
      break;
    case 1:
      // Resolves the string flag for the current app and wakes the waiting caller.
      synchronized ((AtomicReference) payload) {
        // notify sits in finally so a waiting thread wakes even if the lookup throws; it needs the
        // monitor this synchronized block holds.
        try {
          AtomicReference result = (AtomicReference) payload;
          MeasurementConfig config = ((MeasurementWorker) target).host.config;
          String appId = ((MeasurementWorker) target).host.getIdentity().getAppId();
          ConfigFlag flag = ConfigFlags.STRING_FLAG;
          result.set(appId == null ? (String) flag.get(null) : (String) flag.get(config.provider.getValue(appId, flag.key)));
        } finally {
          ((AtomicReference) payload).notify();
        }
      }
      break;
    default:
      MeasurementServiceLink link = (MeasurementServiceLink) target;
      MeasurementServiceClient measurementServiceClient = link.service;
      // Without a connected client the launch is logged as discarded and not sent.
      if (measurementServiceClient == null) {
        link.host.getLogger().errorLog.log("Discarding data. Failed to send app launch");
      } else {
        try {
          Checks.notNull((zzp) payload);
          measurementServiceClient.sendAppLaunch((zzp) payload);
          ((MeasurementServiceLink) target).host.getEventStore().onLaunchSent();
          ((MeasurementServiceLink) target).sendPending(measurementServiceClient, null, (zzp) payload);
          ((MeasurementServiceLink) target).onServiceReady();
        } catch (RemoteException e) {
          ((MeasurementServiceLink) target).host
            .getLogger()
            .errorLog
            .log("Failed to send app launch to the service", e);
        }
      }
      break;
  }
}
}
