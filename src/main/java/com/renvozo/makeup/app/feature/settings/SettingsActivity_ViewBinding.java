/*
 * Binds SettingsActivity to its layout. It finds tvCacheValue and ten clickable rows under the
 * source view, and each row's listener calls the matching SettingsActivity method. Every row is
 * kept in a field so that unbind can detach its listener and drop the reference. unbind may run
 * only once; a second call throws.
 */
package com.renvozo.makeup.app.feature.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses it both as the bound flag and to reach the activity's field.
   */
  private SettingsActivity target;

  private View viewIvBack;

  private View viewLayoutCameraSettings;

  private View viewLayoutPhotoSettings;

  private View viewLayoutBeautifySettings;

  private View viewLayoutSkinSettings;

  private View viewLayoutPersonalSettings;

  private View viewLayoutAboutSettings;

  private View viewLayoutFeedbackSettings;

  private View viewLayoutRateSettings;

  private View viewLayoutCacheSettings;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the decor view as the root, so it works only after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The field is looked up and cast to TextView. Both calls receive the id and a description
    // that names the field.
    target.tvCacheValue = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_cache_value, "field 'tvCacheValue'"), R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
    // view is reused for every row, so each row is also saved in its own field for unbind.
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    // Each anonymous listener captures the final target parameter, not the field. It could still
    // call the activity after this.target is cleared, which is why unbind removes the listeners.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_camera_settings, "method 'onLayoutCameraSettingsClicked'");
    viewLayoutCameraSettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutCameraSettingsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_photo_settings, "method 'onLayoutPhotoSettingsClicked'");
    viewLayoutPhotoSettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutPhotoSettingsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_beautify_settings, "method 'onLayoutBeautifySettingsClicked'");
    viewLayoutBeautifySettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutBeautifySettingsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_skin_settings, "method 'onLayoutSkinSettingsClicked'");
    viewLayoutSkinSettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSkinSettingsClicked();
      }
    });
    // The personal row is bound like the others, so a tap on it always reaches its handler method.
    view = ViewFinder.findRequiredView(source, R.id.layout_personal_settings, "method 'onLayoutPersonalSettingsClicked'");
    viewLayoutPersonalSettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutPersonalSettingsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_about_settings, "method 'onLayoutAboutSettingsClicked'");
    viewLayoutAboutSettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutAboutSettingsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_feedback_settings, "method 'onLayoutFeedbackSettingsClicked'");
    viewLayoutFeedbackSettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutFeedbackSettingsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_rate_settings, "method 'onLayoutRateSettingsClicked'");
    viewLayoutRateSettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutRateSettingsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_cache_settings, "method 'onLayoutCacheSettingsClicked'");
    viewLayoutCacheSettings = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutCacheSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while still reaching the activity to null its
    // view field.
    SettingsActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to the bound TextView.
    target.tvCacheValue = null;

    // Each row is detached and then nulled, so neither the views nor the listeners that capture
    // the activity stay reachable from this binder.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutCameraSettings.setOnClickListener(null);
    viewLayoutCameraSettings = null;
    viewLayoutPhotoSettings.setOnClickListener(null);
    viewLayoutPhotoSettings = null;
    viewLayoutBeautifySettings.setOnClickListener(null);
    viewLayoutBeautifySettings = null;
    viewLayoutSkinSettings.setOnClickListener(null);
    viewLayoutSkinSettings = null;
    viewLayoutPersonalSettings.setOnClickListener(null);
    viewLayoutPersonalSettings = null;
    viewLayoutAboutSettings.setOnClickListener(null);
    viewLayoutAboutSettings = null;
    viewLayoutFeedbackSettings.setOnClickListener(null);
    viewLayoutFeedbackSettings = null;
    viewLayoutRateSettings.setOnClickListener(null);
    viewLayoutRateSettings = null;
    viewLayoutCacheSettings.setOnClickListener(null);
    viewLayoutCacheSettings = null;
  }
}
