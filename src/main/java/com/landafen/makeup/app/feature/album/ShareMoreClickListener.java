/*
 * Passes a debounced click on the share-more view to AlbumDetailsActivity.onShareMoreClicked,
 * which lets RateUtils.shareToAny share to any app.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareMoreClickListener extends DebouncingOnClickListener {

  public final AlbumDetailsActivity activity;

  public ShareMoreClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShareMoreClicked();
  }
}
