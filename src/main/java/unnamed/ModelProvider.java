/*
 * Provider whose every get call wraps a fresh value from its source in a new ModelWrapper.
 */
package unnamed;

public final class ModelProvider implements Provider2 {
    public final ComponentSource provider;

    public ModelProvider(ComponentSource provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        // The source must be a SourceModule, or this cast throws ClassCastException.
        return new ModelWrapper(((SourceModule) this.provider).provide());
    }
}
