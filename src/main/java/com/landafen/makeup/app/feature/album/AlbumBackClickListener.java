/*
 * Passes a debounced click on the album's back view to AlbumActivity.onViewClicked, which logs an
 * event and finishes the screen.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AlbumBackClickListener extends DebouncingOnClickListener {

  public final AlbumActivity activity;

  public AlbumBackClickListener(AlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
