/*
 * Provider that always returns the LogDispatcher given at construction.
 */
package unnamed;

public final class ValueHolder2 implements Provider2
{
    public final LogDispatcher value;

    public ValueHolder2(LogDispatcher value)
    {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
