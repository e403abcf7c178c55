/*
 * Listener that sets owner.prepared to true on prepare and, on finish, posts the value 2 to the
 * owner's state sink.
 */
package unnamed;

public final class StateCallback implements StateListener {
    public final SessionState owner;

    public StateCallback(SessionState owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepare() {
        this.owner.prepared = true;
    }

    @Override
    public final void onFinish() {
        ((StateSink) this.owner.stateSink).post(2);
    }
}
