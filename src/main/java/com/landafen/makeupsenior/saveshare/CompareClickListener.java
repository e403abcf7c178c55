package com.landafen.makeupsenior.saveshare;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Forwards debounced clicks on the compare layout to the activity's onLayoutCompareClicked.
 */
public final class CompareClickListener extends DebouncingClickListener {
  public final SaveAndShareActivity activity;

  public CompareClickListener(SaveAndShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onLayoutCompareClicked();
  }
}
