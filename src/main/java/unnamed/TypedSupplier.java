/*
 * Supplies a value picked by the kind fixed at construction: kind 0 returns INTERSTITIAL after
 * ProvisionChecks.checkProvided, and any other kind returns a new ProvidedComponent on each call.
 */
package unnamed;

public final class TypedSupplier
    implements Provider2
{

    public final int kind;

    @Override
    public final Object get()
    {
        switch (kind)
        {
        case 0:
            AdFormatType format = AdFormatType.INTERSTITIAL;
            ProvisionChecks.checkProvided(format);
            return format;

        default:
            return new ProvidedComponent();
        }
    }

    public TypedSupplier(int kind)
    {
        this.kind = kind;
    }

}
