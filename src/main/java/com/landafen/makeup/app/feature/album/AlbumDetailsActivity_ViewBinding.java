/*
 * Binds AlbumDetailsActivity's four view fields and seven click handlers to its layout. The
 * constructor looks up each required view in rootView and casts the ones that back fields. It then
 * attaches a debouncing listener to each clickable view, and that listener calls the matching
 * activity method. The views are kept here so unbind can detach the listeners and clear the
 * activity's fields; unbind works once, and a second call throws.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import butterknife.internal.Utils;

public class AlbumDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AlbumDetailsActivity target;

    /**
     * These seven view references exist for unbind; only the play view also backs a target field,
     * and the other six are held solely here.
     */
    public View viewPlay;

    public View viewBack;

    public View viewShareMore;

    public View viewShareFb;

    public View viewShareInsta;

    public View viewShareTwitter;

    public View viewDelete;

    public AlbumDetailsActivity_ViewBinding(final AlbumDetailsActivity target, View rootView) {
        this.target = target;
        // findRequiredView throws when the id is absent from the inflated layout, and castView
        // throws on a type mismatch; the quoted strings name the field or method in that error
        // message.
        target.tvNameFile = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_name_file, "field 'tvNameFile'"), R.id.tv_name_file, "field 'tvNameFile'", TextView.class);
        target.ivDetailStudio = Utils.castView(Utils.findRequiredView(rootView, R.id.iv_detail_studio, "field 'ivDetailStudio'"), R.id.iv_detail_studio, "field 'ivDetailStudio'", AppCompatImageView.class);
        // iv_play is both a field and a click target, so the same view is cast into ivPlay and
        // also given the play listener.
        View view = Utils.findRequiredView(rootView, R.id.iv_play, "field 'ivPlay' and method 'onPlayClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
        this.viewPlay = view;
        // Each listener keeps its own reference to the activity, so clicks keep reaching it until
        // unbind removes the listener.
        view.setOnClickListener(new AlbumDetailsPlayClickListener(target));
        target.progressBar = Utils.castView(Utils.findRequiredView(rootView, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        View ivBack = Utils.findRequiredView(rootView, R.id.iv_back, "method 'onBackClicked'");
        this.viewBack = ivBack;
        ivBack.setOnClickListener(new AlbumDetailsBackClickListener(target));
        View shareMore = Utils.findRequiredView(rootView, R.id.iv_share_more, "method 'onShareMoreClicked'");
        this.viewShareMore = shareMore;
        shareMore.setOnClickListener(new ShareMoreClickListener(target));
        View shareFb = Utils.findRequiredView(rootView, R.id.iv_share_fb, "method 'onShareFbClicked'");
        this.viewShareFb = shareFb;
        shareFb.setOnClickListener(new ShareFbClickListener(target));
        View shareInsta = Utils.findRequiredView(rootView, R.id.iv_share_insta, "method 'onShareInstaClicked'");
        this.viewShareInsta = shareInsta;
        shareInsta.setOnClickListener(new ShareInstaClickListener(target));
        View shareTwitter = Utils.findRequiredView(rootView, R.id.iv_share_twitter, "method 'onIvShareTwitterClicked'");
        this.viewShareTwitter = shareTwitter;
        shareTwitter.setOnClickListener(new ShareTwitterClickListener(target));
        View iv_delete = Utils.findRequiredView(rootView, R.id.iv_delete, "method 'onDeleteClicked'");
        this.viewDelete = iv_delete;
        iv_delete.setOnClickListener(new DeleteClickListener(target));
    }

    @Override
    public void unbind() {
        AlbumDetailsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the activity's fields are set
        // to null.
        this.target = null;
        target.tvNameFile = null;
        target.ivDetailStudio = null;
        target.ivPlay = null;
        target.progressBar = null;
        // Each listener is removed before its view reference is dropped, so the views stop calling
        // into the activity.
        this.viewPlay.setOnClickListener(null);
        this.viewPlay = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewShareMore.setOnClickListener(null);
        this.viewShareMore = null;
        this.viewShareFb.setOnClickListener(null);
        this.viewShareFb = null;
        this.viewShareInsta.setOnClickListener(null);
        this.viewShareInsta = null;
        this.viewShareTwitter.setOnClickListener(null);
        this.viewShareTwitter = null;
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
    }
}
