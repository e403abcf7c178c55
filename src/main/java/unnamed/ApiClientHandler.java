/*
 * Dispatches messages on the given looper's thread to an ApiClientImpl. Message 1 resumes the
 * client only when shouldResume reports it should. Message 2 passes the client to the static
 * refreshState. Any other id is logged as a warning and ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ApiClientHandler extends HandlerBase {
    public final ApiClientImpl client;

    public ApiClientHandler(ApiClientImpl client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ApiClientImpl client = this.client;
                // The lock is held across both the check and the resume, so no other holder of the
                // lock can change the client between them. The finally block releases it on both
                // return paths.
                client.lock.lock();
                try {
                    if (client.shouldResume()) {
                        client.resume();
                        return;
                    }
                    return;
                } finally {
                    client.lock.unlock();
                }
            case 2:
                ApiClientImpl.refreshState(this.client);
                return;
            default:
                Log.w("GoogleApiClientImpl", new StringBuilder(31).append("Unknown message id: ").append(message.what).toString());
                return;
        }
    }
}
