/*
 * Builds AdChoices info from a remote native ad source when constructed. It copies the source's
 * text and wraps each binder-backed image in a local adapter, logging RemoteExceptions instead of
 * propagating them.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeAdContent extends NativeAd.AdChoicesInfo {
   public final ArrayList images = new ArrayList();
   public String text;

   public NativeAdContent(NativeAdSource source) {
      String text;
      try {
         text = source.getAdChoicesText();
      } catch (RemoteException e) {
         LogUtil.logWarning("", e);
         // The text falls back to an empty string when the remote call fails.
         text = "";
      }

      this.text = text;

      try {
         Iterator i = source.getAdChoicesImages().iterator();

         while(i.hasNext()) {
            Object obj = i.next();
            NativeAdImage adImage;
            // Non-binder entries, and binders for which asInterface returns null, are skipped.
            if (obj instanceof IBinder) {
               adImage = NativeAdImageStub.asInterface((IBinder)obj);
            } else {
               adImage = null;
            }

            if (adImage != null) {
               NativeImageAdapter localImage = new NativeImageAdapter(adImage);
               this.images.add(localImage);
            }
         }
      } catch (RemoteException e) {
         // A failure partway through the iteration keeps the images already added.
         LogUtil.logWarning("", e);
      }

   }

   public final List<NativeAd.Image> getImages() {
      return this.images;
   }

   public final CharSequence getText() {
      return this.text;
   }
}
