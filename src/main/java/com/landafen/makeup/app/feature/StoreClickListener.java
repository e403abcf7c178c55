package com.landafen.makeup.app.feature;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Forwards clicks on the bound view to MainActivity.onLayoutStoreClicked.
 */
public final class StoreClickListener extends DebouncingClickListener {
  public final MainActivity target;

  public StoreClickListener(MainActivity activity) {
    super();
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.onLayoutStoreClicked();
  }
}
