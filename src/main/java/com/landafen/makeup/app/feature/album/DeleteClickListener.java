/*
 * Passes a debounced click on the delete view to AlbumDetailsActivity.onDeleteClicked, which shows
 * the delete confirmation dialog.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteClickListener extends DebouncingOnClickListener {

  public final AlbumDetailsActivity activity;

  public DeleteClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onDeleteClicked();
  }
}
