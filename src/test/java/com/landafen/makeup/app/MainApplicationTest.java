package com.landafen.makeup.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landafen.core.MteApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import unnamed.InAppListener;
import unnamed.InAppSkuType;
import unnamed.PreferenceUtils;
import unnamed.PurchasePrefs;
import unnamed.SubscriptionBilling;
import unnamed.SubscriptionListener;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Before
    public void freshPreferences() {
        // The singleton outlives each test's application; let it bind to this one.
        PurchasePrefs.instance = null;
    }

    /** The app start sets up core, both billing clients with their products, and the first app open ad request. */
    @Test
    public void startSetsUpCoreBillingAndAppOpenAd() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.instance2);
        assertSame(app, MteApplication.getInstance().getContext());
        assertEquals(Collections.singletonList("one_time_purchase"), InAppSkuType.instance.skuList);
        assertTrue(InAppSkuType.instance.connectionListener instanceof InAppListener);
        assertEquals(Arrays.asList("subs_1_month", "subs_1_year"), SubscriptionBilling.instance.skuList);
        assertTrue(SubscriptionBilling.instance.connectionListener instanceof SubscriptionListener);
        assertTrue(app.appOpenAdManager.isLoading);
        shadowOf(Looper.getMainLooper()).idle();
        // No ad fills here: the request ends and no ad is held.
        assertFalse(app.appOpenAdManager.isLoading);
        assertFalse(app.appOpenAdManager.isAdAvailable());
    }

    /** Without a purchase known to billing, the subscription check leaves the app unpaid and the watermark on. */
    @Test
    public void subscriptionCheckWithoutPurchasesKeepsTheAppUnpaid() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        PurchasePrefs.getInstance(app).setPurchased(true);
        PreferenceUtils.putBoolean("SETTING_SHOW_WATER", false);
        SubscriptionBilling.instance.connectionListener.onConnected();
        assertFalse(PurchasePrefs.getInstance(app).isPurchased());
        assertTrue(PreferenceUtils.getBoolean("SETTING_SHOW_WATER", false));
        assertFalse(SubscriptionBilling.instance.isPurchased(app, "subs_1_month"));
    }

    /** A stored one-time purchase counts as premium when subscription billing connects. */
    @Test
    public void storedOneTimePurchaseCountsAsPremium() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        PurchasePrefs.getInstance(app).prefs.edit().putBoolean("is_one_time_purchased", true).apply();
        SubscriptionBilling.instance.connectionListener.onConnected();
        assertTrue(PurchasePrefs.getInstance(app).isPurchased());
        assertFalse(PreferenceUtils.getBoolean("SETTING_SHOW_WATER", true));
        assertNull(app.appOpenAdManager.ad);
    }
}
