/*
 * Forwards a click on the view it is set on to the activity's onIvBackClicked, with rapid repeat
 * clicks dropped by the debouncing base class.
 */
package com.landafen.makeupsenior.saveshare;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
  public final SaveAndShareActivity activity;

  public BackClickListener(SaveAndShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onIvBackClicked();
  }
}
