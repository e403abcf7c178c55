/*
 * Walks the SkuDetails list, calling b() and then a() on each and discarding the results; any
 * exception, including one from a null list, is printed and ends the loop at that point.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsConsumer extends SkuDetailsCallback
{
    @Override
    public final void onSkuDetailsResult(final List<SkuDetails> list) {
        try {
            for (final SkuDetails skuDetails : list) {
                skuDetails.b();
                skuDetails.a();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
