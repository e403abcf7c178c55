/*
 * Wires up the settings screen. The constructor finds the cache-value TextView and ten clickable
 * rows inside source. To each row it attaches a listener that calls the matching SettingsActivity
 * handler, and it keeps each row in a field so that unbind can detach the listener later. Binding
 * requires that source already contains every id, and unbind may be called only once per binding.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Each row field lets unbind remove that row's listener; backView also acts as the marker of
     * whether the bindings are still live.
     */
    public View backView;
    public View cameraSettingsView;
    public View photoSettingsView;
    public View beautifySettingsView;
    public View skinSettingsView;
    public View personalSettingsView;
    public View aboutSettingsView;
    public View feedbackSettingsView;
    public View rateSettingsView;
    public View cacheSettingsView;

    /**
     * findRequiredView throws IllegalStateException naming the given field or method string when
     * an id is missing from source, so the layout must already be inflated with every id below;
     * castView also fails if tv_cache_value is not a TextView.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        // The cache value view is assigned straight onto the target and gets no listener, so
        // unbind has nothing to detach for it.
        target.tvCacheValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_cache_value, "field 'tvCacheValue'"), R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
        // Every row follows the same three steps: find it, remember it in a field and attach a
        // listener built around target; the quoted method name only feeds the error message.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        this.backView = backView;
        backView.setOnClickListener(new IvBackClickListener(target));
        View cameraSettingsView = Utils.findRequiredView(source, R.id.layout_camera_settings, "method 'onLayoutCameraSettingsClicked'");
        this.cameraSettingsView = cameraSettingsView;
        cameraSettingsView.setOnClickListener(new CameraSettingsClickListener(target));
        View photoSettingsView = Utils.findRequiredView(source, R.id.layout_photo_settings, "method 'onLayoutPhotoSettingsClicked'");
        this.photoSettingsView = photoSettingsView;
        photoSettingsView.setOnClickListener(new PhotoSettingsClickListener(target));
        View beautifySettingsView = Utils.findRequiredView(source, R.id.layout_beautify_settings, "method 'onLayoutBeautifySettingsClicked'");
        this.beautifySettingsView = beautifySettingsView;
        beautifySettingsView.setOnClickListener(new BeautifySettingsClickListener(target));
        View skinSettingsView = Utils.findRequiredView(source, R.id.layout_skin_settings, "method 'onLayoutSkinSettingsClicked'");
        this.skinSettingsView = skinSettingsView;
        skinSettingsView.setOnClickListener(new SkinSettingsClickListener(target));
        View personalSettingsView = Utils.findRequiredView(source, R.id.layout_personal_settings, "method 'onLayoutPersonalSettingsClicked'");
        this.personalSettingsView = personalSettingsView;
        personalSettingsView.setOnClickListener(new PersonalSettingsClickListener(target));
        View aboutSettingsView = Utils.findRequiredView(source, R.id.layout_about_settings, "method 'onLayoutAboutSettingsClicked'");
        this.aboutSettingsView = aboutSettingsView;
        aboutSettingsView.setOnClickListener(new AboutSettingsClickListener(target));
        View feedbackSettingsView = Utils.findRequiredView(source, R.id.layout_feedback_settings, "method 'onLayoutFeedbackSettingsClicked'");
        this.feedbackSettingsView = feedbackSettingsView;
        feedbackSettingsView.setOnClickListener(new FeedbackSettingsClickListener(target));
        View rateSettingsView = Utils.findRequiredView(source, R.id.layout_rate_settings, "method 'onLayoutRateSettingsClicked'");
        this.rateSettingsView = rateSettingsView;
        rateSettingsView.setOnClickListener(new RateSettingsClickListener(target));
        View cacheSettingsView = Utils.findRequiredView(source, R.id.layout_cache_settings, "method 'onLayoutCacheSettingsClicked'");
        this.cacheSettingsView = cacheSettingsView;
        cacheSettingsView.setOnClickListener(new CacheSettingsClickListener(target));
    }

    @Override
    public void unbind() {
        // The first unbind sets backView to null, so a second call stops here with an exception
        // instead of failing on the null views below.
        if (this.backView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing each listener drops that listener's reference to target, and nulling the field
        // releases the view.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.cameraSettingsView.setOnClickListener(null);
        this.cameraSettingsView = null;
        this.photoSettingsView.setOnClickListener(null);
        this.photoSettingsView = null;
        this.beautifySettingsView.setOnClickListener(null);
        this.beautifySettingsView = null;
        this.skinSettingsView.setOnClickListener(null);
        this.skinSettingsView = null;
        this.personalSettingsView.setOnClickListener(null);
        this.personalSettingsView = null;
        this.aboutSettingsView.setOnClickListener(null);
        this.aboutSettingsView = null;
        this.feedbackSettingsView.setOnClickListener(null);
        this.feedbackSettingsView = null;
        this.rateSettingsView.setOnClickListener(null);
        this.rateSettingsView = null;
        this.cacheSettingsView.setOnClickListener(null);
        this.cacheSettingsView = null;
    }
}
