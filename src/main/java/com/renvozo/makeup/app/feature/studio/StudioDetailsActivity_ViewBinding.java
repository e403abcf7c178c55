/*
 * Wires the views of the studio details screen into StudioDetailsActivity. The constructor looks
 * up each view by resource id under a source view, stores four of them in the activity's fields,
 * and attaches click listeners to seven views that call the activity's matching handler methods.
 * The clicked views are also kept in this object's own fields so that unbind can later detach
 * their listeners. unbind can succeed only once per instance; it clears the activity's fields and
 * every listener in one pass.
 */
package com.renvozo.makeup.app.feature.studio;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class StudioDetailsActivity_ViewBinding implements Unbinder {
  private StudioDetailsActivity target;

  private View viewPlay;

  private View viewBack;

  private View viewShareMore;

  private View viewShareFb;

  private View viewShareInsta;

  private View viewShareTwitter;

  private View viewDelete;

  /**
   * Uses the activity window's decor view as the search root, so ids are looked up across the
   * whole activity layout.
   */
  public StudioDetailsActivity_ViewBinding(StudioDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudioDetailsActivity_ViewBinding(final StudioDetailsActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is stored in the matching field, then given a
    // listener whose doClick forwards to the activity.
    View view;
    target.tvNameFile = ViewFinder.castView(ViewFinder.find(source, R.id.tv_name_file, "field 'tvNameFile'"), R.id.tv_name_file, "field 'tvNameFile'", TextView.class);
    target.ivDetailStudio = ViewFinder.castView(ViewFinder.find(source, R.id.iv_detail_studio, "field 'ivDetailStudio'"), R.id.iv_detail_studio, "field 'ivDetailStudio'", AppCompatImageView.class);
    // iv_play is both a bound field and a click target, so the same found view is cast into ivPlay
    // and also kept as viewPlay.
    view = ViewFinder.find(source, R.id.iv_play, "field 'ivPlay' and method 'onPlayClicked'");
    target.ivPlay = ViewFinder.castView(view, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    viewPlay = view;
    // The anonymous listener captures the final target parameter rather than this.target, so
    // clearing the field in unbind does not change which activity it calls.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayClicked();
      }
    });
    target.progressBar = ViewFinder.castView(ViewFinder.find(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The remaining six clickable views are found only for their listeners; no activity field
    // receives them.
    view = ViewFinder.find(source, R.id.iv_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    view = ViewFinder.find(source, R.id.iv_share_more, "method 'onShareMoreClicked'");
    viewShareMore = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareMoreClicked();
      }
    });
    view = ViewFinder.find(source, R.id.iv_share_fb, "method 'onShareFbClicked'");
    viewShareFb = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareFbClicked();
      }
    });
    view = ViewFinder.find(source, R.id.iv_share_insta, "method 'onShareInstaClicked'");
    viewShareInsta = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareInstaClicked();
      }
    });
    view = ViewFinder.find(source, R.id.iv_share_twitter, "method 'onIvShareTwitterClicked'");
    viewShareTwitter = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvShareTwitterClicked();
      }
    });
    view = ViewFinder.find(source, R.id.iv_delete, "method 'onDeleteClicked'");
    viewDelete = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudioDetailsActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameFile = null;
    target.ivDetailStudio = null;
    target.ivPlay = null;
    target.progressBar = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity; the view fields are then nulled as well.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShareMore.setOnClickListener(null);
    viewShareMore = null;
    viewShareFb.setOnClickListener(null);
    viewShareFb = null;
    viewShareInsta.setOnClickListener(null);
    viewShareInsta = null;
    viewShareTwitter.setOnClickListener(null);
    viewShareTwitter = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
