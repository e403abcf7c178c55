/*
 * Base for a Play services task call that records required features, a feature-dependent flag and
 * a version. Its Builder checks that an executor was set and passes itself to TaskApiCallImpl.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<A extends com.google.android.gms.common.api.a.b, ResultT>
{
    public final Feature[] features;
    public final boolean hasFeatures;
    public final int featureVersion;

    public TaskApiCall(Feature[] features, boolean autoResolve, int version) {
        this.features = features;
        boolean bool = false;
        // hasFeatures is true only when features is non-null and autoResolve is true.
        if (features != null) {
            if (autoResolve) bool = true;

        }
        hasFeatures = bool;
        featureVersion = version;
    }

    public static final class Builder<A extends com.google.android.gms.common.api.a.b, ResultT>
    {
        public ApiExecutor<A, TaskCompletionSource<ResultT>> executor;
        public Feature[] builderFeatures;
        /**
         * Builder defaults are auto-resolve on and version 0.
         */
        public boolean autoResolve = true;
        public int requiredVersion = 0;

        public final TaskApiCall<A, ResultT> build() {
            boolean bool = executor != null;
            // Throws when no executor was set, before any call object is created.
            ArgumentChecks.checkArgument(bool, "execute parameter required");
            return new TaskApiCallImpl(this, builderFeatures, autoResolve, requiredVersion);
        }
    }
}
