/*
 * Passes a debounced click on the details screen's back view to
 * AlbumDetailsActivity.onBackClicked, which hands it on to onBackPressed.
 */
package com.landafen.makeup.app.feature.album;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AlbumDetailsBackClickListener extends DebouncingOnClickListener {

  public final AlbumDetailsActivity activity;

  public AlbumDetailsBackClickListener(AlbumDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
