/*
 * Drains a messenger client's request queue, sending each request to a remote service as an
 * Android Message. Under the client's lock it checks that the client is still in state 2, moves
 * the next request into the pending map by id and schedules a 30-second timeout. The send itself
 * happens outside the lock. An empty queue stops the client and ends the loop, and so does any
 * state other than 2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzd;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MessageQueueRunner implements Runnable {
    public final MessengerClient client;

    public MessageQueueRunner(MessengerClient messengerClient) {
        this.client = messengerClient;
    }

    @Override
    public final void run() {
        IpcRequest request;
        while (true) {
            synchronized (this.client) {
                // The state is checked again on every pass, so another thread changing it ends the
                // loop before the next request is sent.
                if (this.client.state != 2) {
                    return;
                }
                if (this.client.queue.isEmpty()) {
                    this.client.stop();
                    return;
                }
                request = (IpcRequest) this.client.queue.poll();
                // The request is recorded as pending and its timeout scheduled while still locked,
                // so it is tracked before any send is attempted.
                this.client.pending.put(request.id, request);
                this.client.services.executor.schedule(new TimeoutTask(this.client, request), 30, TimeUnit.SECONDS);
            }
            // Builds and writes the log text only when debug logging (level 3) is enabled for this
            // tag.
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String description = String.valueOf(request);
                StringBuilder sb = new StringBuilder(description.length() + 8);
                sb.append("Sending ");
                sb.append(description);
                Log.d("MessengerIpcClient", sb.toString());
            }
            Context context = this.client.services.context;
            Messenger messenger = this.client.replyTo;
            Message message = Message.obtain();
            message.what = request.what;
            // arg1 carries the request id and replyTo the client's own messenger, so the message
            // names both the request and where to reply.
            message.arg1 = request.id;
            message.replyTo = messenger;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", request.data);
            message.setData(bundle);
            try {
                // A direct messenger is preferred; otherwise the bound connection's messenger is
                // used. With neither, the send throws IllegalStateException, which this catch does
                // not handle.
                ServiceEndpoint serviceEndpoint = this.client.endpoint;
                Messenger messenger2 = serviceEndpoint.messenger;
                if (messenger2 != null) {
                    messenger2.send(message);
                } else {
                    zzd connection = serviceEndpoint.connection;
                    if (connection != null) {
                        Messenger messenger3 = connection.c;
                        Objects.requireNonNull(messenger3);
                        messenger3.send(message);
                    } else {
                        throw new IllegalStateException("Both messengers are null");
                    }
                }
            } catch (RemoteException e) {
                // A RemoteException fails the client with code 2 and the exception message. The
                // loop then goes on and ends at the state check if that call changed the state.
                this.client.fail(2, e.getMessage());
            }
        }
    }
}
