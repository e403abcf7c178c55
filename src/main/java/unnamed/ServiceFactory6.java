/*
 * Builds a new AdIdProvider on each call to get from a fresh AdIdHelper, a context, a scheduled
 * executor, the shared AppOpenAdManager instance and an int, each pulled from its provider at call
 * time.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * 服务工厂6 - 创建AdIdProvider实例
 */
public final class ServiceFactory6 implements Provider2 {
    public final ComponentSource contextProvider;
    public final ComponentSource executorProvider;
    public final ComponentSource intProvider;

    public ServiceFactory6(ComponentSource contextProviderParam,
                           ComponentSource executorProviderParam,
                           ComponentSource intProviderParam) {
        this.contextProvider = contextProviderParam;
        this.executorProvider = executorProviderParam;
        this.intProvider = intProviderParam;
    }

    @Override
    public final Object get() {
        AdIdHelper helper = new AdIdHelper();
        // Each provider is cast to the type its value needs, so a provider of another type throws
        // ClassCastException.
        Context context = ((ContextProvider2) this.contextProvider).getContext();
        ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();

        AdContextHolder holder = AppOpenAdManager.INSTANCE;
        // Construction fails here if the shared instance is null.
        Preconditions3.checkNotNull(holder);

        int maxRetry = ((IntProvider) this.intProvider).get();

        return new AdIdProvider(helper, context, executor, holder, maxRetry);
    }
}
