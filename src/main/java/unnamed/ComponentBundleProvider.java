package unnamed;

/**
 * Builds a new AdLoadCoordinator on every get call from four component sources, casting each
 * source's result to the worker, task runner, registry and load handler types that the coordinator
 * constructor takes.
 */
public final class ComponentBundleProvider implements Provider2 {
    public final ComponentSource workerProvider;
    public final ComponentSource taskRunnerProvider;
    public final ComponentSource registryProvider;
    public final ComponentSource loadHandlerProvider;

    public ComponentBundleProvider(ComponentSource workerProvider, ComponentSource taskRunnerProvider, ComponentSource registryProvider, ComponentSource loadHandlerProvider) {
        this.workerProvider = workerProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.registryProvider = registryProvider;
        this.loadHandlerProvider = loadHandlerProvider;
    }

    @Override
    public final AdLoadCoordinator get() {
        // Sources are asked in constructor order on each call; a source returning another type
        // fails here with ClassCastException.
        return new AdLoadCoordinator((ScheduledWorker) this.workerProvider.get(), (AdTaskRunner) this.taskRunnerProvider.get(), (AdapterRegistry) this.registryProvider.get(), (AdLoadHandler) this.loadHandlerProvider.get());
    }
}
