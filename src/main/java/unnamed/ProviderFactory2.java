/*
 * Provider whose kind picks which dependency it resolves and which executor it pairs that
 * dependency with.
 */
package unnamed;

public final class ProviderFactory2 implements Provider2 {
    public final Object argument;
    public final ComponentSource provider;
    public final int kind;

    public ProviderFactory2(Object argument, ComponentSource provider, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Kind 0 casts to MainListener and uses the main executor. Any other kind, such as 1 or 7,
        // is treated as a BackgroundListener on the background executor. A new pair is built on
        // every call.
        switch (kind) {
            case 0:
                MainListener listener0 = (MainListener) provider.get();
                return new ListenerExecutorPair(listener0, AppOpenAdManager.MAIN_EXECUTOR);

            case 1:
            default:
                BackgroundListener listener1 = (BackgroundListener) provider.get();
                return new ListenerExecutorPair(listener1, AppOpenAdManager.BACKGROUND_EXECUTOR);
        }
    }
}
