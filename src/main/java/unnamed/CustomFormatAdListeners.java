package unnamed;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * This class groups together listeners that have been associated with a given instance of CustomFormatAd.
 */
public final class CustomFormatAdListeners {
    /**
     * The constructor does not set this, so it stays null until assigned; the two listeners are
     * fixed at construction.
     */
    public CustomFormatAdHolder customFormatAd;
    public final NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
    public final NativeCustomFormatAd.OnCustomClickListener clickListener;

    public CustomFormatAdListeners(NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                            NativeCustomFormatAd.OnCustomClickListener clickListener) {
        this.loadedListener = loadedListener;
        this.clickListener = clickListener;
    }
}
