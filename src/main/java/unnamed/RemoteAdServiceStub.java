/*
 * Binder stub for the ISignalGenerator interface. asInterface returns a local RemoteAdService when
 * the binder lives in this process and otherwise wraps the binder in a proxy. dispatchTransaction
 * decodes each incoming call by code and forwards it to the abstract service methods. For every
 * handled code it reads the arguments in a fixed order, checks for leftover data, calls the method
 * and writes a no-exception reply. Codes 3 and 4 call no method and reply with a null interface.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbzy;
import com.google.android.gms.internal.ads.zzcfi;

import java.util.ArrayList;

public abstract class RemoteAdServiceStub extends InterfaceStub implements RemoteAdService {

   public RemoteAdServiceStub() {
      // This descriptor must match the string used in queryLocalInterface below, or local lookups
      // would miss.
      super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
   }

   public static RemoteAdService asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
         // A same-process object is used directly; otherwise every call goes through
         // SignalGeneratorProxy.
         return iInterface instanceof RemoteAdService ? (RemoteAdService)iInterface : new SignalGeneratorProxy(binder);
      }
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      // Stays null when code 1 receives a null callback binder, and is then passed on as null.
      SignalCallback callback = null;
      switch (code) {
         case 1: {
            // Arguments must be read in the order the caller wrote them: view wrapper, then the
            // parcelable, then the callback binder.
            ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
            zzcfi zzCfi = (zzcfi)ParcelUtils.readParcelable(data, zzcfi.CREATOR);
            IBinder iBinder = data.readStrongBinder();

            if (iBinder != null) {
               // The callback uses its own ISignalCallback descriptor for the local lookup, with
               // SignalCallbackProxy for remote binders.
               IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
               callback = iInterface instanceof SignalCallback ? (SignalCallback)iInterface : new SignalCallbackProxy(iBinder);
            }

            // Called only after every expected argument has been read, so it sees just the data
            // beyond them.
            ParcelUtils.enforceNoDataAvail(data);

            requestSignals(wrapper, zzCfi, callback);
            // writeNoException goes before any reply payload; code 1 writes nothing after it.
            reply.writeNoException();
            return true;
         }
         case 2: {
            ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
            ParcelUtils.enforceNoDataAvail(data);

            processView(wrapper);
            reply.writeNoException();
            return true;
         }
         case 3: {
            // both wrappers are read but not used; the reply carries no interface
            ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
            ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
            ParcelUtils.enforceNoDataAvail(data);

            reply.writeNoException();
            // Written after the no-exception header, so the caller reads back a null binder.
            ParcelUtils.writeStrongInterface(reply, null);
            return true;
         }
         case 4: {
            ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());

            ParcelUtils.enforceNoDataAvail(data);

            reply.writeNoException();
            ParcelUtils.writeStrongInterface(reply, null);
            return true;
         }
         case 5: {
            // Codes 5, 6, 9 and 10 share one layout, read in this order: a typed Uri list, a view
            // wrapper, then a URL callback.
            ArrayList urls = data.createTypedArrayList(Uri.CREATOR);
            ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
            ImpressionUrlsCallback urlsCallback = UrlsCallbackStub.asInterface(data.readStrongBinder());

            ParcelUtils.enforceNoDataAvail(data);

            updateClickUrls(urls, wrapper, urlsCallback);
            reply.writeNoException();
            return true;
         }
         case 6: {
            ArrayList urls = data.createTypedArrayList(Uri.CREATOR);
            ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
            ImpressionUrlsCallback urlsCallback = UrlsCallbackStub.asInterface(data.readStrongBinder());

            ParcelUtils.enforceNoDataAvail(data);

            updateImpressionUrls(urls, wrapper, urlsCallback);
            reply.writeNoException();
            return true;
         }
         case 7: {
            // Code 7 reads only a parcelable configuration and no binders.
            zzbzy zzBzy = (zzbzy)ParcelUtils.readParcelable(data, zzbzy.CREATOR);

            ParcelUtils.enforceNoDataAvail(data);

            updateConfiguration(zzBzy);
            reply.writeNoException();
            return true;
         }
         case 8: {
            ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());

            ParcelUtils.enforceNoDataAvail(data);

            updateView(wrapper);
            reply.writeNoException();
            return true;
         }
         case 9: {
            ArrayList urls = data.createTypedArrayList(Uri.CREATOR);
            ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
            ImpressionUrlsCallback urlsCallback = UrlsCallbackStub.asInterface(data.readStrongBinder());

            ParcelUtils.enforceNoDataAvail(data);

            reportClickUrls(urls, wrapper, urlsCallback);
            reply.writeNoException();
            return true;
         }
         case 10: {
            ArrayList urls = data.createTypedArrayList(Uri.CREATOR);
            ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
            ImpressionUrlsCallback urlsCallback = UrlsCallbackStub.asInterface(data.readStrongBinder());

            ParcelUtils.enforceNoDataAvail(data);

            reportImpressionUrls(urls, wrapper, urlsCallback);
            reply.writeNoException();
            return true;
         }
         default:
            // Unknown codes return false without writing to the reply, which leaves them to the
            // caller.
            return false;
      }
   }
}
