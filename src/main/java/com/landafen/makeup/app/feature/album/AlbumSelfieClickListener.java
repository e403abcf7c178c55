/*
 * Passes a debounced click on the selfie button to AlbumActivity.onSelfieClicked, which starts the
 * selfie camera and closes the album.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AlbumSelfieClickListener extends DebouncingOnClickListener {

  public final AlbumActivity activity;

  public AlbumSelfieClickListener(AlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSelfieClicked();
  }
}
