/*
 * ImageView that draws only the Bitmap given to setImageBitmap. It transforms that bitmap with its
 * own matrix, and the single-argument constructor configures the paint for anti-aliasing and
 * bitmap filtering.
 */
package com.renvozo.makeupsenior.saveshare.compare.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaskImageView extends ImageView
{

	private int bitmapWidth;
	private int bitmapHeight;

	public Paint paint = new Paint();
	private Bitmap bitmap;

	public Matrix imageMatrix = new Matrix();

	private float alpha = 0.0F;

	public MaskImageView(Context context)
	{
		super(context);
		// Only this constructor sets these paint flags; the XML constructors keep a default Paint.
		paint.setAntiAlias(true);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setFilterBitmap(true);
		imageMatrix = new Matrix();
	}

	public MaskImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MaskImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		Bitmap b = bitmap;
		// super.onDraw is not called, so nothing set through the other ImageView setters is drawn
		// here.
		if (com.renvozo.library.util.bitmap.a.a(b))
		{
			canvas.drawBitmap(b, imageMatrix, paint);
		}
	}

	@Override
	public void setImageBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		// A null bitmap throws a NullPointerException here.
		bitmapWidth = this.bitmap.getWidth();
		bitmapHeight = this.bitmap.getHeight();
	}

	@Override
	public void setImageMatrix(Matrix matrix)
	{
		// Stores the caller's Matrix object itself, so later changes to it affect the next draw.
		imageMatrix = matrix;
	}
}
