/*
 * Wires the permission screen's allow button to the activity's onViewClicked handler and undoes
 * that wiring in unbind. The one-argument constructor searches the activity's whole window for the
 * button.
 */
package com.renvozo.makeup.app.feature;

import android.view.View;

import butterknife.Unbinder;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View view7f0800ae;

  public PermissionActivity_ViewBinding(PermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_allow_permission, "method 'onViewClicked'");
    view7f0800ae = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so any later call throws here instead of clearing the
    // listener twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
  }
}
