/*
 * Drives loading one ad placement across a ranked list of ad networks, falling back to the next
 * network when the current one is unusable or fails. The Builder collects the priority list,
 * per-network options and a listener, and the constructor copies them in and selects the initial
 * network. load() checks placement-level gates, skips networks without enabled options, then has
 * the subclass create the ad through createAd() and loads it. The ad reports back through the
 * GenericAdListener callbacks, where a failure advances currentAdIndex via dispatch() and calls
 * load() again. Each event is logged with a prefix built from the network, getType() and the
 * placement name, and forwarded to the listener.
 */
package ad.mediator;

import ad.mediator.options.AdMediatorOptions;
import ad.mediator.options.GenericOptions;
import ad.mediator.options.LimitOptions;
import ad.mediator.util.PrefUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class GenericAdMediator<T extends GenericAd, L extends GenericAdMediatorListener> implements GenericAdListener<T> {
    private static final String TAG                      = "AdMediator";
    /**
     * Codes 100001 to 100004 mark placement-level failures: log() writes them without the network
     * prefix, and onAdFailedToLoad() resets to the initial network instead of trying another one.
     */
    public final static  int    ERROR_CODE_ALL_FAIL      = 100001;
    public final static  int    ERROR_CODE_PLACEMENT_DISABLE = 100002;
    public final static  int    ERROR_CODE_LIMITED = 100003;
    public final static  int    ERROR_CODE_EMPTY_AD_PRIORITY = 100004;
    public final         String SUCCESS              = "success";
    public final         String IMPRESS              = "impress";
    public final         String CLICK                = "click";
    public final         String DISMISS              = "dismiss";
    public final         String ERROR                = "error";
    public         T            currentAd;
    public         Network      network;
    public         Map<Network.Type, GenericOptions> options;
    public         List<Network.Type> adPriority;
    public         boolean      isEnabled;
    /**
     * Position in adPriority of the network being tried; dispatch() advances it and reset() sets
     * it back to 0, the first priority entry, which the Builder also makes initNetworkType unless
     * setChannel() is called afterwards.
     */
    public         int                 currentAdIndex       = 0;
    public         PrefUtil            prefUtil;
    public         AdMediatorOptions   adMediatorOptions;
    public         Network.Type        initNetworkType;
    /**
     * The context is held weakly so the mediator does not keep it alive; getContext() returns null
     * once it is collected.
     */
    public         WeakReference<Context> weakReference;
    public         Network.Type   networkType;
    public         String         adPlacementName;
    public         LimitOptions   limitImpOptions;
    public         L              listener;

    public GenericAdMediator(Context context) {
        this.weakReference = new WeakReference<>(context);
    }

    @SuppressWarnings("unchecked")
    public GenericAdMediator(Builder builder) {
        // Any exception while copying is logged and swallowed, so fields after the failing step
        // stay null or false.
        try {
            // Set first because getContext() below, and setNetworkType() through
            // Network.fromType(), need the context.
            weakReference = builder.weakReference;

            if (getContext() != null) {
                prefUtil = PrefUtil.getInstance(getContext());
            }
            if (AdMediator.getInstance() != null) {
                adMediatorOptions = AdMediator.getInstance().getOptions();
            }
            isEnabled = builder.isEnabled;
            limitImpOptions = builder.limitImpOptions;
            options = builder.options;
            initNetworkType = builder.initNetworkType;
            adPriority = builder.adPriority;
            listener = ((L) builder.listener);
            // Selects the starting network and builds its Network instance; currentAdIndex stays
            // 0.
            setNetworkType(initNetworkType);
            adPlacementName = builder.adPlacementName;

            // An empty placement name only logs an error; construction still completes.
            if (TextUtils.isEmpty(adPlacementName)) {
                Log.e(TAG, "GenericAdMediator: AdPlacementName must be set");
            }
        } catch (Exception e) {
            AdMediatorLogger.getInstance(getContext()).log(e);
        }
    }

    public void destroy() {
        // The listener is detached before destroying so the discarded ad cannot call back into
        // this mediator; currentAd itself stays referenced.
        if (currentAd != null) {
            currentAd.setListener(null);
            currentAd.destroy();
        }

        setListener(null);
    }

    public boolean dispatch() {
        // Pre-increments, so the index moves even when false is returned: with priority [ADMOB,
        // FAN] and index 0, the first call selects FAN and returns true, the second makes the
        // index 2 and returns false. Only reset() brings the index back.
        if (++currentAdIndex >= adPriority.size()) {
            return false;
        }
        setNetworkType(adPriority.get(currentAdIndex));
        return true;
    }

    public abstract T createAd();

    public Context getContext() {
        return weakReference != null ? weakReference.get() : null;
    }

    @SuppressWarnings("unused")
    public T getAd() {
        return currentAd;
    }

    public String getAdPlacementName() {
        return adPlacementName;
    }

    public void setAdPlacementName(String adPlacementName) {
        this.adPlacementName = adPlacementName;
    }

    public List<Network.Type> getAdPriority() {
        return adPriority;
    }

    public String getEventPrefix(boolean isNetworkEvent) {
        // With isNetworkEvent true and network name "admob" the prefix is "admob_" + getType() +
        // "_"; with false it is just getType() + "_". networkType must be set when isNetworkEvent
        // is true.
        return (isNetworkEvent ? networkType.getName() + "_" : "") + getType() + "_";
    }

    public Network.Type getInitNetworkType() {
        return initNetworkType;
    }

    public L getListener() {
        return listener;
    }

    public Network.Type getNetworkType() {
        return networkType;
    }

    public abstract String getType();

    /**
     * @return whether the current ad exists and has finished loading.
     */
    public boolean isAdLoaded() {
        return (currentAd != null && currentAd.isAdLoaded());
    }

    public void load() {
        // Exceptions anywhere in the gating or loading are logged and swallowed, so the listener
        // gets no failure callback for them.
        try {
            //rule:
            //1. ad placement is enabled
            if (!isEnabled) {
                // Placement-level failures go through onAdFailedToLoad(), which resets the network
                // choice rather than dispatching.
                onAdFailedToLoad(currentAd, networkType, "This ad placement is disabled", ERROR_CODE_PLACEMENT_DISABLE);
                return;
            }
            //2. ad priority size != 0
            if (adPriority.size() == 0) {
                onAdFailedToLoad(currentAd, networkType, "Empty ad priority", ERROR_CODE_EMPTY_AD_PRIORITY);
                return;
            }
            //3. click limit period is not active
            if (adMediatorOptions != null && prefUtil != null) {
                LimitOptions limitOptions = adMediatorOptions.getLimitClickOptions();
                if (limitOptions.isEnabled()) {
                    // The stored time is written by onAdClicked() when the click count reaches the
                    // limit; loads fail until the configured period has passed since then, e.g. a
                    // 30-minute period gives 1,800,000 ms.
                    long lastClickLimitedTime = prefUtil.getLastClickLimitedTime();
                    long diff = limitOptions.getTimeUnit().toMillis(limitOptions.getPeriod());
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - lastClickLimitedTime) < diff) {
                        onAdFailedToLoad(currentAd, networkType, "Ad limited", ERROR_CODE_LIMITED);
                        return;
                    }
                }
            }
            //4. start loading if the channel is valid, if not -> dispatch to next network channel
            while (!isValid()) {
                if (!dispatch()) {
                    onAdFailedToLoad(currentAd, networkType, "All ads channel are disabled/failed to load", ERROR_CODE_ALL_FAIL);
                    return;
                }
            }

            // processAd() replaces any previous ad before the new one is loaded; if createAd()
            // returns null nothing is loaded.
            processAd();
            if (currentAd != null)
                currentAd.load();

        } catch (Exception e) {
            AdMediatorLogger.getInstance(getContext()).log(e);
        }
    }

    public void log(String eventName) {
        log(eventName, null, 0);
    }

    public void log(String eventName, String errorMessage, int errorCode) {
        // placement-level failures are logged without the network prefix
        boolean isNetworkEvent = errorCode != ERROR_CODE_ALL_FAIL && errorCode != ERROR_CODE_PLACEMENT_DISABLE
                && errorCode != ERROR_CODE_LIMITED && errorCode != ERROR_CODE_EMPTY_AD_PRIORITY;
        String eventTag = new StringBuilder().append(getEventPrefix(isNetworkEvent))
                .append(adPlacementName).append("_").append(eventName).toString();
        String message;
        // The message is empty for plain events and "errorMessage: <text> - errorCode: <code>" for
        // failures.
        if (errorMessage == null) {
            message = "";
        } else {
            message = "errorMessage: " + errorMessage + " - errorCode: " + errorCode;
        }
        // Logged twice: once as a single tag string, once as separate fields including the ad unit
        // id, which is empty when there is no ad or it has none.
        AdMediatorLogger.getInstance(getContext()).log(eventTag, message);
        String adUnitId = currentAd != null && !TextUtils.isEmpty(currentAd.getOptions().getAdUnitId())
                ? currentAd.getOptions().getAdUnitId() : "";
        AdMediatorLogger.getInstance(getContext()).log(getType(), networkType.getName(), adPlacementName, eventName, adUnitId, message);
    }

    @Override
    public void onAdClicked(T ad) {
        // Counts clicks persistently through prefUtil; with a limit of 3, the third click stores
        // the current time and sets the count back to 0, which makes load() fail with
        // ERROR_CODE_LIMITED for the configured period.
        if (prefUtil != null) {
            if (adMediatorOptions != null && adMediatorOptions.getLimitClickOptions().isEnabled()) {
                int countLimit = adMediatorOptions.getLimitClickOptions().getLimit();
                int count = prefUtil.getCurrentLimitCount();
                count++;
                prefUtil.setCurrentLimitCount(count);

                //limited ad click
                if (count >= countLimit) {
                    prefUtil.setLastClickLimitedTime(System.currentTimeMillis());
                    prefUtil.setCurrentLimitCount(0);
                }
            }
        }
        log(CLICK);
        if (listener != null)
            listener.onAdClicked(this);
    }

    /**
     * Dispatches to the next channel unless the error is a placement-level failure.
     */
    @Override
    public void onAdFailedToLoad(T ad, Network.Type type, String errorMessage, int errorCode) {
        // The listener hears about every failure, including each single network failure before the
        // fallback.
        log(ERROR, errorMessage, errorCode);
        if (listener != null)
            listener.onAdFailedToLoad(this, type, errorMessage, errorCode);

        if (errorCode == ERROR_CODE_ALL_FAIL ||
                errorCode == ERROR_CODE_PLACEMENT_DISABLE ||
                errorCode == ERROR_CODE_LIMITED ||
                errorCode == ERROR_CODE_EMPTY_AD_PRIORITY) {
            reset();
            return;
        }

        // Tries the next priority entry; load() re-runs all gates and skips invalid networks. When
        // none is left, the recursive call with the all-fail code logs, notifies the listener a
        // second time and resets.
        if (dispatch()) {
            load();
        } else {
            onAdFailedToLoad(ad, type, "All ads channel are disabled/failed to load", ERROR_CODE_ALL_FAIL);
        }
    }

    @Override
    public void onAdImpression(T ad) {
        log(IMPRESS);
        if (listener != null)
            listener.onAdImpression(this);
    }

    @Override
    public void onAdLoaded(T ad) {
        log(SUCCESS);
        if (listener != null)
            listener.onAdLoaded(this);
    }

    public void releaseListener() {
        // Unlike destroy(), the current ad is kept alive and only disconnected.
        listener = null;
        if (currentAd != null) currentAd.setListener(null);
    }

    @SuppressWarnings("unused")
    public void reload() {
        // Starts again from the initial network regardless of how far dispatch() had moved.
        reset();
        load();
    }

    public void reset() {
        currentAdIndex = 0;
        setNetworkType(initNetworkType);
    }

    public void setNetworkType(final Network.Type networkType) {
        this.networkType = networkType;
        // A new Network instance is built by reflection on every change, which needs a live
        // context.
        this.network = Network.fromType(getContext(), this.networkType);
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * @return true if the current network type has enabled options registered.
     */
    public boolean isValid() {
        // False for a null network type, a type with no registered options, or options that are
        // disabled.
        return networkType != null && options.containsKey(networkType) && options.get(networkType).isEnabled();
    }

    private void processAd() {
        // Detaching before destroy keeps late callbacks from the old ad out of the mediator.
        if (currentAd != null) {
            currentAd.setListener(null);
            currentAd.destroy();
        }
        // The current networkType and network are already set when createAd() runs.
        currentAd = createAd();
    }

    /**
     * Collects placement settings fluently; each setter returns the builder cast to B so subclass
     * setters chain, and a subclass build() constructs the mediator from these public fields.
     */
    public static abstract class Builder<M extends GenericAdMediator, B extends Builder, L extends GenericAdMediatorListener> {
        public WeakReference<Context>         weakReference;
        public boolean                        isEnabled;
        public LimitOptions                   limitImpOptions;
        public Map<Network.Type, GenericOptions> options;
        public List<Network.Type> adPriority;
        public Network.Type       initNetworkType;
        public String             adPlacementName;
        public L                  listener;

        public Builder() {
            // Only Builder(Context) is usable; the no-argument constructor always throws.
            throw new RuntimeException("Can not create Builder!");
        }

        public Builder(Context context) {
            this.weakReference = new WeakReference<>(context);
            //1. enable
            this.isEnabled = true;
            //2. impression limit disabled
            this.limitImpOptions = LimitOptions.create().enable(false);
            //3. no network options registered yet
            this.options = new HashMap<>();
            //4. default channel priority
            this.adPriority = new ArrayList<Network.Type>() {{
                add(Network.Type.ADMOB);
                add(Network.Type.FAN);
            }};
            //5. set default channel to 1st item
            this.initNetworkType = adPriority.get(0);
            //6. placement
            this.adPlacementName = "";
        }

        public abstract M build();

        public <T extends GenericOptions> B setAdMobOptions(T options) {
            this.options.put(Network.Type.ADMOB, options);
            return ((B) this);
        }

        public B setAdPlacementName(String adPlacementName) {
            this.adPlacementName = adPlacementName;
            return ((B) this);
        }

        public B setAdPriority(String adPriorityStr) {
            // Takes comma-separated, case-insensitive network names; unknown names are logged and
            // skipped. For "fan, AdMob, foo" the priority becomes [FAN, ADMOB] and the initial
            // channel FAN. An empty string, or one with no known names, keeps the earlier priority
            // and channel; the argument must not be null.
            if (!adPriorityStr.isEmpty()) {
                List<Network.Type> list = new LinkedList<>();
                String[]           split      = adPriorityStr.split(",");
                for (String networkName : split) {
                    try {
                        Network.Type type = Network.Type.fromString(networkName.trim());
                        list.add(type);
                    } catch (Exception e) {
                        AdMediatorLogger.getInstance(weakReference.get()).log(e);
                    }
                }
                if (list.size() > 0) {
                    adPriority = list;
                    setChannel(adPriority.get(0));
                }
            }
            return ((B) this);
        }

        public <T extends GenericOptions> B setAppLovinOptions(GenericOptions options) {
            this.options.put(Network.Type.APPLOVIN, options);
            return ((B) this);
        }

        public B setChannel(Network.Type networkType) {
            // Changes only the initial network, not the priority list, so it can point at a type
            // that is not first in adPriority.
            this.initNetworkType = networkType;
            return ((B) this);
        }

        public B setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return ((B) this);
        }

        public <T extends GenericOptions> B setFANOptions(T options) {
            this.options.put(Network.Type.FAN, options);
            return ((B) this);
        }

        public <T extends GenericOptions> B setIronSourceOptions(T options) {
            this.options.put(Network.Type.IRONSOURCE, options);
            return ((B) this);
        }

        public B setLimitImpOptions(LimitOptions limitImpOptions) {
            this.limitImpOptions = limitImpOptions;
            return ((B) this);
        }

        public B setListener(L listener) {
            this.listener = listener;
            return ((B) this);
        }

        public <T extends GenericOptions> B setPangleOptions(GenericOptions options) {
            this.options.put(Network.Type.PANGLE, options);
            return ((B) this);
        }

        public <T extends GenericOptions> B setUnityOptions(T options) {
            this.options.put(Network.Type.UNITY, options);
            return ((B) this);
        }
    }
}
