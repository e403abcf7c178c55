/*
 * Builds a new object on each get call, choosing among five branches by the fixed selector and
 * wiring the object from the two stored ComponentSource objects. Cases 0 and 2 combine both
 * sources' values. Case 1 reads a typed value from the first source. Case 3 and the fallback also
 * take the static AppOpenAdManager.adContext, which is checked for null first.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SwitchProvider implements Provider2 {
    public final int selector;
    public final ComponentSource firstProvider;
    public final ComponentSource secondProvider;

    public SwitchProvider(ComponentSource autoValue_ComponentFactory_binding_firstProvider, ComponentSource autoValue_ComponentFactory_binding_secondProvider, int selector) {
        this.selector = selector;
        this.firstProvider = autoValue_ComponentFactory_binding_firstProvider;
        this.secondProvider = autoValue_ComponentFactory_binding_secondProvider;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                return new ListenerExecutorPair((ProviderHandle) firstProvider.get(), (Executor) secondProvider.get());
            case 1:
                // Here the first source must also be a LazyValueSupplier, or the cast throws
                // ClassCastException.
                return new AdLoaderComponent(((LazyValueSupplier) firstProvider).getTypedValue(), (AdLoaderDependency) secondProvider.get());
            case 2:
                return new ScheduleConfig((ScheduleSource) firstProvider.get(), (ScheduleTarget) secondProvider.get());
            case 3: {
                Context context = (Context) firstProvider.get();
                AdContextHolder configuration = AppOpenAdManager.adContext;
                Preconditions3.checkNotNull(configuration);
                return new ContextBoundComponent(context, configuration);
            }
            // Any selector outside 0 to 3, negatives included, lands here. In this branch the
            // context comes from the second source, not the first.
            default:
                AdContextHolder configuration = AppOpenAdManager.adContext;
                Preconditions3.checkNotNull(configuration);
                Context context = ((ContextProvider2) secondProvider).getContext();
                return new AdContextComponent(configuration, context);
        }
    }
}
