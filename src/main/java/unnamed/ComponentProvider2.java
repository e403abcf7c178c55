/*
 * Builds a new kq6 on every get from a context and a zzcgt pulled from two sources.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgt;

public final class ComponentProvider2 implements Provider2 {

    public final ComponentSource contextProvider;
    public final ComponentSource cgtProvider;

    public ComponentProvider2(ComponentSource contextProvider, ComponentSource cgtProvider) {
        this.contextProvider = contextProvider;
        this.cgtProvider = cgtProvider;
    }

    @Override
    public final kq6 get() {
        // Both sources are cast to concrete provider types, so any other implementation fails here
        // with ClassCastException.
        Context context = ((ContextProvider2) contextProvider).get();
        zzcgt zzcgt = ((ContextHolder2) cgtProvider).get();
        return new kq6(context, zzcgt);
    }
}
