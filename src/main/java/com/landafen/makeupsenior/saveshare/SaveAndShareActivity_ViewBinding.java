/*
 * Binds the save-and-share screen's views to its activity. The constructor assigns four view
 * fields on the target and gives seven clickable views a listener that calls one activity method
 * each. It also keeps those seven views in its own fields so that unbind can later detach the
 * listeners.
 */
package com.landafen.makeupsenior.saveshare;

import ad.mediator.nativead.NativeAdMediatorView;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.Utils;

public class SaveAndShareActivity_ViewBinding implements Unbinder {
  public View ivBackView;

  public View ivHomeView;

  public View layoutCompareView;

  public View layoutNextView;

  public View layoutSelfieView;

  public View ivShareMoreView;

  public View btnRateView;

  /**
   * findRequiredView throws IllegalStateException when an id is absent from source, and castView
   * throws when the view has the wrong class. The quoted field or method name only labels that
   * error message, so a layout that lacks any of these ids fails here, at binding time.
   */
  public SaveAndShareActivity_ViewBinding(final SaveAndShareActivity target, View source) {
    target.ivImageSave = Utils.castView(Utils.findRequiredView(source, R.id.iv_image_save, "field 'ivImageSave'"), R.id.iv_image_save, "field 'ivImageSave'", AppCompatImageView.class);
    target.adMediatorView = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_view, "field 'adMediatorView'"), R.id.native_ad_view, "field 'adMediatorView'", NativeAdMediatorView.class);
    target.tvCancel = Utils.castView(Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitleRate = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_rate, "field 'tvTitleRate'"), R.id.tv_title_rate, "field 'tvTitleRate'", TextView.class);
    // One local is reused for every clickable view, and each view is stored in its field before
    // its listener is set, so unbind can reach it. The layout_selfie view is routed to
    // onLayoutEditMoreClicked.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new BackClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onIvHomeClicked'");
    ivHomeView = view;
    view.setOnClickListener(new HomeClickListener(target));
    view = Utils.findRequiredView(source, R.id.layout_compare, "method 'onLayoutCompareClicked'");
    layoutCompareView = view;
    view.setOnClickListener(new CompareClickListener(target));
    view = Utils.findRequiredView(source, R.id.layout_next, "method 'onLayoutNextClicked'");
    layoutNextView = view;
    view.setOnClickListener(new NextClickListener(target));
    view = Utils.findRequiredView(source, R.id.layout_selfie, "method 'onLayoutEditMoreClicked'");
    layoutSelfieView = view;
    view.setOnClickListener(new EditMoreClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_share_more, "method 'onIvShareMoreClicked'");
    ivShareMoreView = view;
    view.setOnClickListener(new ShareMoreClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onRateClicked'");
    btnRateView = view;
    view.setOnClickListener(new RateClickListener(target));
  }

  /**
   * Only clears the seven click listeners. The target's view fields keep their references. Calling
   * unbind again just sets null again.
   */
  @Override
  public void unbind() {
    ivBackView.setOnClickListener(null);
    ivHomeView.setOnClickListener(null);
    layoutCompareView.setOnClickListener(null);
    layoutNextView.setOnClickListener(null);
    layoutSelfieView.setOnClickListener(null);
    ivShareMoreView.setOnClickListener(null);
    btnRateView.setOnClickListener(null);
  }
}
