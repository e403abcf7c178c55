/*
 * Adapts a TaskApiCall to a TaskCompletionSource: runCall runs the delegate's operation, which
 * completes the task, and each failure path ends in trySetException, so the first outcome stands
 * and later ones are dropped. setPendingState records the source until its task completes.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

/** A {@link ApiCallBase} type that uses a {@link com.google.android.gms.tasks.TaskCompletionSource}. */
public final class TaskApiCall2<ResultT> extends ApiCallBase {
    public final MakeupHelper2 featureChecker;
    public final TaskCompletionSource<ResultT> taskSource;
    public final TaskApiCall<com.google.android.gms.common.api.a.b, ResultT> runner;

    /**
     * The int goes to ApiCallBase; value 2 combined with a runner that has features is refused
     * with IllegalArgumentException.
     */
    public TaskApiCall2(int i, TaskApiCall<com.google.android.gms.common.api.a.b, ResultT> taskAPICall, TaskCompletionSource<ResultT> taskCompletionSource, MakeupHelper2 makeupHelper2) {
        super(i);
        this.taskSource = taskCompletionSource;
        this.runner = taskAPICall;
        this.featureChecker = makeupHelper2;
        if (i == 2 && this.runner.hasFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void failWithException(Exception exc) {
        this.taskSource.trySetException(exc);
    }

    @Override
    public final void failWithStatus(Status status) {
        TaskCompletionSource<ResultT> taskCompletionSource = this.taskSource;
        Objects.requireNonNull(this.featureChecker);
        // A non-null status.f yields a ResolvableStatusException, otherwise a plain
        // StatusException; featureChecker must be non-null or this throws before the task is
        // touched.
        taskCompletionSource.trySetException(status.f != null ? new ResolvableStatusException(status) : new StatusException(status));
    }

    @Override
    public final void runCall(ApiConnection<?> client) throws DeadObjectException {
        // A runner that is not a DelegatingApiCall throws ClassCastException here, which the
        // RuntimeException branch sets on the task.
        try {
            ((DelegatingApiCall) this.runner).delegate.operation.execute(client.apiClient, this.taskSource);
        } catch (DeadObjectException e) {
            // DeadObjectException extends RemoteException, so it is caught first and rethrown to
            // the caller rather than failing the task.
            throw e;
        } catch (RemoteException e2) {
            failWithStatus(StatusUtil.fromRemoteException(e2));
        } catch (RuntimeException e3) {
            this.taskSource.trySetException(e3);
        }
    }

    @Override
    public final void setPendingState(PendingCallTracker pending, boolean z) {
        TaskCompletionSource<ResultT> taskCompletionSource = this.taskSource;
        pending.pendingCalls.put(taskCompletionSource, Boolean.valueOf(z));
        taskCompletionSource.getTask().addOnCompleteListener(new PendingCallRemover(pending, taskCompletionSource));
    }

    @Override
    public final boolean requiresAutoResolve(ApiConnection<?> connection) {
        return this.runner.hasFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiConnection<?> connection) {
        return this.runner.features;
    }
}
