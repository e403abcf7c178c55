/*
 * Base for clients that pass BaseClient their context and looper, the shared ServiceSupervisor and
 * ApiAvailability instances, and adapted connection listeners. The client keeps the account and
 * scope set taken from a ClientConnection. Both listeners are null-checked before being wrapped.
 * i() returns the stored scopes; b() returns them only when requiresSignIn() is true and an empty
 * set otherwise.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * Client bound to the account and scopes of its connection settings.
 *
 * @param <T> The type of the iinterface to be returned by the client implementation.
 */
public abstract class ScopedApiClient<T extends IInterface> extends BaseClient<T>
        implements com.google.android.gms.common.api.a.f, ConnectionClient {
    public final Account account;
    public final Set<Scope> scopes;

    public ScopedApiClient(Context context, Looper looper, int clientRequiredServiceId,
                           ClientConnection clientConnection,
                           ConnectionListener connectionCallbacks,
                           ConnectionFailureListener onConnectionFailedListener) {
        // requireNonNull fails with the message "null reference" before any adapter is built.
        super(
                context,
                looper,
                ServiceSupervisor.getInstance(context),
                ApiAvailability.INSTANCE,
                clientRequiredServiceId,
                new ConnectionListenerAdapter(Objects.requireNonNull(connectionCallbacks, "null reference")),
                new ConnectionFailureAdapter(Objects.requireNonNull(onConnectionFailedListener, "null reference")),
                clientConnection.clientPackageName);
        Object obj = ApiAvailability.LOCK;
        this.account = clientConnection.account;
        Set<Scope> set = clientConnection.scopes;
        for (Scope scope : set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied"
                        + " scopes instead");
            }
        }
        // The same Set reference is kept, with no copy, so changes made through
        // clientConnection.scopes show through here.
        this.scopes = set;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set<Scope> i() {
        return this.scopes;
    }

    @Override
    public final Set<Scope> b() {
        // Collections.emptySet() is immutable, so callers cannot add to the result when no sign-in
        // is required.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final void g() {
    }
}
