/*
 * Runs the purchase screen. On creation it asks the subscription billing and the one-time purchase
 * billing for their product details and writes the prices into the matching views, and it installs
 * listeners that, on a completed purchase, mark the user as purchased, set SETTING_SHOW_WATER to
 * false, show a toast and close the screen. Taps start a billing flow, a restore check or a policy
 * page, and each tap is logged as an analytics event.
 */
package com.landafen.makeup.app.feature.iap;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.landafen.makeup.app.feature.PolicyViewWeb;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BuyProductListener;
import unnamed.InAppSkuType;
import unnamed.PreferenceUtils;
import unnamed.PurchasePrefs;
import unnamed.SkuDetailsCallback;
import unnamed.SubscriptionBilling;

public class IAPurchaseActivity extends BaseActivity {
    /**
     * Product ids, matched against each SkuDetails' sku to pick the view that shows its price, and
     * passed to launchBillingFlow.
     */
    public static final String SUBS_1_MONTH = "subs_1_month";
    public static final String SUBS_1_YEAR = "subs_1_year";
    public static final String ONE_TIME_PURCHASE = "one_time_purchase";

    @BindView(R.id.tv_price_1_month) public TextView tvPrice1Month;
    @BindView(R.id.tv_price_1_year) public TextView tvPrice1Year;
    @BindView(R.id.tv_price_one_time_purchase) public TextView tvPriceOneTimePurchase;
    @BindView(R.id.tv_policy) public TextView tvPolicy;

    private PurchasePrefs appPref;

    private SubscriptionBilling subscription;
    private InAppSkuType premium;

    /**
     * Both billing objects are shared singletons read when the system builds the Activity; without
     * an InAppSkuType instance the constructor throws and the screen can't open.
     */
    public IAPurchaseActivity() {
        subscription = SubscriptionBilling.instance;
        if (InAppSkuType.instance == null) {
            throw new NullPointerException("Please initialize Premium in Application before using");
        }
        premium = InAppSkuType.instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        // appPref is set before the listeners that write to it are installed.
        appPref = PurchasePrefs.getInstance(this);

        queryInfoProduct();
        // Assigning buyListener replaces the listener that the shared billing object held before,
        // so completions now come to this screen.
        subscription.buyListener = initBuyProductListener();

        queryPremiumInfoProduct();
        premium.buyListener = initPremiumBuyProductListener();


        String policy = getString(R.string.subs_policy);
        // Html.fromHtml with a mode flag exists from Android N (API 24); older versions use the
        // one-argument form.
        tvPolicy.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(policy, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(policy));
    }

    private BuyProductListener initBuyProductListener() {
        return new BuyProductListener() {
            @Override
            public void onBuyComplete() {
                appPref.setPurchased(true);
                PreferenceUtils.putBoolean("SETTING_SHOW_WATER", false);
                Toast.makeText(IAPurchaseActivity.this, R.string.restore_message_success, Toast.LENGTH_SHORT).show();
                finish();
            }
        };
    }
    private BuyProductListener initPremiumBuyProductListener() {
        return new BuyProductListener() {
            @Override
            public void onBuyComplete() {
                // Takes the same steps as the subscription listener, for the one-time purchase.
                appPref.setPurchased(true);
                PreferenceUtils.putBoolean("SETTING_SHOW_WATER", false);
                Toast.makeText(IAPurchaseActivity.this, R.string.restore_message_success, Toast.LENGTH_SHORT).show();
                finish();
            }
        };
    }

