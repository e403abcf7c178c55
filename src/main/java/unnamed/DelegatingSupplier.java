/*
 * Forwards supply() to a delegate assigned later through the public field; calling it before
 * assignment throws IllegalStateException.
 */
package unnamed;

public final class DelegatingSupplier implements ResultSupplier3
{
    public ResultSupplier3 delegate;

    @Override
    public final Object supply()
    {
        // Reads the field once, so the null check and the call use the same delegate.
        ResultSupplier3 delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.supply();
    }
}
