/*
 * Supplies a Loader by reading a context and two preference components from its suppliers and
 * passing them to CameraPrefs.create.
 */
package unnamed;

import android.content.Context;

public final class LoaderFactory implements Provider2 {
    public final ComponentSource contextSupplier;
    public final ComponentSource firstSupplier;
    public final ComponentSource secondSupplier;

    @Override
    public final Loader get() {
        // The suppliers are read again on every get, so each call builds from their current
        // values.
        return CameraPrefs.create((Context) this.contextSupplier.get(), (PrefsSource) this.firstSupplier.get(), (PrefsStore) this.secondSupplier.get());
    }

    public LoaderFactory(ComponentSource contextSource, ComponentSource firstSource, ComponentSource secondSource) {
        this.contextSupplier = contextSource;
        this.firstSupplier = firstSource;
        this.secondSupplier = secondSource;
    }
}
