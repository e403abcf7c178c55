/*
 * Passes a debounced click on its share view to AlbumDetailsActivity.onShareInstaClicked, which
 * shares the file to one named app package.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareInstaClickListener extends DebouncingOnClickListener {

  public final AlbumDetailsActivity activity;

  public ShareInstaClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShareInstaClicked();
  }
}
