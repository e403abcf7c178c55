/*
 * Runnable that, when run, opens a new session on the owner's event tracker and logs event code
 * 1016 with a record that carries the stored name.
 */
package unnamed;

public final class DelayedEventRunnable implements Runnable {

    public final EventOwner owner;

    public final String name;

    public final long startTime;

    public final long endTime;

    public DelayedEventRunnable(EventOwner eventOwner, String eventName, long start, long end) {
        this.owner = eventOwner;
        this.name = eventName;
        this.startTime = start;
        this.endTime = end;
    }

    @Override
    public final void run() {
        EventOwner eventOwner = this.owner;
        String eventName = this.name;
        EventHost eventHost = eventOwner.host;
        int i = Util.value;
        // The owner's host must be an EventHostImpl, or this cast throws ClassCastException.
        EventTracker eventTracker = ((EventHostImpl) eventHost).component.tracker;
        EventSession eventSession = eventTracker.newSession();
        // The same new session is passed both to logEvent and to the record, so the two match.
        eventTracker.logEvent(eventSession, 1016, new EventRecord(eventSession, eventName));
    }
}