    private void queryInfoProduct() {
        subscription.loadSkuDetails(new SkuDetailsCallback() {
            @Override
            public void onSkuDetails(List<SkuDetails> skuDetails) {
                // The catch also covers a null list, which throws at the loop, and a null sku,
                // which throws in the string switch.
                try {
                    for (SkuDetails details : skuDetails) {
                        String sku = details.getSku();
                        String price = details.getPrice();

                        // Skus other than the two subscription ids are skipped.
                        switch (sku) {
                            case SUBS_1_MONTH:
                                if (tvPrice1Month != null) {
                                    tvPrice1Month.setText(price);
                                }
                                break;
                            case SUBS_1_YEAR:
                                if (tvPrice1Year != null) {
                                    tvPrice1Year.setText(price);
                                }
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void queryPremiumInfoProduct() {
        premium.loadSkuDetails(new SkuDetailsCallback() {
            @Override
            public void onSkuDetails(List<SkuDetails> skuDetails) {
                // Unlike the subscription query, nulls are checked by hand here: a null list
                // returns early, and ONE_TIME_PURCHASE.equals accepts a null sku.
                if(skuDetails == null) return;

                for (SkuDetails details : skuDetails) {
                    String sku = details.getSku();
                    String price = details.getPrice();

                    if (ONE_TIME_PURCHASE.equals(sku)) {
                        if (tvPriceOneTimePurchase != null) {
                            tvPriceOneTimePurchase.setText(price);
                        }
                    }
                }
            }
        });
    }

    /**
     * Restores by asking the subscription billing for its products and testing each sku with
     * isPurchased, stopping at the first one owned; only subscription skus are tested. E.g. with
     * subs_1_month not owned and subs_1_year owned, the loop stops at the year plan, the success
     * toast shows, the flag is saved as true and the screen closes.
     */
    private void queryPurchase() {
        subscription.loadSkuDetails(new SkuDetailsCallback() {
            @Override
            public void onSkuDetails(List<SkuDetails> skuDetails) {
                boolean purchase = false;
                for (SkuDetails details : skuDetails) {
                    if (SubscriptionBilling.instance.isPurchased(IAPurchaseActivity.this, details.getSku())) {
                        purchase = true;
                        break;
                    }
                }
                Toast.makeText(IAPurchaseActivity.this, purchase ? R.string.restore_message_success : R.string.restore_message_fail, Toast.LENGTH_SHORT).show();
                // Saved either way, so a restore that finds nothing stores false.
                appPref.setPurchased(purchase);
                if (purchase) {
                    PreferenceUtils.putBoolean("SETTING_SHOW_WATER", false);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.layout_subs_1_month, R.id.layout_subs_1_year,
            R.id.layout_one_time_purchase, R.id.iv_restore, R.id.tv_restore, R.id.btn_policy, R.id.btn_terms})
    public void onViewClicked(View view) {
        // Each branch that falls through to the analytics call sets this; back and unknown ids
        // return without logging.
        String event;

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.layout_subs_1_month:
                subscription.launchBillingFlow(this, SUBS_1_MONTH);

                event = "SUBS_1_MONTH_CLICK";
                break;
            case R.id.layout_subs_1_year:
                subscription.launchBillingFlow(this, SUBS_1_YEAR);

                event = "SUBS_1_YEAR_CLICK";
                break;
            case R.id.layout_one_time_purchase:
                premium.launchBillingFlow(this, ONE_TIME_PURCHASE);

                event = "ONE_TIME_PURCHASE_CLICK";
                break;
            // The restore icon and its label share one action.
            case R.id.iv_restore:
            case R.id.tv_restore:
                queryPurchase();

                event = "RESTORE_PURCHASE_CLICK";
                break;
            case R.id.btn_policy:
                // Only the pol_tos extra, pol here and tos for the terms, tells these two taps
                // apart.
                startActivity(new Intent(this, PolicyViewWeb.class).putExtra("pol_tos", "pol"));

                event = "PRIVACY_POLICY_CLICK";
                break;
            case R.id.btn_terms:
                startActivity(new Intent(this, PolicyViewWeb.class).putExtra("pol_tos", "tos"));

                event = "TERMS_OF_SERVICE_CLICK";
                break;
            default:
                return;
        }

        // Only the event name is logged, since the Bundle carries no parameters.
        FirebaseAnalytics.getInstance(this).logEvent(event, new Bundle());
    }

}
