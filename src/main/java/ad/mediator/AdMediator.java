/*
 * Keeps one process-wide set of mediator options and, when they ask for it, starts the AdMob SDK
 * with the configured test device ids.
 */
package ad.mediator;

import ad.mediator.channel.admob.AdMobConfiguration;
import ad.mediator.options.AdMediatorOptions;

import android.content.Context;

/**
 * Holds the app-wide options and starts the SDKs that they name.
 */
public final class AdMediator {
    /**
     * Null until initialize runs, so getInstance returns null before then; each further initialize
     * call swaps in a new instance and its options.
     */
    private static AdMediator instance;
    private final AdMediatorOptions options;

    private AdMediator(AdMediatorOptions options) {
        this.options = options;
    }

    public static void initialize(Context context, AdMediatorOptions options) {
        instance = new AdMediator(options);
        if (options.isInitGad()) {
            AdMobConfiguration.initSdk(context, options.getGadTestIds());
        }
    }

    public static AdMediator getInstance() {
        return instance;
    }

    public AdMediatorOptions getOptions() {
        return options;
    }
}
