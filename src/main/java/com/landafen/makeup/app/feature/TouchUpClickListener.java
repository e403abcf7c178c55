/*
 * Routes debounced clicks into MainActivity.onLayoutTouchUpClicked; MainActivity_ViewBinding
 * installs it on the layout_photo_makeup view despite the handler's name.
 */
package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TouchUpClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public TouchUpClickListener(MainActivity activity) {
    super();
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.onLayoutTouchUpClicked();
  }
}
