/*
 * Download-task listener that shows one fixed toast message each time a concrete makeup item
 * starts.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.widget.toast.ToastHelper;

public final class ToastApplyCallback implements CategoryDownloadTask.Listener {
   @Override
   public final void onConcreteStart(ThemeMakeupConcrete concrete) {
      ToastHelper.show("\u5986\u5bb9\u4e2d\u5fc3");
   }
}
