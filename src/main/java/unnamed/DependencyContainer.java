/*
 * Dependency-injection component that holds an app module, a context and a string callback, and
 * builds its providers at construction. The callback provider feeds a LookupFactory. That factory
 * and a provider of the container itself back an InstanceFactory, which ProviderUtil wraps into
 * cachedFactory. createBuilder hands the module and this container to a new ComponentBuilder.
 */
package unnamed;

import android.content.Context;

public final class DependencyContainer implements DependencyComponent {

    public final DependencyContainer self = this;

    public final AppModule module;

    public final Context context;

    public final StringCallback callback;

    public final InstanceProvider selfProvider;

    public final InstanceProvider callbackProvider;

    public final LookupFactory lookupFactory;

    public final WrappedProvider cachedFactory;

    public DependencyContainer(AppModule appModule, Context context, StringCallback stringCallback) {
        this.module = appModule;
        this.context = context;
        this.callback = stringCallback;
        // The same provider instance is kept as selfProvider and passed into the InstanceFactory.
        Provider2 ownProvider = InstanceProvider.of(this);
        this.selfProvider = (InstanceProvider) ownProvider;
        Provider2 callbackSource = InstanceProvider.of(stringCallback);
        this.callbackProvider = (InstanceProvider) callbackSource;
        this.lookupFactory = new LookupFactory(callbackSource);
        // lookupFactory has to be assigned first, since the InstanceFactory takes it as an
        // argument.
        this.cachedFactory = ProviderUtil.wrap(new InstanceFactory(ownProvider, this.lookupFactory, 1));
    }

    @Override
    public final ComponentBuilder createBuilder() {
        return new ComponentBuilder(this.module, this);
    }
}
