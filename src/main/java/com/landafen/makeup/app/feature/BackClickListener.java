/*
 * Passes each debounced click on its view to PolicyViewWeb.onViewClicked, which leaves the screen
 * through onBackPressed.
 */
package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
  public final PolicyViewWeb target;

  public BackClickListener(PolicyViewWeb web) {
    super();
    this.target = web;
  }

  @Override
  public final void doClick(View view) {
    this.target.onViewClicked();
  }
}
