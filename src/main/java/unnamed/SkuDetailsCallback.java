package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Receives the product details that BillingFlowManager.loadSkuDetails finds.
 */
public interface SkuDetailsCallback {

    void onSkuDetails(List<SkuDetails> skuDetailsList);
}
