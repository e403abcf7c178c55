/*
 * Routes debounced clicks into MainActivity.onLayoutStudioClicked; MainActivity_ViewBinding
 * installs it on layout_studio, which is bound only for this click.
 */
package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StudioClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public StudioClickListener(MainActivity activity) {
    super();
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.onLayoutStudioClicked();
  }
}
