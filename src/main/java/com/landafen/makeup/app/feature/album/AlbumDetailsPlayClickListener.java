/*
 * Passes a debounced click on the play view to AlbumDetailsActivity.onPlayClicked, which opens the
 * file in an external viewer app.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AlbumDetailsPlayClickListener extends DebouncingOnClickListener {

  public final AlbumDetailsActivity activity;

  public AlbumDetailsPlayClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPlayClicked();
  }
}
