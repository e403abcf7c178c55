package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

/**
 * Shows a fixed toast when a concrete item starts. The concrete itself is not read.
 */
public final class ToastApplyCallback implements CategoryDownloadTask.Listener {
   @Override
   public final void onConcreteStart(ThemeMakeupConcrete concrete) {
      ToastUtils.show("\u5986\u5bb9\u4e2d\u5fc3");
   }
}
