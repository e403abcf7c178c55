package unnamed;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask that keeps its host (an activity or presenter) weakly and hands it to the
 * main-thread steps, which are skipped once the host is gone.
 */
public abstract class BaseAsyncTask<Host, Params, Result> extends AsyncTask<Params, Void, Result> {
    public final WeakReference<Host> hostRef;

    public BaseAsyncTask(Host host) {
        this.hostRef = new WeakReference<>(host);
    }

    public void onPreExecute(Host host) {
    }

    public void onPostExecute(Host host, Result result) {
    }

    @Override
    protected final void onPreExecute() {
        Host host = hostRef.get();
        if (host != null) {
            onPreExecute(host);
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        Host host = hostRef.get();
        if (host != null) {
            onPostExecute(host, result);
        }
    }
}
