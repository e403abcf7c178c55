package com.landafen.makeup.app.feature.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.landafen.makeup.app.feature.PolicyViewWeb;
import com.landafen.beautymakeup.selfiecamera.R;

import static com.landafen.makeup.app.Clicks.click;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PurchasePrefs;

@RunWith(RobolectricTestRunner.class)
public class IAPurchaseActivityTest {

    /** With no Play billing service, no product is listed and a purchase tap starts no flow: the app stays unpaid. */
    @Test
    public void purchaseWithoutBillingServiceLeavesTheAppUnpaid() {
        PurchasePrefs.instance = null;
        IAPurchaseActivity activity = Robolectric.buildActivity(IAPurchaseActivity.class).setup().get();
        assertEquals("", activity.tvPrice1Month.getText().toString());
        click(activity.findViewById(R.id.layout_subs_1_month));
        click(activity.findViewById(R.id.layout_one_time_purchase));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(PurchasePrefs.getInstance(activity).isPurchased());
    }

    /** The policy link opens the privacy page. */
    @Test
    public void policyLinkOpensPrivacyPage() {
        IAPurchaseActivity activity = Robolectric.buildActivity(IAPurchaseActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_policy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyViewWeb.class.getName(), next.getComponent().getClassName());
        assertEquals("pol", next.getStringExtra("pol_tos"));
    }
}
