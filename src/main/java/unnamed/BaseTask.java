package unnamed;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Background work that reports to a callback, held weakly: the result reaches it only while it is
 * still there.
 */
public abstract class BaseTask extends AsyncTask<Object, Object, Object> {
    public final WeakReference<Object> callbackRef;

    public BaseTask(Object callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void onPostExecute(Object result) {
        Object callback = callbackRef.get();
        if (callback != null) {
            onPostExecute(callback, result);
        }
    }

    public abstract void onPostExecute(Object callback, Object result);
}
