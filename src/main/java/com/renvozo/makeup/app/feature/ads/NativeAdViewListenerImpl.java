/*
 * Gives the native ad mediator a view listener whose load callback receives an image url and a
 * target ImageView and does nothing with them.
 */
package com.renvozo.makeup.app.feature.ads;

import ad.mediator.nativead.NativeAdMediatorViewListener;

import android.widget.ImageView;

public class NativeAdViewListenerImpl implements NativeAdMediatorViewListener {
   @Override
   public void load(String url, ImageView imageView) {
   }
}
