/*
 * Plays a sequence of face-recognition animation steps and draws loading, success or failure
 * bitmaps from drawable resources. The constructor decodes the bitmaps, sizes both clip rectangles
 * from the loading mask, and chains four ValueAnimators into one AnimatorSet. The PointFEvaluator
 * interpolates PointF values for them. Listener classes from outside this file take the animated
 * values and the set's events and act on this view's public fields. onDraw reads state, which
 * chooses between a two-layer clipped drawing and a single bitmap.
 */
package com.landafen.makeupeditor.widget;

import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BitmapUtils;
import unnamed.FaceIdentifyAnimatorListener;
import unnamed.FaceMaskAnimListener;
import unnamed.FaceRectAnimListener;

/**
 * 脸型识别动画
 */
public class FaceIdentifyView extends View {

	/**
	 * Clip area for the loading mask. It starts with zero width at the mask's right edge.
	 */
	public Rect maskRect;
	public Rect iconRect;
	/**
	 * Drawing mode read by onDraw: 1 draws the clipped mask and icon, and any other value draws
	 * currentBitmap. It starts at 0, and cancelAnimation sets it to 2.
	 */
	public int state;
	/**
	 * End point of the two moving animators, (0, 0).
	 */
	public PointF startPoint;
	/**
	 * Start point of the animators, set to (maskWidth, 0) below.
	 */
	public PointF currentPoint;
	public Bitmap loadingIcon;
	public Bitmap loadingMask;
	public Bitmap okIcon;
	public Bitmap failIcon;
	public Bitmap currentBitmap;
	public Paint paint;
	public int maskWidth;
	public AnimatorSet animatorSet;
	public FaceIdentifyAnimatorListener animatorListener;

	public FaceIdentifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskRect = new Rect();
		iconRect = new Rect();
		state = 0;
		startPoint = new PointF(0.0F, 0.0F);
		currentPoint = new PointF();
		loadingIcon = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.v3_beauty_face_identity_loading_ic);
		loadingMask = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.v3_beauty_face_identity_loading_mask_ic);
		okIcon = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.v3_beauty_face_identity_ok_ic);
		failIcon = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.v3_beauty_face_identity_fail_ic);
		currentBitmap = loadingMask;
		int maskWidth = loadingMask.getWidth();
		int maskHeight = loadingMask.getHeight();
		// With a mask 120 pixels wide, the moving animators go from (120, 0) to (0, 0).
		this.currentPoint.set((float) maskWidth, 0.0F);
		this.maskWidth = maskWidth;
		this.maskRect.top = 0;
		this.maskRect.bottom = maskHeight;
		this.maskRect.right = maskWidth;
		// left equals right, so maskRect begins empty and nothing of the mask shows until it is
		// widened.
		this.maskRect.left = maskWidth;
		this.iconRect.top = 0;
		this.iconRect.bottom = maskHeight;
		this.iconRect.right = maskWidth;
		// iconRect covers the whole mask area from the start.
		this.iconRect.left = 0;
		// Flag 1 is Paint.ANTI_ALIAS_FLAG.
		paint = new Paint(1);
		paint.setFilterBitmap(true);
		ValueAnimator animator = ValueAnimator.ofObject(new PointFEvaluator(),
				this.currentPoint, startPoint);
		// Each moving step lasts 500 ms and slows down toward its end.
		animator.setDuration(500L);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new FaceRectAnimListener(this));
		ValueAnimator animator2 = ValueAnimator.ofObject(new PointFEvaluator(),
				this.currentPoint, startPoint);
		animator2.setDuration(500L);
		animator2.setInterpolator(new DecelerateInterpolator());
		animator2.addUpdateListener(new FaceMaskAnimListener(this));
		// Start and end are the same point, so this animator's value stays fixed; it only fills
		// 165 ms in the sequence.
		ValueAnimator animator3 = ValueAnimator.ofObject(new PointFEvaluator(),
				this.currentPoint, this.currentPoint);
		animator3.setDuration(165L);
		ValueAnimator animator4 = ValueAnimator.ofObject(new PointFEvaluator(),
				this.currentPoint, this.currentPoint);
		animator4.setDuration(165L);
		animatorSet = new AnimatorSet();
		// Order after a 200 ms delay: animator (500 ms), animator4 (165), animator2 (500),
		// animator3 (165), 1330 ms in total.
		animatorSet.setStartDelay(200L);
		animatorSet.play(animator);
		animatorSet.play(animator4).after(animator);
		animatorSet.play(animator2).after(animator4);
		animatorSet.play(animator3).after(animator2);
		this.animatorListener = new FaceIdentifyAnimatorListener(this);
		animatorSet.addListener(animatorListener);
	}

	/**
	 * end() jumps the animators to their final values before cancel(), then the view is moved to
	 * state 2.
	 */
	public final void cancelAnimation() {
		animatorSet.end();
		animatorSet.cancel();
		state = 2;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// In state 1, the mask and the icon are each drawn at the origin, clipped to their own
		// rectangle, and save/restore keeps each clip from affecting the next draw.
		if (state == 1) {
			canvas.save();
			canvas.clipRect(maskRect);
			if (BitmapUtils.isAvailable(loadingMask)) {
				canvas.drawBitmap(loadingMask, 0.0F, 0.0F, paint);
			}
			canvas.restore();
			canvas.save();
			canvas.clipRect(iconRect);
			if (BitmapUtils.isAvailable(loadingIcon)) {
				canvas.drawBitmap(loadingIcon, 0.0F, 0.0F, paint);
			}
			canvas.restore();
		} else if (BitmapUtils.isAvailable(currentBitmap)) {
			canvas.drawBitmap(currentBitmap, 0.0F, 0.0F, paint);
		}
	}

	/**
	 * Linear interpolation between two PointF values; with (120, 0) to (0, 0) at fraction 0.25 it
	 * gives (90, 0).
	 */
	public final class PointFEvaluator implements TypeEvaluator {
		/**
		 * The same PointF is reused for every result, so each call overwrites the point returned
		 * by the previous call.
		 */
		public PointF tempPoint = new PointF();

		@Override
		public final Object evaluate(float fraction, Object startValue,
				Object endValue) {
			PointF startPoint = (PointF) startValue;
			PointF endPoint = (PointF) endValue;
			float startX = startPoint.x;
			float endX = endPoint.x;
			float startY = startPoint.y;
			float endY = endPoint.y;
			tempPoint.set((endX - startX) * fraction + startX,
					(endY - startY) * fraction + startY);
			return tempPoint;
		}
	}
}
