package unnamed;

/**
 * Invokes one of two analytics callbacks with a stored payload.
 */
public final class ListenerBinding implements com.applovin.exoplayer2.l.p.a {

    /**
     * Selects which callback {@link #invoke} makes.
     */
    public final int kind;

    /**
     * Passed to the callback together with the payload.
     */
    public final com.applovin.exoplayer2.a.b.a analytics;

    /**
     * A parameter to send to the callback when it is invoked.
     */
    public final Object payload;

    public ListenerBinding(com.applovin.exoplayer2.a.b.a analytics, Object payload, int kind) {
        this.kind = kind;
        this.analytics = analytics;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 casts payload to String. Any other kind casts it to com.applovin.exoplayer2.c.e,
        // so a payload of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.a.a.E(this.analytics, (String) payload, (com.applovin.exoplayer2.a.b) listener);
                return;
            default:
                com.applovin.exoplayer2.a.a.j0(this.analytics, (com.applovin.exoplayer2.c.e) payload, (com.applovin.exoplayer2.a.b) listener);
        }
    }
}
