package unnamed;

import android.content.Context;

/**
 * Once subscription billing is connected, decides the purchase flag and the watermark: a stored
 * one-time purchase or either subscription counts as purchased.
 */
public final class SubscriptionListener extends BaseParser {
    public final Context context;

    public SubscriptionListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onConnected() {
        PurchasePrefs prefs = PurchasePrefs.getInstance(context);
        boolean purchased = prefs.prefs.getBoolean("is_one_time_purchased", false)
                || SubscriptionBilling.instance.isPurchased(context, "subs_1_month")
                || SubscriptionBilling.instance.isPurchased(context, "subs_1_year");
        prefs.setPurchased(purchased);
        PreferenceUtils.putBoolean("SETTING_SHOW_WATER", !purchased);
    }
}
