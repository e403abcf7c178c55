/*
 * Forwards clicks on the view it is set on to PermissionActivity.onViewClicked, with
 * DebouncingOnClickListener ignoring clicks that arrive while an earlier one is pending.
 */
package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AllowPermissionClickListener extends DebouncingOnClickListener {
  public final PermissionActivity target;

  public AllowPermissionClickListener(PermissionActivity activity) {
    super();
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.onViewClicked();
  }
}
