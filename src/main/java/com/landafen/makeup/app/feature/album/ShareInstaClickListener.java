package com.landafen.makeup.app.feature.album;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Click handler for the Instagram share view; doClick calls
 * AlbumDetailsActivity.onShareInstaClicked on the activity.
 */
public final class ShareInstaClickListener extends DebouncingClickListener {

  public final AlbumDetailsActivity activity;

  public ShareInstaClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShareInstaClicked();
  }
}
