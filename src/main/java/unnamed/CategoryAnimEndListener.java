/*
 * Runs when a category's finish animation ends. It starts a download for that category, with a
 * toast callback attached, resets the category's finish-animation state and forwards the event to
 * the owning controller's listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

public final class CategoryAnimEndListener extends AnimatorListenerAdapter {
    /**
     * Gives access to the controller whose listener is told when the animation ends.
     */
    public final CategoryController.ControllerState parentState;
    public final ThemeMakeupCategory category;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A new task is built on each animation end, so repeated animations start separate
        // downloads.
        CategoryDownloadTask task = new CategoryDownloadTask(this.category);
        task.listener = new MakeupCenterCallback();
        // The toast callback is attached only while start() runs and is cleared once it returns.
        task.start();
        task.listener = null;
        // The state is reset before listeners are notified, so they see the category with
        // finish-animation state 0.
        this.category.setFinishAnimState(0);
        CategoryController.CategoryListener categoryListener = this.parentState.controller.listener;
        // The controller listener is optional; with none set, the event ends here.
        if (categoryListener != null) {
            categoryListener.onCategoryAnimationEnd(this.category);
        }
    }

    public CategoryAnimEndListener(CategoryController.ControllerState controllerState, ThemeMakeupCategory themeMakeupCategory) {
        this.parentState = controllerState;
        this.category = themeMakeupCategory;
    }
}
