/*
 * Connects the layout's views to SaveAndShareActivity's fields and forwards each clickable view's
 * click to the matching handler method. The main constructor looks up every required view, casts
 * the four field views to their declared types, and sets a listener on seven clickable views. The
 * one-argument constructor uses the window's decor view as the root. unbind reverses this by
 * detaching the listeners and nulling both the activity's fields and its own view references, and
 * it may run only once.
 */
package com.renvozo.makeupsenior.saveshare;

import ad.mediator.nativead.NativeAdMediatorView;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class SaveAndShareActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; it is null afterwards, which is how a repeated unbind is detected.
     */
    private SaveAndShareActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View ivBackView;
    private View ivHomeView;
    private View layoutCompareView;
    private View layoutNextView;
    private View layoutSelfieView;
    private View ivShareMoreView;
    private View btnRateView;

    public SaveAndShareActivity_ViewBinding(SaveAndShareActivity target, View view) {
        this.target = target;

        // Each lookup passes the id together with a description of the target field or method, and
        // the view it finds is cast to the field's declared type.
        target.ivImageSave = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.iv_image_save, "field 'ivImageSave'"), R.id.iv_image_save, "field 'ivImageSave'", AppCompatImageView.class);
        target.adMediatorView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.native_ad_view, "field 'adMediatorView'"), R.id.native_ad_view, "field 'adMediatorView'", NativeAdMediatorView.class);
        target.tvCancel = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvTitleRate = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_title_rate, "field 'tvTitleRate'"), R.id.tv_title_rate, "field 'tvTitleRate'", TextView.class);
        ivBackView = ViewFinder.findRequiredView(view, R.id.iv_back, "method 'onIvBackClicked'");
        // Each listener captures the constructor's target parameter; unbind removes the listeners
        // so that clicks stop reaching the activity.
        ivBackView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
        ivHomeView = ViewFinder.findRequiredView(view, R.id.iv_home, "method 'onIvHomeClicked'");
        ivHomeView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvHomeClicked();
            }
        });
        layoutCompareView = ViewFinder.findRequiredView(view, R.id.layout_compare, "method 'onLayoutCompareClicked'");
        layoutCompareView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutCompareClicked();
            }
        });
        layoutNextView = ViewFinder.findRequiredView(view, R.id.layout_next, "method 'onLayoutNextClicked'");
        layoutNextView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutNextClicked();
            }
        });
        layoutSelfieView = ViewFinder.findRequiredView(view, R.id.layout_selfie, "method 'onLayoutEditMoreClicked'");
        layoutSelfieView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutEditMoreClicked();
            }
        });
        ivShareMoreView = ViewFinder.findRequiredView(view, R.id.iv_share_more, "method 'onIvShareMoreClicked'");
        ivShareMoreView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvShareMoreClicked();
            }
        });
        btnRateView = ViewFinder.findRequiredView(view, R.id.btn_rate, "method 'onRateClicked'");
        btnRateView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onRateClicked();
            }
        });
    }

    public SaveAndShareActivity_ViewBinding(SaveAndShareActivity saveAndShareActivity) {
        // Binds against the activity's whole window by using its decor view as the root.
        this(saveAndShareActivity, saveAndShareActivity.getWindow().getDecorView());
    }

    public void unbind() {
        SaveAndShareActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivImageSave = null;
            target.adMediatorView = null;
            target.tvCancel = null;
            target.tvTitleRate = null;
            // Each listener is removed before its view reference is dropped.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            ivHomeView.setOnClickListener(null);
            ivHomeView = null;
            layoutCompareView.setOnClickListener(null);
            layoutCompareView = null;
            layoutNextView.setOnClickListener(null);
            layoutNextView = null;
            layoutSelfieView.setOnClickListener(null);
            layoutSelfieView = null;
            ivShareMoreView.setOnClickListener(null);
            ivShareMoreView = null;
            btnRateView.setOnClickListener(null);
            btnRateView = null;
        }
    }
}
