package unnamed;

/**
 * Play Billing SKU type for subscriptions.
 */
public final class SubscriptionBilling extends BillingFlowManager {
    public static SubscriptionBilling instance;

    @Override
    public final String getSkuType() {
        return "subs";
    }
}
