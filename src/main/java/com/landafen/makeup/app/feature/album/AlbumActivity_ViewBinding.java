/*
 * Connects AlbumActivity's @BindView fields and @OnClick methods to the views of its layout. The
 * constructor finds each view in rootView, casts it to the field's type and stores it on the
 * target. It also wraps the selfie and back views in debouncing listeners that call back into the
 * activity. unbind reverses all of this and may run only once.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.Utils;

public class AlbumActivity_ViewBinding implements Unbinder {

    private AlbumActivity target;

    /**
     * Kept so unbind can detach the listeners, including the one on the back view, which has no
     * target field.
     */
    public View viewSelfieNow;

    public View viewBack;

    public AlbumActivity_ViewBinding(final AlbumActivity target, View rootView) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view has another type, so a mismatched layout fails at bind time.
        target.rvStudio = Utils.castView(Utils.findRequiredView(rootView, R.id.rv_studio, "field 'rvStudio'"), R.id.rv_studio, "field 'rvStudio'", RecyclerView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(rootView, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvEntry = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_entry, "field 'tvEntry'"), R.id.tv_entry, "field 'tvEntry'", TextView.class);
        View selfieNow = Utils.findRequiredView(rootView, R.id.btn_selfie_now, "field 'btnSelfie' and method 'onSelfieClicked'");
        target.btnSelfie = Utils.castView(selfieNow, R.id.btn_selfie_now, "field 'btnSelfie'", TextView.class);
        this.viewSelfieNow = selfieNow;
        selfieNow.setOnClickListener(new AlbumSelfieClickListener(target));
        View ivBack = Utils.findRequiredView(rootView, R.id.iv_back, "method 'onViewClicked'");
        this.viewBack = ivBack;
        ivBack.setOnClickListener(new AlbumBackClickListener(target));
    }

    @Override
    public void unbind() {
        AlbumActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvStudio = null;
        target.progressBar = null;
        target.tvEntry = null;
        target.btnSelfie = null;
        this.viewSelfieNow.setOnClickListener(null);
        this.viewSelfieNow = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
