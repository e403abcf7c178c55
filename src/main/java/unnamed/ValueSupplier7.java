/*
 * Provider that reads the delegate's value field on each get call, so it reflects later changes.
 */
package unnamed;

public final class ValueSupplier7 implements Provider2 {
    public final TaskSource delegate;

    public ValueSupplier7(TaskSource delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return this.delegate.value;
    }
}
