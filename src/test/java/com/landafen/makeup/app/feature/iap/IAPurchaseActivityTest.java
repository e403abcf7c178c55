/*
 * Robolectric tests of the purchase screen, driving it through the billing singleton's callbacks
 * and reading the outcome from the purchase preferences and the screen's finishing state. The
 * purchase tests clear PurchasePrefs.instance first, so the holder is rebuilt on the current
 * test's application and not one left by an earlier test.
 */
package com.landafen.makeup.app.feature.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.landafen.makeup.app.feature.PolicyViewWeb;
import com.landafen.beautymakeup.selfiecamera.R;

import static com.landafen.makeup.app.Clicks.click;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.PreferenceUtils;
import unnamed.PurchasePrefs;
import unnamed.SubscriptionBilling;

@RunWith(RobolectricTestRunner.class)
public class IAPurchaseActivityTest {

    /** With no Play billing service, no product is listed and a purchase tap starts no flow: the app stays unpaid. */
    @Test
    public void purchaseWithoutBillingServiceLeavesTheAppUnpaid() {
        PurchasePrefs.instance = null;
        IAPurchaseActivity activity = Robolectric.buildActivity(IAPurchaseActivity.class).setup().get();
        // No billing service answers under Robolectric, so no product details arrive and the
        // monthly price text stays empty.
        assertEquals("", activity.tvPrice1Month.getText().toString());
        click(activity.findViewById(R.id.layout_subs_1_month));
        click(activity.findViewById(R.id.layout_one_time_purchase));
        // Neither tap may start an activity, since no product was loaded to begin a flow with.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(PurchasePrefs.getInstance(activity).isPurchased());
    }

    /** Billing reporting a finished purchase makes the user premium, turns the watermark off and closes the screen; a cancel changes nothing. */
    @Test
    public void finishedPurchaseMakesPremium() throws Exception {
        PurchasePrefs.instance = null;
        IAPurchaseActivity activity = Robolectric.buildActivity(IAPurchaseActivity.class).setup().get();
        // A purchase for the monthly product, built from its JSON form and marked acknowledged.
        Purchase purchase = new Purchase("{\"productId\":\"subs_1_month\",\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"t\"}", "");
        // A user cancel arrives with no purchase list and must leave both the paid flag and the
        // screen unchanged.
        SubscriptionBilling.instance.callbacks.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        assertFalse(PurchasePrefs.getInstance(activity).isPurchased());
        assertFalse(activity.isFinishing());

        // An OK result carrying the purchase marks the app paid, switches the watermark preference
        // off and finishes the screen.
        SubscriptionBilling.instance.callbacks.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        assertTrue(PurchasePrefs.getInstance(activity).isPurchased());
        assertFalse(PreferenceUtils.getBoolean("SETTING_SHOW_WATER", true));
        assertTrue(activity.isFinishing());
    }

    /** The policy link opens the privacy page. */
    @Test
    public void policyLinkOpensPrivacyPage() {
        IAPurchaseActivity activity = Robolectric.buildActivity(IAPurchaseActivity.class).setup().get();
        // The policy button starts PolicyViewWeb with the pol_tos extra set to pol; the about
        // screen's terms row uses the same extra with tos.
        click(activity.findViewById(R.id.btn_policy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyViewWeb.class.getName(), next.getComponent().getClassName());
        assertEquals("pol", next.getStringExtra("pol_tos"));
    }
}
