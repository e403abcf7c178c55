/*
 * Holds an operation's state as LiveData and also completes a one-shot result when the state
 * becomes success or failure.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class StateHolder implements StatefulOperation {

    public final StateLiveData<StatefulOperation.State> stateLiveData = new StateLiveData<>();
    public final SettableResult<StatefulOperation.State.Success> eventSubject = new SettableResult<>();

    public StateHolder() {
        // The initial state is posted at construction, so observers start out seeing it.
        setState(StatefulOperation.INITIAL_STATE);
    }

    public final void setState(StatefulOperation.State state) {
        LiveData liveData = stateLiveData;
        boolean postTask;
        // Posts to the main thread only when no value is already pending.
        synchronized (liveData.mDataLock) {
            // Rapid calls coalesce: if two states are set before the main thread runs the post,
            // only one task is queued and observers see just the second state.
            postTask = liveData.mPendingData == LiveData.NOT_SET;
            liveData.mPendingData = state;
        }
        if (postTask) {
            AppTaskExecutor.getInstance().postToMainThread(liveData.mPostValueRunnable);
        }
        // Any other state changes only the LiveData and leaves the result alone.
        if (state instanceof StatefulOperation.State.Success) {
            eventSubject.set((StatefulOperation.State.Success) state);
        } else if (state instanceof StatefulOperation.State.Failure) {
            StatefulOperation.State.Failure failure = (StatefulOperation.State.Failure) state;
            eventSubject.setFailure(failure.error);
        }
    }
}
