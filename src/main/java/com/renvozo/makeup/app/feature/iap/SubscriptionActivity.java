package com.renvozo.makeup.app.feature.iap;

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

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.makeup.app.feature.MakeupCameraPref;
import com.renvozo.makeup.app.feature.PolicyViewWeb;
import com.renvozo.makeup.app.feature.util.AppPref;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.PremiumBilling;
import unnamed.SubscriptionBilling;
import unnamed.PurchaseListener;
import unnamed.SkuDetailsListener;
import unnamed.ToastUtils;

public class SubscriptionActivity extends BaseActivity {
    public static final String SUBS_1_MONTH = "subs_1_month";
    public static final String SUBS_1_YEAR = "subs_1_year";
    public static final String ONE_TIME_PURCHASE = "one_time_purchase";

    @BindView(R.id.tv_price_1_month) public TextView tvPrice1Month;
    @BindView(R.id.tv_price_1_year) public TextView tvPrice1Year;
    @BindView(R.id.tv_price_one_time_purchase) public TextView tvPriceOneTimePurchase;
    @BindView(R.id.tv_policy) public TextView tvPolicy;

    private AppPref appPref;

    private SubscriptionBilling subscription;
    private PremiumBilling premium;

    public SubscriptionActivity() {
        subscription = SubscriptionBilling.getInstance();
        if (PremiumBilling.instance == null) {
            throw new NullPointerException("Please initialize Premium in Application before using");
        }
        PremiumBilling.instance.initialize();
        premium = PremiumBilling.instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        appPref = AppPref.get(this);

        queryInfoProduct();
        subscription.buyListener = initBuyProductListener();

        queryPremiumInfoProduct();
        premium.buyListener = initPremiumBuyProductListener();


        String policy = getString(R.string.subs_policy);
        tvPolicy.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(policy, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(policy));
    }

    private PurchaseListener initBuyProductListener() {
        return new PurchaseListener() {
            @Override
            public void onBuySuccess(List<Purchase> purchases) {
                appPref.setIsPurchase(true);
                MakeupCameraPref.setSettingShowWater(false);
                ToastUtils.show(getString(R.string.restore_message_success));
                finish();
            }
        };
    }
    private PurchaseListener initPremiumBuyProductListener() {
        return new PurchaseListener() {
            @Override
            public void onBuySuccess(List<Purchase> purchases) {
                appPref.setIsPurchase(true);
                MakeupCameraPref.setSettingShowWater(false);
                ToastUtils.show(getString(R.string.restore_message_success));
                finish();
            }
        };
    }

    private void queryInfoProduct() {
        subscription.querySkuDetails(new SkuDetailsListener() {
            @Override
            public void onSuccess(List<SkuDetails> skuDetails) {
                try {
                    for (SkuDetails details : skuDetails) {
                        String sku = details.a();
                        String price = details.b.optString("price");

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
        premium.querySkuDetails(new SkuDetailsListener() {
            @Override
            public void onSuccess(List<SkuDetails> skuDetails) {
                if(skuDetails == null) return;

                for (SkuDetails details : skuDetails) {
                    String sku = details.a();
                    String price = details.b.optString("price");

                    if (ONE_TIME_PURCHASE.equals(sku)) {
                        if (tvPriceOneTimePurchase != null) {
                            tvPriceOneTimePurchase.setText(price);
                        }
                    }
                }
            }
        });
    }

    private void queryPurchase() {
        subscription.querySkuDetails(new SkuDetailsListener() {
            @Override
            public void onSuccess(List<SkuDetails> skuDetails) {
                boolean purchase = false;
                for (SkuDetails details : skuDetails) {
                    if (SubscriptionBilling.getInstance().restorePurchase(SubscriptionActivity.this, details.a())) {
                        purchase = true;
                        break;
                    }
                }
                Toast.makeText(SubscriptionActivity.this, purchase ? R.string.restore_message_success : R.string.restore_message_fail, Toast.LENGTH_SHORT).show();
                appPref.setIsPurchase(purchase);
                if (purchase) {
                    MakeupCameraPref.setSettingShowWater(false);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.layout_subs_1_month, R.id.layout_subs_1_year,
            R.id.layout_one_time_purchase, R.id.iv_restore, R.id.tv_restore, R.id.btn_policy, R.id.btn_terms})
    public void onViewClicked(View view) {
        String event;

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.layout_subs_1_month:
                subscription.purchase(this, SUBS_1_MONTH);

                event = "SUBS_1_MONTH_CLICK";
                break;
            case R.id.layout_subs_1_year:
                subscription.purchase(this, SUBS_1_YEAR);

                event = "SUBS_1_YEAR_CLICK";
                break;
            case R.id.layout_one_time_purchase:
                premium.purchase(this, ONE_TIME_PURCHASE);

                event = "ONE_TIME_PURCHASE_CLICK";
                break;
            case R.id.iv_restore:
            case R.id.tv_restore:
                queryPurchase();

                event = "RESTORE_PURCHASE_CLICK";
                break;
            case R.id.btn_policy:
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

        FirebaseAnalytics.getInstance(this).logEvent(event, new Bundle());
    }

}
