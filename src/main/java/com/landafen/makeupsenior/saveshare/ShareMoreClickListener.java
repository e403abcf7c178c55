package com.landafen.makeupsenior.saveshare;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the view it is set on to the activity's onIvShareMoreClicked, with rapid
 * repeat clicks dropped by the debouncing base class.
 */
public final class ShareMoreClickListener extends DebouncingOnClickListener {
  public final SaveAndShareActivity activity;

  public ShareMoreClickListener(SaveAndShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onIvShareMoreClicked();
  }
}
