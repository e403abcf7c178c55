package ad.mediator.channel.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

/**
 * Configuration for AdMob SDK
 *
 */

public class AdMobConfiguration {
    /**
     * Initializes the AdMob Mobile Ads SDK.
     *
     * @param context        Any Non-null context.
     * @param testDeviceList List of test device identifiers.
     */
    public static void initSdk(Context context, List<String> testDeviceList) {
        // The completion callback is empty, so callers are not told when initialization finishes.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device list applies to ad requests made after this call.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceList)
                .build());
    }
}
