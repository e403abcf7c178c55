/*
 * Fallback listener that ignores purchase completion, used when none is set.
 */
package unnamed;

public final class NoOpBuyProductListener extends BuyProductListener {

    @Override
    public final void onBuyComplete() {

    }
}
