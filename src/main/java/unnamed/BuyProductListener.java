package unnamed;

/**
 * Told when a purchase flow ends with purchases (BillingFlowManager.buyListener).
 */
public abstract class BuyProductListener {

    public abstract void onBuyComplete();
}
