/*
 * Billing flow variant whose SKU type is always "inapp".
 */
package unnamed;

public final class InAppSkuType extends BillingFlowManager {
    public static InAppSkuType instance;

    @Override
    public final String getSkuType() {
        return "inapp";
    }
}
