/*
 * Connects IAPurchaseActivity's views to its fields and its click handler. The constructor finds
 * four TextViews and stores them in the activity's fields, then gives eight views a listener that
 * forwards to one onViewClicked method; unbind() reverses both steps. The one-argument constructor
 * searches the window's decor view, so the activity's layout has to be inflated before binding.
 * Because every click reaches the same method, that method has to tell the views apart by their
 * id.
 */
package com.landafen.makeup.app.feature.iap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IAPurchaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); the null check there makes any second unbind() throw.
     */
    private IAPurchaseActivity target;

    /**
     * These eight fields keep the clickable views only so unbind() can detach their listeners
     * later; the activity itself never receives them.
     */
    private View ivBack;
    private View layoutSubs1Month;
    private View layoutSubs1Year;
    private View layoutOneTimePurchase;
    private View ivRestore;
    private View tvRestore;
    private View btnPolicy;
    private View btnTerms;

    public IAPurchaseActivity_ViewBinding(IAPurchaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IAPurchaseActivity_ViewBinding(final IAPurchaseActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not a TextView. The quoted text names the field in that error.
        target.tvPrice1Month = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_1_month, "field 'tvPrice1Month'"), R.id.tv_price_1_month, "field 'tvPrice1Month'", TextView.class);
        target.tvPrice1Year = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_1_year, "field 'tvPrice1Year'"), R.id.tv_price_1_year, "field 'tvPrice1Year'", TextView.class);
        target.tvPriceOneTimePurchase = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_one_time_purchase, "field 'tvPriceOneTimePurchase'"), R.id.tv_price_one_time_purchase, "field 'tvPriceOneTimePurchase'", TextView.class);
        target.tvPolicy = Utils.castView(Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy'"), R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        // Each clickable view gets ButterKnife's debouncing listener, so a rapid burst of taps
        // does not reach onViewClicked many times over. The anonymous listener uses the final
        // constructor parameter target, not this.target.
        ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        layoutSubs1Month = Utils.findRequiredView(source, R.id.layout_subs_1_month, "method 'onViewClicked'");
        layoutSubs1Month.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        layoutSubs1Year = Utils.findRequiredView(source, R.id.layout_subs_1_year, "method 'onViewClicked'");
        layoutSubs1Year.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        layoutOneTimePurchase = Utils.findRequiredView(source, R.id.layout_one_time_purchase, "method 'onViewClicked'");
        layoutOneTimePurchase.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ivRestore = Utils.findRequiredView(source, R.id.iv_restore, "method 'onViewClicked'");
        ivRestore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The restore icon and the restore text both forward to the same method, so any difference
        // in behaviour between them has to come from checking their ids there.
        tvRestore = Utils.findRequiredView(source, R.id.tv_restore, "method 'onViewClicked'");
        tvRestore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnPolicy = Utils.findRequiredView(source, R.id.btn_policy, "method 'onViewClicked'");
        btnPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnTerms = Utils.findRequiredView(source, R.id.btn_terms, "method 'onViewClicked'");
        btnTerms.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IAPurchaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call stops at the guard above.
        this.target = null;

        // Nulls the activity's view fields so it keeps no views after unbinding; code that reads
        // them afterwards gets null.
        target.tvPrice1Month = null;
        target.tvPrice1Year = null;
        target.tvPriceOneTimePurchase = null;
        target.tvPolicy = null;

        // Removing each listener drops the view's hold on the anonymous listener and, through it,
        // on the activity.
        ivBack.setOnClickListener(null);
        ivBack = null;
        layoutSubs1Month.setOnClickListener(null);
        layoutSubs1Month = null;
        layoutSubs1Year.setOnClickListener(null);
        layoutSubs1Year = null;
        layoutOneTimePurchase.setOnClickListener(null);
        layoutOneTimePurchase = null;
        ivRestore.setOnClickListener(null);
        ivRestore = null;
        tvRestore.setOnClickListener(null);
        tvRestore = null;
        btnPolicy.setOnClickListener(null);
        btnPolicy = null;
        btnTerms.setOnClickListener(null);
        btnTerms = null;
    }
}
