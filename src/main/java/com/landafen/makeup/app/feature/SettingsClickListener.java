/*
 * Routes debounced clicks into MainActivity.onIvSettingsClicked; MainActivity_ViewBinding installs
 * it on iv_settings, which is bound only for this click.
 */
package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SettingsClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public SettingsClickListener(MainActivity activity) {
    super();
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.onIvSettingsClicked();
  }
}
