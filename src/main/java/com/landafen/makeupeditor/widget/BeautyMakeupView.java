package com.landafen.makeupeditor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.landafen.makeupcore.bean.PointBean;

import java.util.Map;

import unnamed.BaseOverlay;
import unnamed.BitmapTransformView;
import unnamed.DisplayUtils;
import unnamed.MakeupOverlayManager;

public class BeautyMakeupView extends BitmapTransformView {

	public MakeupOverlayManager effectManager = new MakeupOverlayManager();
	public boolean canTouch = true;
	public OnTouchBitmapListener onTouchBitmapListener;
	public PointF origin = new PointF();

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		effectManager.draw(canvas);
		if (isSupportGlass) {
			int canvasSaveCount = canvas.save();
			boolean isMagnifierShown = false;
			// The magnifier is drawn only while a touch is in progress and unMapContourRect is set.
			if (unMapContourRect != null && down) {
				glassCenter.set(touchPoint.x, touchPoint.y);
				// The centre is clamped to [glassDrawLength, canvasWidth - glassDrawLength], and the
				// same for height, so the square stays inside the view. With glassDrawLength 100 and
				// width 1080, x 50 becomes 100 and x 1050 becomes 980.
				if (touchPoint.x < glassDrawLength) {
					glassCenter.x = glassDrawLength;
				}
				if (touchPoint.y < glassDrawLength) {
					glassCenter.y = glassDrawLength;
				}
				if (touchPoint.x > canvasWidth - glassDrawLength) {
					glassCenter.x = canvasWidth - glassDrawLength;
				}
				if (touchPoint.y > canvasHeight - glassDrawLength) {
					glassCenter.y = canvasHeight - glassDrawLength;
				}
				float dstX;
				// When the finger is inside unMapContourRect, the magnifier moves to a square at the top
				// right, so the finger does not hide it.
				if (unMapContourRect.contains(touchPoint.x, touchPoint.y)) {
					// glassDstRect is built once, using the view width at the time it is first
					// needed.
					if (glassDstRect == null) {
						float canvasWidth = this.canvasWidth;
						glassDstRect = new RectF(canvasWidth - glassDrawLength * 2, 0.0F,
								canvasWidth,  glassDrawLength * 2);
					}
					canvas.clipRect(glassDstRect);
					dstX = canvasWidth - glassDrawLength;
				} else {
					canvas.clipRect(unMapContourRect);
					dstX = glassDrawLength;
				}
				// This puts glassCenter at the centre of the chosen square, at (dstX,
				// glassDrawLength).
				canvas.translate(dstX - glassCenter.x, glassDrawLength - glassCenter.y);
				isMagnifierShown = true;
			}
			if (isMagnifierShown) {
				// The content is drawn a second time under the clip and translation, which forms
				// the magnified view.
				super.onDraw(canvas);
				effectManager.draw(canvas);
				if (glassPaint == null) {
					glassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					glassPaint.setFilterBitmap(true);
					glassPaint.setColor(Color.WHITE);
					glassPaint.setStrokeWidth(glassRadius);
					glassPaint.setStyle(Paint.Style.STROKE);
				}
				if (glassSrcRect == null) {
					glassSrcRect = new RectF();
				}
				// The square is centred on glassCenter, which the translation above maps onto the
				// magnifier square.
				glassSrcRect.set(glassCenter.x - glassDrawLength, glassCenter.y - glassDrawLength,
						glassCenter.x + glassDrawLength, glassCenter.y + glassDrawLength);
				canvas.drawRect(glassSrcRect, glassPaint);
			}
			// This undoes both the clip and the translation, even when no magnifier was drawn.
			canvas.restoreToCount(canvasSaveCount);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Returning false here declines the whole gesture, so the overlays also get no events.
		if (!canTouch || this.touchLock) {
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
				downX = event.getX();
				downY = event.getY();
				// The matrix is snapshotted here, and each move applies its delta to the snapshot,
				// so changes do not accumulate.
				tempMatrix.set(this.baseMatrix);
				if (onTouchBitmapListener != null) {
					onTouchBitmapListener.switchPreview(true);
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
					onTouchBitmapListener.switchPreview(false);
				}
				return consumed;
			case MotionEvent.ACTION_MOVE:
				if (lastAction == 2) {
					this.baseMatrix.set(tempMatrix);
					float newRotation = DisplayUtils.getRotation(event);
					float offsetAngle = newRotation - rotateDegree;
					// The scale is relative to the spacing when the pinch began. For example, 200
					// px growing to 300 px gives 1.5.
					float newScale = DisplayUtils.getSpacing(event) / baseScale;
					PointF newFocus = new PointF();
					DisplayUtils.getMidPoint(newFocus, event);
					baseMatrix.postTranslate((newFocus.x - origin.x) / newScale,
							(newFocus.y - origin.y) / newScale);
					baseMatrix.postScale(newScale, newScale, this.origin.x, this.origin.y);
					if (isSupportRotary) {
						baseMatrix.postRotate(offsetAngle, newFocus.x, newFocus.y);
					}
				} else if (lastAction == 1) {
					this.baseMatrix.set(tempMatrix);
					this.baseMatrix.postTranslate(event.getX() - downX,
							event.getY() - downY);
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
				rotateDegree = DisplayUtils.getRotation(event);
				tempMatrix.set(this.baseMatrix);
				DisplayUtils.getMidPoint(this.origin, event);
				if (onTouchBitmapListener != null) {
					onTouchBitmapListener.switchPreview(false);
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
		void switchPreview(boolean showOriginal);
	}

	/**
	 * Zooms onto the face whose points (fractions of the bitmap's size, by name) are given; the
	 * touch lock ends with the zoom. No points, no zoom.
	 */
	public final void updateFaceData(java.util.HashMap<String, PointBean> points) {
		if (points == null || points.isEmpty()) {
			return;
		}
		RectF face = null;
		for (PointBean point : points.values()) {
			if (point == null) {
				continue;
			}
			if (face == null) {
				face = new RectF(point.getPointX(), point.getPointY(), point.getPointX(), point.getPointY());
			} else {
				face.union(point.getPointX(), point.getPointY());
			}
		}
		if (face != null && face.width() > 0 && face.height() > 0) {
			zoomToRect(face);
		}
	}

	public void setIsCanTouch(boolean canTouch) {
		this.canTouch = canTouch;
	}

	public void setOnTouchBitmapInterface(OnTouchBitmapListener listener) {
		this.onTouchBitmapListener = listener;
	}

}
