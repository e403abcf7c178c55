/*
 * Implements CallbackRegistry.Callback and only stores the CallbackTarget it was built with.
 */
package unnamed;

public final class CallbackHolder implements CallbackRegistry.Callback {
    public final CallbackTarget owner;

    public CallbackHolder(CallbackTarget target) {
        this.owner = target;
    }
}
