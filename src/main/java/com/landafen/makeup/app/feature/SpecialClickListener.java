/*
 * Routes debounced clicks into MainActivity.onLayoutSpecialClicked; MainActivity_ViewBinding
 * installs it on the iv_banner_special image, not on a layout.
 */
package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SpecialClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public SpecialClickListener(MainActivity activity) {
    super();
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.onLayoutSpecialClicked();
  }
}
