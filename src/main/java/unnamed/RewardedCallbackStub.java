/*
 * Binder stub for a rewarded callback interface. It decodes incoming transactions and forwards
 * them to its adapter's listener: code 2 reports success, 3 a failure message and 4 a failure
 * error object.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public abstract class RewardedCallbackStub extends InterfaceStub implements RewardedCallback {
   public RewardedCallbackStub() {
      super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      switch(code) {
      case 2:
         ((RewardedAdListener)((RewardedCallbackImpl)this).adapter.listener).onSuccess();
         break;
      case 3:
         String value = data.readString();
         ParcelHelper.enforceNoDataAvail(data);
         ((RewardedAdListener)((RewardedCallbackImpl)this).adapter.listener).onFailureWithMessage(0, value);
         break;
      case 4:
         zze error = (zze)ParcelHelper.createTypedObject(data, zze.CREATOR);
         ParcelHelper.enforceNoDataAvail(data);
         ((RewardedAdListener)((RewardedCallbackImpl)this).adapter.listener).onFailureWithError(error);
         break;
      default:
         // Unknown codes return false and write no reply.
         return false;
      }

      reply.writeNoException();
      return true;
   }
}
