package unnamed;

import java.util.function.Supplier;

/**
 * A value shared by reference between the camera2 back end and its request builders.
 */
public final class ValueHolder<T> implements Supplier<T> {
    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
