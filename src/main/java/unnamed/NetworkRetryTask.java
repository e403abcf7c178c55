/*
 * Performs one attempt of a request through a ProviderHost. It first queues a
 * NetworkConnectionHandler for the host's store, then checks the active network. When connected it
 * calls process directly; otherwise it queues a NetworkResponseHandler. A TaskException
 * reschedules the same params with attempt plus one, and onComplete runs in every case.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkRetryTask implements Runnable {
    public final RequestParams callback;
    public final ProviderHost connector;
    public final Runnable onComplete;
    public final int attempt;

    @Override
    public final void run() {
        ProviderHost provider = this.connector;
        RequestParams params = this.callback;
        int attempt = this.attempt;
        Runnable onComplete = this.onComplete;
        Objects.requireNonNull(provider);
        try {
            TaskQueue queue = provider.taskQueue;
            TaskStore store = provider.store;
            Objects.requireNonNull(store);
            queue.execute(new NetworkConnectionHandler(store));
            // A null active network is treated the same as a disconnected one.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) provider.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                provider.taskQueue.execute(new NetworkResponseHandler(provider, params, attempt));
            } else {
                provider.process(params, attempt);
            }
        } catch (TaskException e) {
            // Only TaskException triggers rescheduling; other exceptions propagate once onComplete
            // has run.
            provider.networkHost.schedule(params, attempt + 1);
        } finally {
            onComplete.run();
        }
    }

    public NetworkRetryTask(ProviderHost networkConnector, RequestParams callback, int retryAttempt, Runnable completionCallback) {
        this.connector = networkConnector;
        this.callback = callback;
        this.attempt = retryAttempt;
        this.onComplete = completionCallback;
    }
}
