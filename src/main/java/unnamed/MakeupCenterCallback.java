/*
 * Download-task listener that shows a fixed toast message whenever a concrete item starts.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

public final class MakeupCenterCallback implements CategoryDownloadTask.Listener {
    @Override // unnamed.CategoryDownloadTask.Listener
    public final void onConcreteStart(ThemeMakeupConcrete themeMakeupConcrete) {
        ToastUtils.show("妆容中心");
    }
}
