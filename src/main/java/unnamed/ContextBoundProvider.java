/*
 * Builds a new ContextBoundService on every get call, from a CryptoHelper made with a Context
 * reached through contextProvider and a MetadataReader taken from dependencyProvider.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements ConfigProvider {
    public final ContextSource contextProvider;
    public final ContextSource dependencyProvider;

    public ContextBoundProvider(ContextSource contextProvider, ContextSource dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ContextBoundService get() {
        // contextProvider must be a ContextHolder whose delegate is a ContextProvider2; anything
        // else throws ClassCastException here.
        Context context = ((ContextProvider2) ((ContextHolder) contextProvider).delegate).getContext();
        CryptoHelper cryptoHelper = new CryptoHelper(context);
        MetadataReader metadataReader = (MetadataReader) dependencyProvider.get();
        return new ContextBoundService(cryptoHelper, metadataReader);
    }
}
