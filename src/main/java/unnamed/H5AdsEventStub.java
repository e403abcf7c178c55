/*
 * Binder stub registered under the given interface descriptor that receives H5 ad events and
 * passes each event string on to an OnH5AdsEventListener.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;

public final class H5AdsEventStub extends InterfaceStub implements StringCallback
{
    public final OnH5AdsEventListener listener;

    public H5AdsEventStub(OnH5AdsEventListener listener)
    {
        super("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply)
    {
        // Only transaction code 1 is handled: it reads the string, checks that nothing is left
        // unread, forwards the string, then writes a no-exception reply; any other code returns
        // false.
        if (code == 1)
        {
            String s = data.readString();
            ParcelUtils.ensureFullyRead(data);
            onResult(s);
            reply.writeNoException();
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void onResult(String s)
    {
        listener.onH5AdsEvent(s);
    }
}
