/*
 * Calls a delegate lazily at most once on success, caches its result for all later calls and then
 * drops the delegate.
 */
package unnamed;

import java.util.Objects;

import javax.annotation.CheckForNull;

public final class MemoizingSupplier implements ValueSupplier {
    /**
     * The volatile write comes after value is stored, so a reader that sees true also sees the
     * value without locking.
     */
    public volatile boolean initialized;
    @CheckForNull
    public Object value;
    @CheckForNull
    public volatile ValueSupplier delegate;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        Object obj;
        Object obj2 = this.delegate;
        if (obj2 == null) {
            String valueOf = String.valueOf(this.value);
            StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 25);
            stringBuilder.append("<supplier that returned ");
            stringBuilder.append(valueOf);
            stringBuilder.append(">");
            obj = stringBuilder.toString();
        } else {
            obj = obj2;
        }
        // Shows the delegate while pending and the cached value afterwards, for example
        // Suppliers.memoize(<supplier that returned 5>).
        String valueOf2 = obj.toString();
        StringBuilder stringBuilder2 = new StringBuilder(valueOf2.length() + 19);
        stringBuilder2.append("Suppliers.memoize(");
        stringBuilder2.append(valueOf2);
        stringBuilder2.append(")");
        return stringBuilder2.toString();
    }

    @Override
    public final Object get() {
        // The unlocked check keeps later calls free of the lock, and the locked check stops two
        // threads from both calling the delegate.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    ValueSupplier supplier = this.delegate;
                    Objects.requireNonNull(supplier);
                    // If the delegate throws, nothing is set, so the next call tries it again.
                    Object result = supplier.get();
                    this.value = result;
                    this.initialized = true;
                    // Releasing the delegate after use also switches toString over to the cached
                    // value.
                    this.delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }
}
