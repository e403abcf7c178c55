/*
 * Checks service availability for a map of clients before connecting them, and reports failure
 * through the builder's handler. connect first splits the clients into those that need Play
 * services and are not optional, and the rest. If any clients of the first kind exist, every one
 * must resolve to SUCCESS; otherwise one success among the rest is enough. On failure a
 * ConnectionFailedTask is posted and no client connects. On success the preparer may run, then
 * each client is either connected or gets a posted ServiceErrorTask.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.a;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

/**
 * A concrete BaseConnector implementation which is designed connect to Google Services.
 */
public final class ConnectionConnector extends BaseConnector {
  public final ConnectionBuilder connectionBuilder;
  public final Map<a.f, ClientConnectionCallback> clients;

  public ConnectionConnector(ConnectionBuilder connectionBuilder, Map<a.f, ClientConnectionCallback> clients) {
    super(connectionBuilder);
    this.connectionBuilder = connectionBuilder;
    this.clients = clients;
  }

  /**
   * The annotation expects callers to hold mLock. The code returned by ServiceChecker.resolve
   * decides the path; -1 is only the value held before any check runs.
   */
  @Override
  @GuardedBy("mLock")
  public final void connect() {
    ConnectionBuilder mBuilder = connectionBuilder;
    ServiceChecker availability = new ServiceChecker(mBuilder.looper);
    int anyClientsUnavailable = -1;

    ArrayList<a.f> allowUnconnectedApis = new ArrayList<>();
    ArrayList<a.f> otherApis = new ArrayList<>();

    for (a.f client : clients.keySet()) {
      // allowUnconnectedApis ends up holding only clients that need Play services and whose
      // callback is not optional. Every other client goes to otherApis.
      if (!client.requiresGooglePlayServices() || clients.get(client).optional) {
        otherApis.add(client);
      } else {
        allowUnconnectedApis.add(client);
      }
    }

    if (allowUnconnectedApis.isEmpty()) {
      // No required client needs play services; one available client is enough.
      for (a.f otherApi : otherApis) {
        anyClientsUnavailable = availability.resolve(mBuilder.context, otherApi);
        if (anyClientsUnavailable == ConnectionResult.SUCCESS) {
          break;
        }
      }
    } else {
      // Every required client that needs play services must be available.
      for (a.f allowUnconnectedApi : allowUnconnectedApis) {
        anyClientsUnavailable = availability.resolve(mBuilder.context, allowUnconnectedApi);
        // The loop stops at the first failure, so that client's code is the one reported.
        if (anyClientsUnavailable != ConnectionResult.SUCCESS) {
          break;
        }
      }
    }

    if (anyClientsUnavailable != ConnectionResult.SUCCESS) {
      // The failing code from the last check becomes the ConnectionResult, with a null resolution
      // and a null message.
      ConnectionResult connectionResult = new ConnectionResult(anyClientsUnavailable, null, null);
      // Connection failed
      mBuilder.handler.post(new ConnectionFailedTask(this, mBuilder, connectionResult));
      return;
    }

    // Assume it's ok to connection and continue work
    ConnectionBuilder connectionBuilder = mBuilder;
    if (connectionBuilder.prepareOnConnect && connectionBuilder.preparer != null) {
      connectionBuilder.preparer.prepare();
    }

    for (a.f client : clients.keySet()) {
      BaseClient.Callback entry = clients.get(client);
      // Each client that needs Play services is resolved again here. A client that fails at this
      // point gets an error task instead of a connect call.
      if (!client.requiresGooglePlayServices() || availability.resolve(mBuilder.context, client) == ConnectionResult.SUCCESS) {
        client.connect(entry);
      } else {
        mBuilder.handler.post(new ServiceErrorTask(mBuilder, entry));
      }
    }
  }
}
