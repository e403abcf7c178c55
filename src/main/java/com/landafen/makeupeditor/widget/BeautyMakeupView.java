package com.landafen.makeupeditor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.landafen.makeupsenior.BeautyMakeupActivity;

import java.util.Map;

import unnamed.BaseOverlay;
import unnamed.BitmapTransformView;
import unnamed.DisplayUtils;
import unnamed.MakeupOverlayManager;

public class BeautyMakeupView extends BitmapTransformView {

	public MakeupOverlayManager effectManager = new MakeupOverlayManager();
	public boolean canTouch = true;
	public OnTouchBitmapListener onTouchBitmapListener;

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		effectManager.draw(canvas);
		if (supportGlass) {
			int canvasSaveCount = canvas.save();
			boolean isMagnifierShown = false;
			// The magnifier is drawn only while a touch is in progress and glassRect is set.
			if (glassRect != null && touching) {
				downPoint.set(touchPoint.x, touchPoint.y);
				// The centre is clamped to [glassBaseSize, viewWidth - glassBaseSize], and the
				// same for height, so the square stays inside the view. With glassBaseSize 100 and
				// width 1080, x 50 becomes 100 and x 1050 becomes 980.
				if (touchPoint.x < glassBaseSize) {
					downPoint.x = glassBaseSize;
				}
				if (touchPoint.y < glassBaseSize) {
					downPoint.y = glassBaseSize;
				}
				if (touchPoint.x > viewWidth - glassBaseSize) {
					downPoint.x = (float) viewWidth - glassBaseSize;
				}
				if (touchPoint.y > viewHeight - glassBaseSize) {
					downPoint.y = (float) viewHeight - glassBaseSize;
				}
				float dstX;
				// When the finger is inside glassRect, the magnifier moves to a square at the top
				// right, so the finger does not hide it.
				if (glassRect.contains(touchPoint.x, touchPoint.y)) {
					// boundsRect is built once, using the view width at the time it is first
					// needed.
					if (boundsRect == null) {
						float viewWidth = (float) this.viewWidth;
						boundsRect = new RectF(viewWidth - glassBaseSize * 2, 0.0F,
								viewWidth,  glassBaseSize * 2);
					}
					canvas.clipRect(boundsRect);
					dstX = (float) viewWidth - glassBaseSize;
				} else {
					canvas.clipRect(glassRect);
					dstX = glassBaseSize;
				}
				// This puts downPoint at the centre of the chosen square, at (dstX,
				// glassBaseSize).
				canvas.translate(dstX - downPoint.x, glassBaseSize - downPoint.y);
				isMagnifierShown = true;
			}
			if (isMagnifierShown) {
				// The content is drawn a second time under the clip and translation, which forms
				// the magnified view.
				super.onDraw(canvas);
				effectManager.draw(canvas);
				if (paint == null) {
					// The flag 1 is ANTI_ALIAS_FLAG, and -1 is opaque white.
					paint = new Paint(1);
					paint.setFilterBitmap(true);
					paint.setColor(-1);
					paint.setStrokeWidth(glassRadius);
					paint.setStyle(Paint.Style.STROKE);
				}
				if (clipRect == null) {
					clipRect = new RectF();
				}
				// The square is centred on downPoint, which the translation above maps onto the
				// magnifier square.
				clipRect.set(downPoint.x - glassBaseSize, downPoint.y - glassBaseSize,
						downPoint.x + glassBaseSize, downPoint.y + glassBaseSize);
				canvas.drawRect(clipRect, paint);
			}
			// This undoes both the clip and the translation, even when no magnifier was drawn.
			canvas.restoreToCount(canvasSaveCount);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Returning false here declines the whole gesture, so the overlays also get no events.
		if (!canTouch || this.locked) {
			return false;
		}
		super.onTouchEvent(event);
		// Every overlay receives every event before the matrix is handled. Null entries are
		// skipped.
		for (Map.Entry<String, BaseOverlay> entry : effectManager.overlays
				.entrySet()) {
			BaseOverlay touchable = entry.getValue();
			if (touchable != null) {
				touchable.onTouch(event);
			}
		}
		boolean consumed = true;
		// lastAction: 2 = pinch (scale/rotate), 1 = drag, 0 = none
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				pivotX = event.getX();
				pivotY = event.getY();
				// The matrix is snapshotted here, and each move applies its delta to the snapshot,
				// so changes do not accumulate.
				tempMatrix.set(this.baseMatrix);
				if (onTouchBitmapListener != null) {
					((BeautyMakeupActivity) onTouchBitmapListener).switchPreview(true);
				}
				return consumed;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			// Lifting any pointer ends the pinch. An auto-rotate runs only if a pinch was in
			// progress.
			case MotionEvent.ACTION_POINTER_UP:
				if (lastAction == 2) {
					this.autoRotate(true, false, -1.0F);
				}
				lastAction = 0;
				invalidate();
				if (onTouchBitmapListener != null) {
					((BeautyMakeupActivity) onTouchBitmapListener).switchPreview(false);
				}
				return consumed;
			case MotionEvent.ACTION_MOVE:
				if (lastAction == 2) {
					this.baseMatrix.set(tempMatrix);
					float newRotation = DisplayUtils.getRotation(event);
					float offsetAngle = newRotation - rotation;
					// The scale is relative to the spacing when the pinch began. For example, 200
					// px growing to 300 px gives 1.5.
					float newScale = DisplayUtils.getSpacing(event) / baseScale;
					PointF newFocus = new PointF();
					DisplayUtils.getMidPoint(newFocus, event);
					baseMatrix.postTranslate((newFocus.x - origin.x) / newScale,
							(newFocus.y - origin.y) / newScale);
					baseMatrix.postScale(newScale, newScale, this.origin.x, this.origin.y);
					if (supportRotary) {
						baseMatrix.postRotate(offsetAngle, newFocus.x, newFocus.y);
					}
				} else if (lastAction == 1) {
					this.baseMatrix.set(tempMatrix);
					this.baseMatrix.postTranslate(event.getX() - pivotX,
							event.getY() - pivotY);
				} else {
					// Moves with no active gesture change nothing and skip the redraw.
					return consumed;
				}
				invalidate();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				lastAction = 2;
				// The starting finger spacing, angle and midpoint are recorded here as the base
				// for the pinch.
				baseScale = DisplayUtils.getSpacing(event);
				rotation = DisplayUtils.getRotation(event);
				tempMatrix.set(this.baseMatrix);
				DisplayUtils.getMidPoint(this.origin, event);
				if (onTouchBitmapListener != null) {
					((BeautyMakeupActivity) onTouchBitmapListener).switchPreview(false);
				}
				return consumed;
			default:
				break;
		}
		return consumed;
	}

	public BeautyMakeupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void clearTouchables() {
		effectManager.overlays.clear();
	}

	public final void addTouchable(String key, BaseOverlay touchable) {
		// A null overlay or an empty key is ignored. An existing key is replaced.
		if (touchable != null && !TextUtils.isEmpty(key)) {
			effectManager.overlays.put(key, touchable);
		}
	}

	public interface OnTouchBitmapListener {

	}

	public void setIsCanTouch(boolean canTouch) {
		this.canTouch = canTouch;
	}

	public void setOnTouchBitmapInterface(OnTouchBitmapListener listener) {
		this.onTouchBitmapListener = listener;
	}

}
