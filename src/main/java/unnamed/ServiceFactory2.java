/*
 * Assembles an AdComponent from seven injected sources. Each get call asks every source for a
 * fresh value, casts it to the type AdComponent needs, and creates a new ReporterImpl itself, so
 * no result is kept between calls.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

import java.util.concurrent.Executor;

/**
 * Creates a new {@link AdComponent} from the values of its providers.
 */
public final class ServiceFactory2 implements Provider2 {
    public final ComponentSource analyticsProvider;
    public final ComponentSource networkProvider;
    public final ComponentSource configProvider;
    public final ComponentSource adSizeProvider;
    public final ComponentSource contextProvider;
    public final ComponentSource fileProvider;
    public final ComponentSource executorProvider;

    /**
     * Parameter order differs from field order; callers must pass sources in this constructor
     * order, since all share the ComponentSource type and a mix-up shows only as a
     * ClassCastException in get.
     */
    public ServiceFactory2(ComponentSource contextProvider, ComponentSource executorProvider, ComponentSource adSizeProvider, ComponentSource configProvider, ComponentSource networkProvider, ComponentSource fileProvider, ComponentSource analyticsProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.adSizeProvider = adSizeProvider;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.fileProvider = fileProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        zzq adSize = (zzq) this.adSizeProvider.get();
        AdConfig adConfig = (AdConfig) this.configProvider.get();
        RepositoryImpl repositoryImpl = (RepositoryImpl) this.networkProvider.get();
        FileStore fileStore = (FileStore) this.fileProvider.get();
        // The reporter is built here, not supplied, so each component gets its own; the analytics
        // source is read after it.
        ReporterImpl repo = new ReporterImpl();
        AnalyticsTracker tracker = (AnalyticsTracker) this.analyticsProvider.get();
        return new AdComponent(context, executor, adSize, adConfig, repositoryImpl, fileStore, repo, tracker);
    }
}
