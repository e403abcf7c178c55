/*
 * Bundles an executor, a repository and settings, copied from a Builder at construction. start,
 * reset, stop and release do nothing, and getNetworkState always returns null.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ThreadPoolConfig implements AppComponents {

    public DataRepository repository;
    public ExecutorService executor;
    public AppSettings settings;

    /**
     * Fields are mapped by role, not by name: dispatcher becomes repository and logger becomes
     * settings. Reassigning builder fields later does not change this object.
     */
    public ThreadPoolConfig(Builder builder) {
        this.executor = builder.executor;
        this.repository = builder.dispatcher;
        this.settings = builder.logger;
    }

    @Override
    public void start() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    @Override
    public AppSettings getSettings() {
        return settings;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public DataRepository getRepository() {
        return repository;
    }

    @Override
    public ResourceColors getNetworkState() {
        return null;
    }

    /**
     * Builder class for
     * {@link ThreadPoolConfig}
     */
    public static final class Builder {
        /**
         * There is no build method: set these fields and pass the builder to the ThreadPoolConfig
         * constructor. Any field left unset arrives as null.
         */
        public ExecutorService executor;
        public DataRepository dispatcher;
        public AppSettings logger;
    }
}
