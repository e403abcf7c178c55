package com.landafen.makeup.app.feature.album;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Click handler for the back view; doClick calls AlbumDetailsActivity.onBackClicked on the bound
 * activity.
 */
public final class AlbumDetailsBackClickListener extends DebouncingClickListener {

  public final AlbumDetailsActivity activity;

  public AlbumDetailsBackClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
