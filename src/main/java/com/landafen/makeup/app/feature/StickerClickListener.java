package com.landafen.makeup.app.feature;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Forwards clicks on the bound view to MainActivity.onLayoutStickerClicked.
 */
public final class StickerClickListener extends DebouncingClickListener {
  public final MainActivity target;

  public StickerClickListener(MainActivity activity) {
    super();
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.onLayoutStickerClicked();
  }
}
