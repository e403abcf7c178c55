/*
 * Wires the main screen's views into a MainActivity and routes their clicks to its handler
 * methods, then undoes that wiring. The constructor looks up each view under the given root view.
 * It casts the views the activity keeps as fields. It also stores every clickable view in a field
 * of its own so unbind can detach its listener later. unbind clears the activity's fields and all
 * listeners, and a second call throws instead of running again.
 */
package com.renvozo.makeup.app.feature;

import ad.mediator.nativead.NativeAdMediatorView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, and a null value is how a repeated unbind is
     * detected.
     */
    private MainActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener without searching the
     * hierarchy again.
     */
    private View layoutPremiumClickView;
    private View ivPremiumClickView;
    private View ivSettingsClickView;
    private View ivBannerSpecialClickView;
    private View ivBannerStickerClickView;
    private View layoutCameraClickView;
    private View layoutPhotoMakeupClickView;
    private View layoutStudioClickView;
    private View layoutStoreClickView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Description strings name the field or method the view is for and are passed along with
        // the id to the lookup and cast helpers.
        target.layoutItems = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.items_matterial, "field 'layoutItems'"), R.id.items_matterial, "field 'layoutItems'", LinearLayout.class);
        target.adMediatorView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.native_ad_view, "field 'adMediatorView'"), R.id.native_ad_view, "field 'adMediatorView'", NativeAdMediatorView.class);
        // The premium layout is both a field and a click source, so it is looked up once and the
        // same view is cast into the field and given the listener.
        View premiumView = ViewFinder.findRequiredView(source, R.id.layout_premium, "field 'layoutPremium' and method 'onLayoutPremiumClicked'");
        target.layoutPremium = ViewFinder.castView(premiumView, R.id.layout_premium, "field 'layoutPremium'", ViewGroup.class);
        layoutPremiumClickView = premiumView;
        // The listener calls through the constructor's target parameter, not this.target, so it
        // keeps working until unbind removes it.
        premiumView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutPremiumClicked();
            }
        });
        View ivPremiumView = ViewFinder.findRequiredView(source, R.id.iv_premium, "field 'ivPremium' and method 'onIvPremiumClicked'");
        target.ivPremium = ViewFinder.castView(ivPremiumView, R.id.iv_premium, "field 'ivPremium'", ImageView.class);
        ivPremiumClickView = ivPremiumView;
        ivPremiumView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvPremiumClicked();
            }
        });
        target.ivVip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'"), R.id.iv_vip, "field 'ivVip'", ImageView.class);
        // The settings icon is only a click source; no activity field holds it, so no cast is
        // done.
        ivSettingsClickView = ViewFinder.findRequiredView(source, R.id.iv_settings, "method 'onIvSettingsClicked'");
        ivSettingsClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvSettingsClicked();
            }
        });
        ivBannerSpecialClickView = ViewFinder.findRequiredView(source, R.id.iv_banner_special, "method 'onLayoutSpecialClicked'");
        ivBannerSpecialClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutSpecialClicked();
            }
        });
        ivBannerStickerClickView = ViewFinder.findRequiredView(source, R.id.iv_banner_sticker, "method 'onLayoutStickerClicked'");
        ivBannerStickerClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutStickerClicked();
            }
        });
        layoutCameraClickView = ViewFinder.findRequiredView(source, R.id.layout_camera, "method 'onLayoutCameraClicked'");
        layoutCameraClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutCameraClicked();
            }
        });
        layoutPhotoMakeupClickView = ViewFinder.findRequiredView(source, R.id.layout_photo_makeup, "method 'onLayoutTouchUpClicked'");
        layoutPhotoMakeupClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutTouchUpClicked();
            }
        });
        layoutStudioClickView = ViewFinder.findRequiredView(source, R.id.layout_studio, "method 'onLayoutStudioClicked'");
        layoutStudioClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutStudioClicked();
            }
        });
        layoutStoreClickView = ViewFinder.findRequiredView(source, R.id.layout_store, "method 'onLayoutStoreClicked'");
        layoutStoreClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutStoreClicked();
            }
        });
    }

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the activity's window decor view as the search root, so every id is looked up
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guard against a second unbind; after the first call target is null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the other fields so that any later unbind hits the guard above.
        this.target = null;

        target.layoutItems = null;
        target.adMediatorView = null;
        target.layoutPremium = null;
        target.ivPremium = null;
        target.ivVip = null;

        // Each listener is detached before the reference is dropped, so the views stop calling
        // into the activity after unbinding.
        layoutPremiumClickView.setOnClickListener(null);
        layoutPremiumClickView = null;
        ivPremiumClickView.setOnClickListener(null);
        ivPremiumClickView = null;
        ivSettingsClickView.setOnClickListener(null);
        ivSettingsClickView = null;
        ivBannerSpecialClickView.setOnClickListener(null);
        ivBannerSpecialClickView = null;
        ivBannerStickerClickView.setOnClickListener(null);
        ivBannerStickerClickView = null;
        layoutCameraClickView.setOnClickListener(null);
        layoutCameraClickView = null;
        layoutPhotoMakeupClickView.setOnClickListener(null);
        layoutPhotoMakeupClickView = null;
        layoutStudioClickView.setOnClickListener(null);
        layoutStudioClickView = null;
        layoutStoreClickView.setOnClickListener(null);
        layoutStoreClickView = null;
    }
}
