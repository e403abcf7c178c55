package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Once in-app billing is connected, records a one-time purchase. The check runs 100 ms later on
 * the main thread rather than inside the billing callback.
 */
public final class InAppListener extends BaseParser {
    public final Context context;

    public InAppListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onConnected() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (InAppSkuType.instance.isPurchased(context, "one_time_purchase")) {
                    PurchasePrefs.getInstance(context).prefs.edit().putBoolean("is_one_time_purchased", true).apply();
                }
            }
        }, 100);
    }
}
