/*
 * Provider that builds a new ServiceImpl on each get() call. It pulls a context, executor, config,
 * repository and manager from its five sources and adds a fresh ReporterImpl. Whether those
 * dependencies are shared between services depends on what each source returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider2 {
    public final ComponentSource contextProvider;
    public final ComponentSource executorProvider;
    public final ComponentSource configProvider;
    public final ComponentSource repositoryProvider;
    public final ComponentSource managerProvider;

    /**
     * Each call gives a distinct ServiceImpl with its own ReporterImpl. The casts throw
     * ClassCastException if a source yields the wrong type.
     */
    @Override // unnamed.Provider2
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        AdConfig config = (AdConfig) this.configProvider.get();
        RepositoryImpl repositoryImpl = (RepositoryImpl) this.repositoryProvider.get();
        ManagerImpl managerImpl = (ManagerImpl) this.managerProvider.get();
        ReporterImpl reporterImpl = new ReporterImpl();
        return new ServiceImpl(context, executor, config, repositoryImpl, managerImpl, reporterImpl);
    }

    /**
     * The parameter order fixes the wiring: context, executor, config, repository, then manager.
     */
    public ServiceFactory(ComponentSource provider, ComponentSource provider2, ComponentSource provider3, ComponentSource provider4, ComponentSource provider5) {
        this.contextProvider = provider;
        this.executorProvider = provider2;
        this.configProvider = provider3;
        this.repositoryProvider = provider4;
        this.managerProvider = provider5;
    }
}
