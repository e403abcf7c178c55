package com.landafen.makeup.app.feature.album;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Click handler for the Facebook share view; doClick calls AlbumDetailsActivity.onShareFbClicked.
 */
public final class ShareFbClickListener extends DebouncingClickListener {

  public final AlbumDetailsActivity activity;

  public ShareFbClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onShareFbClicked();
  }
}
