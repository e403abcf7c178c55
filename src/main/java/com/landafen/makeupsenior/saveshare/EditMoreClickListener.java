package com.landafen.makeupsenior.saveshare;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Forwards debounced clicks on the selfie layout to the activity's onLayoutEditMoreClicked.
 */
public final class EditMoreClickListener extends DebouncingClickListener {
  public final SaveAndShareActivity activity;

  public EditMoreClickListener(SaveAndShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onLayoutEditMoreClicked();
  }
}
