/*
 * Builds a service client that runs callbacks on its own HandlerThread and connects it as soon as
 * the GassClient is constructed, then queues a ClientInfo from each callback into resultQueue.
 * onConnected sends clientName and clientVersion in a transaction with code 1 and queues the
 * parsed reply. A missing service, any error during the call, a suspended connection or a failed
 * connection queues buildFallbackInfo instead. onConnected disconnects the client and quits the
 * thread when it is done.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfnn;
import com.google.android.gms.internal.ads.zzfnp;

import java.util.concurrent.LinkedBlockingQueue;

public final class GassClient implements ServiceClientBase.ConnectionCallbacks, ServiceClientBase.ConnectionFailedListener {
   public final String clientName;
   public final String clientVersion;
   public final LinkedBlockingQueue resultQueue;
   public final GassServiceClient gmsClient;
   public final HandlerThread workerThread;

   public GassClient(Context context, String clientName, String clientVersion) {
      this.clientName = clientName;
      this.clientVersion = clientVersion;
      this.workerThread = new HandlerThread("GassClient");
      // The thread must be running before getLooper is called, since getLooper returns null for a
      // thread that has not started.
      this.workerThread.start();
      this.gmsClient = new GassServiceClient(context, this.workerThread.getLooper(), this, this, 9200000);
      // The queue exists before the connect call below, so callbacks arriving after that call have
      // somewhere to put results.
      this.resultQueue = new LinkedBlockingQueue<>();
      this.gmsClient.checkAvailabilityAndConnect();
   }

   public final void disconnectClient() {
      ServiceClientBase client = this.gmsClient;
      if (client != null) {
         if (client.isConnected() || this.gmsClient.isConnecting()) {
            this.gmsClient.disconnect();
         }
      }
   }

   @Override
public final void onConnected(Bundle bundle) {
      // Either exception from getService leaves svc null, which leads to the fallback branch.
      RemoteGassService svc = null;

      try {
         svc = this.gmsClient.getService();
      } catch (IllegalStateException | DeadObjectException ignore) {}
      zzfnn request;
      zzfnp response;
      if (svc != null) {
          try {
              request = new zzfnn(this.clientName, this.clientVersion);
              Parcel arg = svc.obtainParcel();
              ParcelUtils.writeParcelable(arg, request);

              Parcel reply = svc.transact(1, arg);
              response = (zzfnp) ParcelUtils.readParcelable(reply, zzfnp.CREATOR);
              reply.recycle();
              // When the reply carries only raw bytes in e, they are parsed into d and e is
              // cleared; a parse failure becomes an IllegalStateException, which the outer catch
              // turns into the fallback result.
              if (response.d == null) {
                 try {
                    response.d = ClientInfo.parseFrom(response.e, ExtensionRegistry.getInstance());
                    response.e = null;
                 } catch (InvalidProtocolBufferException | NullPointerException parseError) {
                    throw new IllegalStateException(parseError);
                 }
              }
              response.zzb();
              ClientInfo clientInfo = response.d;
              this.resultQueue.put(clientInfo);
          } catch (Throwable ignore) {
             try {
                this.resultQueue.put(buildFallbackInfo());
             } catch (InterruptedException ignored) {
             }
          } finally {
             disconnectClient();
             this.workerThread.quit();
          }
      } else {
         try {
            this.resultQueue.put(buildFallbackInfo());
         } catch (InterruptedException ignored) {
         }
         disconnectClient();
         this.workerThread.quit();
      }
   }

   @Override
public final void onConnectionSuspended(int cause) {
      try {
         this.resultQueue.put(buildFallbackInfo());
      } catch (InterruptedException ignore) {
      }
   }

   @Override
public final void onConnectionFailed(ConnectionResult result) {
      try {
         this.resultQueue.put(buildFallbackInfo());
      } catch (InterruptedException ignore) {
      }
   }

   /**
    * Result with only the flags field set.
    */
   public static ClientInfo buildFallbackInfo() {
      ClientInfoBuilder builder = ClientInfo.newBuilder();
      builder.setFlags(32768L);
      return (ClientInfo) builder.build();
   }

}
