/*
 * Adapts a ComponentSource to Provider2: get casts the delegate's result to
 * AdServiceComponentImpl, which throws ClassCastException for any other type, and passes it
 * through ProvisionChecks.checkProvided before returning it.
 */
package unnamed;

public final class CastingProvider implements Provider2
{
    public final ComponentSource delegate;

    @Override
    public final AdServiceComponent get()
    {
        AdServiceComponentImpl component = (AdServiceComponentImpl) delegate.get();
        ProvisionChecks.checkProvided(component);
        return component;
    }

    public CastingProvider(ComponentSource delegate)
    {
        this.delegate = delegate;
    }
}
