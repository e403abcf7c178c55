package unnamed;

/**
 * Result source whose members are not meant to be called.
 */
public final class EmptyResultHolder implements ResultSource {
    @Override
    public final boolean isEmpty() {
        // `throw null` raises a NullPointerException. Every member fails this same way.
        throw null;
    }

    @Override
    public final int getStatus() {
        throw null;
    }


    @Override
    public final HttpResult getResult() {
        throw null;
    }
}
