/*
 * Forwards a click on the view it is set on to the activity's onIvHomeClicked, with rapid repeat
 * clicks dropped by the debouncing base class.
 */
package com.landafen.makeupsenior.saveshare;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HomeClickListener extends DebouncingOnClickListener {
  public final SaveAndShareActivity activity;

  public HomeClickListener(SaveAndShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onIvHomeClicked();
  }
}
