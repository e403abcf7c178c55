/*
 * Wires MainActivity's views and click handlers from an inflated view tree, and removes those
 * click handlers again on unbind. The constructor looks up each id under source and stores views
 * into the activity's fields. If an id is absent or its view has the wrong class, it fails with an
 * error naming the field or method. It attaches one listener per clickable view. Each clickable
 * view is also kept in a field here, because unbind needs those references to clear the listeners.
 */
package com.landafen.makeup.app.feature;

import ad.mediator.nativead.NativeAdMediatorView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Click targets are kept here so unbind can detach their listeners, including those the activity
   * also holds as its own fields.
   */
  public View viewLayoutPremium;
  public View viewIvPremium;
  public View viewIvSettings;
  public View viewIvBannerSpecial;
  public View viewIvBannerSticker;
  public View viewLayoutCamera;
  public View viewLayoutPhotoMakeup;
  public View viewLayoutStudio;
  public View viewLayoutStore;

  /**
   * Must run after the layout holding all these ids is in place; any missing id throws before
   * later views are bound.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.layoutItems = Utils.castView(Utils.findRequiredView(source, R.id.items_matterial, "field 'layoutItems'"), R.id.items_matterial, "field 'layoutItems'", LinearLayout.class);
    target.adMediatorView = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_view, "field 'adMediatorView'"), R.id.native_ad_view, "field 'adMediatorView'", NativeAdMediatorView.class);
    // One view serves as both the layoutPremium field and the premium click target, so a single
    // lookup's description names both.
    View view = Utils.findRequiredView(source, R.id.layout_premium, "field 'layoutPremium' and method 'onLayoutPremiumClicked'");
    target.layoutPremium = Utils.castView(view, R.id.layout_premium, "field 'layoutPremium'", ViewGroup.class);
    this.viewLayoutPremium = view;
    view.setOnClickListener(new PremiumClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_premium, "field 'ivPremium' and method 'onIvPremiumClicked'");
    target.ivPremium = Utils.castView(view, R.id.iv_premium, "field 'ivPremium'", ImageView.class);
    this.viewIvPremium = view;
    view.setOnClickListener(new IvPremiumClickListener(target));
    // ivVip is display-only and gets no listener, so nothing here keeps it for unbind.
    target.ivVip = Utils.castView(Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip'"), R.id.iv_vip, "field 'ivVip'", ImageView.class);
    (this.viewIvSettings = Utils.findRequiredView(source, R.id.iv_settings, "method 'onIvSettingsClicked'")).setOnClickListener(new SettingsClickListener(target));
    (this.viewIvBannerSpecial = Utils.findRequiredView(source, R.id.iv_banner_special, "method 'onLayoutSpecialClicked'")).setOnClickListener(new SpecialClickListener(target));
    (this.viewIvBannerSticker = Utils.findRequiredView(source, R.id.iv_banner_sticker, "method 'onLayoutStickerClicked'")).setOnClickListener(new StickerClickListener(target));
    (this.viewLayoutCamera = Utils.findRequiredView(source, R.id.layout_camera, "method 'onLayoutCameraClicked'")).setOnClickListener(new CameraClickListener(target));
    (this.viewLayoutPhotoMakeup = Utils.findRequiredView(source, R.id.layout_photo_makeup, "method 'onLayoutTouchUpClicked'")).setOnClickListener(new TouchUpClickListener(target));
    (this.viewLayoutStudio = Utils.findRequiredView(source, R.id.layout_studio, "method 'onLayoutStudioClicked'")).setOnClickListener(new StudioClickListener(target));
    (this.viewLayoutStore = Utils.findRequiredView(source, R.id.layout_store, "method 'onLayoutStoreClicked'")).setOnClickListener(new StoreClickListener(target));
  }

  @Override
  public void unbind() {
    // Clears all nine listeners so the views stop calling back into the activity; the view fields
    // here and the activity's bound fields are left as they are.
    for (View view : new View[]{viewLayoutPremium, viewIvPremium, viewIvSettings, viewIvBannerSpecial,
        viewIvBannerSticker, viewLayoutCamera, viewLayoutPhotoMakeup, viewLayoutStudio, viewLayoutStore}) {
      view.setOnClickListener(null);
    }
  }
}
