/*
 * Copies every entry of the held bundle into the bundle passed to applyTo, and leaves that bundle
 * unchanged when the held one is null.
 */
package unnamed;

import android.os.Bundle;

public final class BundleInjector implements BundleFiller {
    public final Bundle bundle;

    public BundleInjector(final Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void applyTo(Object filled) {
        Bundle filler = (Bundle) filled;
        if (this.bundle != null) {
            filler.putAll(this.bundle);
        }
    }
}
