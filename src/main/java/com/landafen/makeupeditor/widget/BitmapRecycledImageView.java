/*
 * An ImageView that skips drawing when the image it was last given is a Bitmap that is now null or
 * recycled. Images set from a drawable or a resource draw as usual.
 */
package com.landafen.makeupeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 这个View处理当bitmap为null或者回收后不绘制
 */
public class BitmapRecycledImageView extends ImageView {

	public Bitmap bitmap;
	/**
	 * True only while the current image came from setImageBitmap.
	 */
	public boolean hasBitmap;

	public BitmapRecycledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Skips drawing a recycled bitmap, because drawing one would throw; non-bitmap images
		// always draw.
		if (hasBitmap && (bitmap == null || bitmap.isRecycled())) {
			return;
		}
		super.onDraw(canvas);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		super.setImageBitmap(bm);
		// Set after the super call, because ImageView.setImageBitmap can route through
		// setImageDrawable, which clears the flag.
		hasBitmap = true;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// Drawable and resource images are not tracked, so onDraw draws them without the bitmap
		// check.
		hasBitmap = false;
		super.setImageDrawable(drawable);
	}

	@Override
	public void setImageResource(int resId) {
		hasBitmap = false;
		super.setImageResource(resId);
	}

}
