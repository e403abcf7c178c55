/*
 * Provider whose get() always returns the object fixed at construction.
 */
package unnamed;

import java.util.Objects;

public final class InstanceProvider implements Provider2, InstanceHolder {
    public static final InstanceProvider EMPTY;
    public final Object instance;
    
    public InstanceProvider(final Object instance) {
        this.instance = instance;
    }
    
    /**
     * A null argument throws NullPointerException with the given message.
     */
    public static Provider2 of(final Object o) {
        Objects.requireNonNull(o, "instance cannot be null");
        return new InstanceProvider(o);
    }
    
    /**
     * Null maps to the shared EMPTY provider, whose get() returns null; any other value gets a new
     * wrapper.
     */
    public static Provider2 ofNullable(final Object o) {
        if (o == null) {
            return InstanceProvider.EMPTY;
        }
        return new InstanceProvider(o);
    }
    
    @Override
    public final Object get() {
        return this.instance;
    }
    
    static {
        EMPTY = new InstanceProvider(null);
    }
}
