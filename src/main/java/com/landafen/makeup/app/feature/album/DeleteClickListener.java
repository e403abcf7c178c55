package com.landafen.makeup.app.feature.album;

import android.view.View;

import unnamed.DebouncingClickListener;

/**
 * Click handler for the delete view; doClick calls AlbumDetailsActivity.onDeleteClicked, which
 * opens the dialog.
 */
public final class DeleteClickListener extends DebouncingClickListener {

  public final AlbumDetailsActivity activity;

  public DeleteClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onDeleteClicked();
  }
}
