/*
 * Memoizes a provider's value: the first get calls the provider under this object's lock and
 * caches the result, while later calls read the volatile field without locking. The UNINITIALIZED
 * sentinel lets a null result be cached too, and the provider is dropped once it has been used.
 */
package unnamed;

public final class DoubleCheck<T> implements Provider3<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider3<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider3<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        T provided = (T) this.instance;
        if (provided == UNINITIALIZED) {
            synchronized (this) {
                provided = (T) this.instance;
                if (provided == UNINITIALIZED) {
                    provided = this.provider.get();
                    this.instance = provided;
                    this.provider = null;
                }
            }
        }
        return provided;
    }
}
