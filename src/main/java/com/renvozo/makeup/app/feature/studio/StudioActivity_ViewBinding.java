/*
 * Binds StudioActivity's annotated view fields to views found under a source view. It also routes
 * clicks on the selfie and back buttons to onSelfieClicked and onViewClicked. The single-argument
 * constructor uses the window's decor view as the source. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.renvozo.makeup.app.feature.studio;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class StudioActivity_ViewBinding implements Unbinder {
  private StudioActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View viewBack;

  private View viewSelfieNow;

  public StudioActivity_ViewBinding(StudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudioActivity_ViewBinding(final StudioActivity target, View source) {
    this.target = target;

    View view;
    target.rvStudio = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rv_studio, "field 'rvStudio'"), R.id.rv_studio, "field 'rvStudio'", RecyclerView.class);
    target.progressBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvEntry = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_entry, "field 'tvEntry'"), R.id.tv_entry, "field 'tvEntry'", TextView.class);
    // One lookup serves both bindings: the selfie view is assigned to btnSelfie and also given the
    // click listener.
    view = ViewFinder.findRequiredView(source, R.id.btn_selfie_now, "field 'btnSelfie' and method 'onSelfieClicked'");
    target.btnSelfie = ViewFinder.castView(view, R.id.btn_selfie_now, "field 'btnSelfie'", TextView.class);
    viewSelfieNow = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelfieClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudioActivity target = this.target;
    // A second unbind call throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudio = null;
    target.progressBar = null;
    target.tvEntry = null;
    target.btnSelfie = null;

    viewSelfieNow.setOnClickListener(null);
    viewSelfieNow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
