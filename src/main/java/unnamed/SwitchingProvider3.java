/*
 * Provider whose provide builds one of three results, chosen by factoryId, and reads its inputs
 * from the stored sources on every call. Ids 0 and 1 come from the four-argument constructor. The
 * two-argument constructor fixes id 2, which takes the default branch.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzg;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SwitchingProvider3 implements Provider2 {
    public final Object providerThree;
    public final ComponentSource providerTwo;
    public final ComponentSource providerOne;
    public final int factoryId;

    public SwitchingProvider3(
            ComponentSource adInternalApiProvider,
            ComponentSource mSchedulerProvider,
            ComponentSource adLoadCallbackProvider,
            int id) {
        this.factoryId = id;
        this.providerOne = adInternalApiProvider;
        this.providerTwo = mSchedulerProvider;
        this.providerThree = adLoadCallbackProvider;
    }

    /**
     * Case 0 builds an AdService and case 1 a ConfigLoader, each from the three sources in order.
     * Any other id uses only providerOne: it casts that result to AdRequest and returns the set
     * from MakeupHelper.singletonIfEnabled with AppOpenAdManager.INSTANCE.
     */
    @Override
    public final Object provide() {
        switch (factoryId) {
            case 0:
                TaskExecutor schedulerProvider = (TaskExecutor) providerOne.provide();
                zzg mAdLoadCallbackProvider = (zzg) providerTwo.provide();
                // providerThree is stored as Object, so cases 0 and 1 cast it back to
                // ComponentSource.
                AdConfig adRequestManagerProvider = (AdConfig) ((ComponentSource) providerThree).provide();
                return new AdService(schedulerProvider, mAdLoadCallbackProvider, adRequestManagerProvider);
            case 1:
                ConfigLoader configLoader = new ConfigLoader(
                        (Context) providerOne.provide(),
                        (ConfigStore) providerTwo.provide(),
                        (Executor) ((ComponentSource) providerThree).provide());
                return configLoader;
            default:
                AdRequest adRequest = (AdRequest) providerOne.provide();
                AdContextHolder adContextHolder = AppOpenAdManager.INSTANCE;
                Preconditions3.checkNotNull(adContextHolder);

                Set set = MakeupHelper.singletonIfEnabled(adRequest, adContextHolder);
                Preconditions3.checkNotNull(set);

                return set;
        }
    }

    /**
     * Here providerThree holds a MakeupHelper, which the id 2 branch never reads.
     */
    public SwitchingProvider3(MakeupHelper makeupHelper, ComponentSource durationWatcherProvider) {
        this.factoryId = 2;
        this.providerThree = makeupHelper;
        this.providerOne = durationWatcherProvider;
        this.providerTwo = ConfigHelper.bufferPool;
    }
}
