package ad.mediator.channel.admob;

import ad.mediator.options.GenericNativeManagerOptions;

/**
 * NativeManager Options.
 * Property setters are chained.
 *
 */

public class AdMobNativeManagerOptions extends GenericNativeManagerOptions<AdMobNativeManagerOptions> {
    /**
     * Both native kinds are allowed by default; turning one off changes only its flag.
     */
    private boolean isEnabledAppInstall = true;
    private boolean isEnabledContent    = true;

    /**
     * Create an instance of the native options to use.
     * @return Instance of the options to use for the native ad.
     */
    public static AdMobNativeManagerOptions create() {
        // Each call returns a fresh options object with both kinds enabled.
        return new AdMobNativeManagerOptions();
    }

    /**
     * @return True if App Install is enabled, false otherwise.
     */
    public boolean isEnabledAppInstall() {
        return isEnabledAppInstall;
    }

    /**
     * @return True if Content is enabled, false otherwise.
     */
    public boolean isEnabledContent() {
        return isEnabledContent;
    }

    /**
     * Allow or not allow this native type to load.
     *
     * @param isEnabledAppInstall True to allow App Install to load, false otherwise.
     * @return Instance of the options to use for the native manager.
     */
    public AdMobNativeManagerOptions setEnabledAppInstall(boolean isEnabledAppInstall) {
        // Returns this so setters chain, e.g.
        // create().setEnabledAppInstall(false).setEnabledContent(true).
        this.isEnabledAppInstall = isEnabledAppInstall;

        return this;
    }

    /**
     * Allow or not allow this native type to load.
     *
     * @param isEnabledContent True to allow Content to load, false otherwise.
     * @return Instance of the options to use for the native manager.
     */
    public AdMobNativeManagerOptions setEnabledContent(boolean isEnabledContent) {
        // Returns this so it can be chained with the other setter.
        this.isEnabledContent = isEnabledContent;

        return this;
    }
}
