/*
 * Forwards a click on the view it is set on to the activity's onLayoutNextClicked, with rapid
 * repeat clicks dropped by the debouncing base class.
 */
package com.landafen.makeupsenior.saveshare;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextClickListener extends DebouncingOnClickListener {
  public final SaveAndShareActivity activity;

  public NextClickListener(SaveAndShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onLayoutNextClicked();
  }
}
