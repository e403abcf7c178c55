/*
 * Connects AboutUsActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. It also gives the four clickable views a debouncing listener that forwards to
 * onViewClicked. Those clickable views are kept in fields here so unbind can later remove their
 * listeners and clear every reference, after which this binding cannot be used again.
 */
package com.landafen.makeup.app.feature.settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private AboutUsActivity target;

    private View view7f080012;

    private View view7f0801a7;

    private View view7f0801fb;

    private View view7f080208;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what the library's error message names if the id is missing or
        // the view has another type.
        target.tvVersionApp = Utils.castView(Utils.findRequiredView(source, R.id.tv_version_app, "field 'tvVersionApp'"), R.id.tv_version_app, "field 'tvVersionApp'", TextView.class);
        target.textUpdate = Utils.castView(Utils.findRequiredView(source, R.id.about_text_update, "field 'textUpdate'"), R.id.about_text_update, "field 'textUpdate'", TextView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.about_progress_bar, "field 'progressBar'"), R.id.about_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.layoutUpdate = Utils.castView(Utils.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate'"), R.id.layout_update, "field 'layoutUpdate'", RelativeLayout.class);
        // One lookup serves both the tvUpdateBtn field and the click listener, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.about_btn_update, "field 'tvUpdateBtn' and method 'onViewClicked'");
        target.tvUpdateBtn = Utils.castView(view, R.id.about_btn_update, "field 'tvUpdateBtn'", TextView.class);
        view7f080012 = view;
        // Each listener forwards the clicked view itself, so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only for clicks are not stored on the target, only in this class so unbind
        // can reach them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0801a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_privacy_policy, "method 'onViewClicked'");
        view7f0801fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_terms, "method 'onViewClicked'");
        view7f080208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second call to unbind fails here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields means the activity no longer holds the bound views.
        target.tvVersionApp = null;
        target.textUpdate = null;
        target.progressBar = null;
        target.layoutUpdate = null;
        target.tvUpdateBtn = null;

        // Removing each listener drops that anonymous listener's reference to the target activity.
        view7f080012.setOnClickListener(null);
        view7f080012 = null;
        view7f0801a7.setOnClickListener(null);
        view7f0801a7 = null;
        view7f0801fb.setOnClickListener(null);
        view7f0801fb = null;
        view7f080208.setOnClickListener(null);
        view7f080208 = null;
    }
}
