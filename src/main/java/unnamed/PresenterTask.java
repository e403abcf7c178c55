package unnamed;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * A presenter's background task. The presenter is held weakly, and the hooks on the main thread
 * run only while it is still there.
 */
public abstract class PresenterTask<Params, Progress, Result, P> extends AsyncTask<Params, Progress, Result> {
    public final WeakReference<P> presenterRef;

    public PresenterTask(P presenter) {
        presenterRef = new WeakReference<>(presenter);
    }

    public abstract void onStart(P presenter);

    public abstract void onFinish(P presenter, Result result);

    public void onCancel(P presenter) {
    }

    @Override
    protected final void onPreExecute() {
        P presenter = presenterRef.get();
        if (presenter != null) {
            onStart(presenter);
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        P presenter = presenterRef.get();
        if (presenter != null) {
            onFinish(presenter, result);
        }
    }

    @Override
    protected final void onCancelled() {
        P presenter = presenterRef.get();
        if (presenter != null) {
            onCancel(presenter);
        }
    }
}
