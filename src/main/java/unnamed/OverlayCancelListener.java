/*
 * Dialog cancel listener that forwards a cancellation by calling zzb on the overlay given at
 * construction; with a null overlay, cancelling does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzl;

public final class OverlayCancelListener implements DialogInterface.OnCancelListener {
   public final zzl overlay;

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      zzl overlay = this.overlay;
      if (overlay != null) {
         overlay.zzb();
      }
   }

   public OverlayCancelListener(zzl overlay) {
      this.overlay = overlay;
   }
}
