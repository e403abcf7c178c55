/*
 * Holds a StateHolder that is created on the first getLazyValue call and reused afterwards. Any
 * two SharedState instances compare equal and share one fixed hash code, whatever their holders
 * contain.
 */
package unnamed;

public final class SharedState {
    public static final SharedState EMPTY = new SharedState();

    public StateHolder lazyValue;

    public final StateHolder getLazyValue() {
        if (lazyValue == null) {
            lazyValue = new StateHolder();
        }
        return lazyValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SharedState.class != obj.getClass()) {
            return false;
        }
        SharedState that = (SharedState) obj;

        return true;
    }

    @Override
    public final int hashCode() {

        return 486696559;
    }
}
