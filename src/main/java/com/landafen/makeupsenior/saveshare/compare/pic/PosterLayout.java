/*
 * Hands the layout's first measured size to a poster helper. It marks the helper ready and lets
 * the helper rebuild its layout before the helper's callback is told.
 */
package com.landafen.makeupsenior.saveshare.compare.pic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.PosterLayoutHelper;
import unnamed.PosterLayoutListener;

public class PosterLayout extends RelativeLayout {

  public boolean notified = false;

  public SizeChangedListener sizeChangedListener = null;

  public void setPosterLayoutSizeChangedListener(SizeChangedListener sizeChangedListener) {
    this.sizeChangedListener = sizeChangedListener;
  }

  /**
   * The cast assumes the listener is a PosterLayoutListener; any other implementation throws
   * ClassCastException here.
   */
  @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The listener is only told about the first size
    if (!notified && sizeChangedListener != null) {
      PosterLayoutListener listener = (PosterLayoutListener) sizeChangedListener;
      // The helper gets ready, width and height before resetPosterLayout runs. The callback fires
      // only after the reset, so both work with the new size.
      listener.helper.ready = true;
      PosterLayoutHelper helper = listener.helper;
      helper.width = w;
      helper.height = h;
      helper.resetPosterLayout();
      PosterLayoutHelper.Callback callback = listener.helper.callback;
      if (callback != null) {
        callback.onLayoutReady();
      }
      // This is set only inside the branch. If no listener was attached at the first size change,
      // a later change still notifies.
      notified = true;
    }
  }

  public PosterLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public interface SizeChangedListener {
  }
}
