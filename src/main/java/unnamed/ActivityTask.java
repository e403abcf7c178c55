package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Background work for a screen. The screen is held weakly, and the result reaches it only while
 * it is still alive.
 */
public abstract class ActivityTask extends AsyncTask<Object, Object, Object> {
    public final WeakReference<Activity> activityRef;

    public ActivityTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onPostExecute(Object result) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            onPostExecute(activity, result);
        }
    }

    public abstract void onPostExecute(Object activity, Object result);
}
