/*
 * One Runnable whose behaviour is chosen by type. Type 0 passes a string to the source owner's
 * message target. Type 1 delivers a pending player message and rethrows a delivery failure as a
 * RuntimeException. Any other type, which includes the dispatcher constructor's type 2, takes one
 * pooled message from a queue and hands it to the dispatcher.
 */
package unnamed;

public final class EventRunnable implements Runnable {
    public final int type;
    public final Object queue;
    public final Object handler;

    public EventRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.queue = obj;
        this.handler = obj2;
    }

    public EventRunnable(EventDispatcher eventDispatcher) {
        this.type = 2;
        this.handler = eventDispatcher;
        this.queue = new NodeQueue();
    }

    /**
     * Each enqueue schedules one run, so each run can dequeue exactly one message. A run that
     * finds the queue empty throws.
     */
    public final void enqueue(SubscriberEntry entry, Object obj) {
        PooledMessage obtain = PooledMessage.obtain(entry, obj);
        ((NodeQueue) this.queue).enqueue(obtain);
        ((EventDispatcher) this.handler).executor.execute(this);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MessageSource source = (MessageSource) this.queue;
                String str = (String) this.handler;
                ((MessageTarget) source.owner.target).onMessage(str);
                return;
            case 1:
                PendingMessage message = (PendingMessage) this.handler;
                try {
                    PlayerInternal.deliverMessage(message);
                    return;
                } catch (PlaybackFailure e) {
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            default:
                PooledMessage dequeue = ((NodeQueue) this.queue).dequeue();
                if (dequeue == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher) this.handler).deliver(dequeue);
        }
    }
}
