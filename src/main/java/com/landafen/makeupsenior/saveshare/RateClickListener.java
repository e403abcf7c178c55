/*
 * Forwards a click on the view it is set on to the activity's onRateClicked, with rapid repeat
 * clicks dropped by the debouncing base class.
 */
package com.landafen.makeupsenior.saveshare;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RateClickListener extends DebouncingOnClickListener {
  public final SaveAndShareActivity activity;

  public RateClickListener(SaveAndShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onRateClicked();
  }
}
