/*
 * Builds one of two objects from three component sources, chosen by kind. Kind 0 gives a set
 * holding one pair of the first source's receiver and the shared executor, or an empty set when
 * the third source yields null. Any other kind builds a ContextSignalTask from a context, an
 * executor and settings. Every call to get reads the sources again.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ServiceSupplier implements Provider2 {
    public final int kind;
    public final ComponentSource first;
    public final ComponentSource second;
    public final ComponentSource third;

    public ServiceSupplier(ComponentSource provider, ComponentSource provider2, ComponentSource provider3, int i) {
        this.kind = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    @Override
    public final Object get() {
        int n = this.kind;
        if (n == 0) {
            EventReceiver receiver = (EventReceiver) this.first.get();
            // The shared executor must be set before get is called for kind 0, or the precondition
            // check fails.
            TaskExecutor sharedExecutor = AppOpenAdManager.sharedExecutor;
            Preconditions3.checkNotNull(sharedExecutor);
            Set set;
            // For kind 0 the third source only decides whether the set is empty; the first source
            // is read in either case.
            if ((JSONObject) this.third.get() == null) {
                set = Collections.emptySet();
            } else {
                set = Collections.singleton(new ListenerExecutorPair(receiver, sharedExecutor));
            }
            Preconditions3.checkNotNull(set);
            return set;
        }
        Context context = (Context) this.first.get();
        Executor executor = (Executor) this.second.get();
        SignalSettings settings = (SignalSettings) this.third.get();
        return new ContextSignalTask(context, executor, settings);
    }
}
