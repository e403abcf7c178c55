/*
 * Collects module instances for a subcomponent and creates a SubcomponentImpl under the parent
 * component given to the constructor; appModule and networkModule are assigned through their
 * public fields.
 */
package unnamed;

public final class ComponentBuilder
        implements SubcomponentBuilder {
    public AppModule appModule;
    public NetworkModule networkModule;
    public DependencyModule dependencyModule;
    public SecondaryModule secondaryModule;

    public ComponentBuilder(ParentComponent baseComponent) {
        this.component = baseComponent;
    }


    @Override
    public SubcomponentBuilder setSecondaryModule(SecondaryModule secondaryModule) {
        this.secondaryModule = secondaryModule;
        return this;
    }

    /**
     * Only appModule and networkModule are checked; dependencyModule and secondaryModule pass
     * through as set, possibly null. Each build creates a fresh SessionReporter, ToastUtils and
     * two separate MakeupHelper objects.
     */
    @Override
    public Subcomponent build() {
        Preconditions3.checkBuilderRequirement(this.appModule, AppModule.class);
        Preconditions3.checkBuilderRequirement(this.networkModule, NetworkModule.class);
        return new SubcomponentImpl(this.component, new SessionReporter(), new ToastUtils(), new MakeupHelper(), new MakeupHelper(), this.appModule, this.networkModule, this.dependencyModule, this.secondaryModule);
    }

    @Override
    public SubcomponentBuilder setDependencyModule(DependencyModule dependencyModule) {
        this.dependencyModule = dependencyModule;
        return this;
    }

    public final ParentComponent component;
}
