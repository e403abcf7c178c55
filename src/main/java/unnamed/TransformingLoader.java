/*
 * Callbacks decorator: load gets the delegate's FutureValue and hands it, with the transform
 * function, to ComponentSpec.transform on AppOpenAdManager.executor; canLoad answers exactly as
 * the delegate does.
 */
package unnamed;

public final class TransformingLoader implements Callbacks
{
    public final Callbacks     delegate;
    public final TaskFunction transform;
    
    public TransformingLoader(final Callbacks delegate, final TaskFunction transform)
    {
        this.delegate = delegate;
        this.transform = transform;
    }
    
    @Override
    public final FutureValue load(final SettingsStore settings, final AdConfig2 config)
    {
        final FutureValue loaded = delegate.load(settings, config);
        final TaskFunction transform = this.transform;
        // The function is scheduled on this shared static executor, not the caller's thread.
        final AppOpenAdManager executor = AppOpenAdManager.executor;
        return ComponentSpec.transform(loaded, transform, executor);
    }
    
    @Override
    public final boolean canLoad(final SettingsStore settings, final AdConfig2 config)
    {
        return delegate.canLoad(settings, config);
    }
}
