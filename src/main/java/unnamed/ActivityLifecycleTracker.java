/*
 * Only two lifecycle events do anything here; the five other callbacks are empty, so the stack
 * follows creation and destruction and says nothing of which activity is started or in front.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.landafen.makeup.app.MainApplication;

/**
 * Keeps MainApplication.activityStack: each activity is added when created and removed when
 * destroyed.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A recreated activity is a new instance, so it is added here while its old instance
        // leaves through onActivityDestroyed.
        MainApplication.activityStack.add(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MainApplication.activityStack.remove(activity);
    }
}
