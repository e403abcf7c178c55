/*
 * Starts an activity from any context, adding the new-task flag when the context is not an
 * activity, and reports the outcome both as a boolean and through an optional callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {

    public interface ActivityCallback {
        void onFailure(Throwable error);

        void onSuccess();
    }

    /**
     * Returns false without touching the callback when context or intent is null. The flag is
     * added to the caller's own intent object. Any throwable from startActivity, and also one
     * thrown by onSuccess, is caught and passed to onFailure, and the method returns false.
     */
    public static boolean startActivitySafely(Context context, Intent intent, ActivityCallback activityCallback) {
        if (context != null && intent != null) {
            try {
                // Starting from a non-activity context requires a new task
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                if (activityCallback != null) {
                    activityCallback.onSuccess();
                }
                return true;
            } catch (Throwable error) {
                if (activityCallback != null) {
                    activityCallback.onFailure(error);
                }
                return false;
            }
        }
        return false;
    }
}
