/*
 * Routes debounced clicks into MainActivity.onLayoutPremiumClicked; MainActivity_ViewBinding
 * installs it on layout_premium, the same view it stores as layoutPremium.
 */
package com.landafen.makeup.app.feature;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PremiumClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public PremiumClickListener(MainActivity activity) {
    super();
    this.target = activity;
  }

  @Override
  public final void doClick(View view) {
    this.target.onLayoutPremiumClicked();
  }
}
