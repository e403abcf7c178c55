/*
 * Adapts a NativeAdSource to the NativeAd.AdChoicesInfo API by copying its text and images once,
 * at construction. The getters then return those copies. A RemoteException while reading text
 * yields an empty string. A RemoteException while reading images is logged and stops the loop, but
 * images added before it are kept.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdChoices extends NativeAd.AdChoicesInfo {

    public final NativeAdSource delegate;
    public final ArrayList images;
    public String text;
    
    @Override
    public final List<NativeAd.Image> getImages() {
        // Returns the internal list itself rather than a copy.
        return this.images;
    }
    
    @Override
    public final CharSequence getText() {
        return this.text;
    }
    
    public NativeAdChoices(final NativeAdSource delegate) {
        super();
        this.images = new ArrayList<>();
        this.delegate = delegate;
        try {
            this.text = delegate.getText();
        }
        catch (RemoteException ex) {
            LogUtil.logException("", ex);
            this.text = "";
        }
        try {
            for (final Object next : delegate.getImages()) {
                NativeAdImage image = null;
                resolveImage: {
                    // Entries that are not IBinder are skipped. A binder with a local
                    // NativeAdImage implementation is used directly; otherwise it is wrapped in a
                    // NativeAdImageProxy.
                    if (next instanceof IBinder) {
                        final IBinder binder = (IBinder)next;
                        if (binder != null) {
                            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (queryLocalInterface instanceof NativeAdImage) {
                                image = (NativeAdImage)queryLocalInterface;
                                break resolveImage;
                            }
                            image = new NativeAdImageProxy(binder);
                            break resolveImage;
                        }
                    }
                    image = null;
                }
                if (image != null) {
                    // Each resolved image is wrapped so it fits the NativeAd.Image list type.
                    this.images.add(new NativeAdImageWrapper(image));
                }
            }
        }
        catch (RemoteException ex2) {
            LogUtil.logException("", ex2);
        }
    }
}
