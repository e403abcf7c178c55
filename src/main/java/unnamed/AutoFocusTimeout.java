/*
 * Runs when the camera has given no auto-focus answer in time, and reports success to the waiting
 * focus request.
 */
package unnamed;

public final class AutoFocusTimeout implements Runnable {

    public final FocusHandler.FocusRequest callback;

    public AutoFocusTimeout(FocusHandler.FocusRequest focusRequest) {
        callback = focusRequest;
    }

    @Override
    public final void run() {
        if (MakeupUtils2.timeEnabled) MakeupUtils2.refreshTimeIfEnabled();

        callback.onResult(true);
    }
}
