/*
 * Plays a one-shot tip animation: one or two copies of an icon slide along a line while fading in
 * and then out, each inside a dashed circle, with a centred caption below. The animation starts
 * from onSizeChanged, and the branch is chosen by tipStyle read from XML. Update listeners move
 * the icons, rebuild the circle paths and invalidate, and onDraw paints only while animating is
 * true. The set's end listener clears animating, while cancelAnimation drops the listeners and
 * resets bounds and icon alpha itself.
 */
package com.landafen.makeupsenior.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.DensityUtils;

public class BeautyTipsAnimatorView extends View {

  /**
   * Values of the tipStyle attribute. TIP_LEFT has no animation branch, so a view with that style
   * never animates.
   */
  private static final int TIP_LEFT = 0;
  private static final int TIP_CENTER = 1;
  private static final int TIP_RIGHT = 2;

  public StaticLayout textLayout;
  public AnimatorSet animatorSet;
  public Rect paddingRect = new Rect();
  public Rect iconRect = new Rect();
  public RectF leftBounds = new RectF();
  public RectF rightBounds = new RectF();
  public int tipStyle;
  public boolean leftVisible = true;
  public boolean rightVisible = true;
  public Paint linePaint;
  public TextPaint textPaint;
  public String text;
  public int textMargin;
  public Path leftPath = new Path();
  public Path rightPath = new Path();
  public Drawable leftIcon, rightIcon;
  /**
   * True from animatorSet.start() until the set ends or is cancelled. It gates drawing and also
   * blocks a restart from a new size.
   */
  public boolean animating = false;
  public DashPathEffect dashEffect;
  /**
   * A quarter of the icon's intrinsic width. It is the circle radius and the half-width of each
   * icon's bounds, so icons are drawn half as wide as their intrinsic width.
   */
  public int iconOffset;


  @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // A resize during a running animation must not build a second AnimatorSet over it, and an
    // invisible view never starts one.
    if (animating) {
      return;
    }
    if (getVisibility() != VISIBLE) {
      return;
    }

    int width, height;
    switch (tipStyle) {
      case TIP_LEFT:
        break;
      case TIP_CENTER:
        width = getWidth();
        height = getHeight();

        if (width <= 0 || height <= 0) {
          break;
        }

        ValueAnimator leftMoveValueAnimator;

        // Example: a 400x600 view moves the left icon from (300, 200) to (100, 200), right to left
        // along the upper third.
        final float startXLeft = width / 4.0f * 3;
        final float endXLeft = width / 4.0f * 1;
        final float baseYLeft = height / 3.0f;
        PointF startLeftPoint = new PointF(startXLeft, baseYLeft);
        PointF endLeftPoint = new PointF(endXLeft, baseYLeft);

        leftMoveValueAnimator = ValueAnimator.ofObject(new PointFEvaluator(), startLeftPoint, endLeftPoint);
        leftMoveValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            leftPath.reset();
            float xLeft = pointF.x;
            float yLeft = pointF.y;
            // Bounds are centred on the animated point: 2*iconOffset wide and the icon's intrinsic
            // height tall, with that height halved by integer division.
            leftBounds.set(xLeft - iconOffset, yLeft - leftIcon.getIntrinsicHeight() / 2, xLeft + iconOffset,
                yLeft + leftIcon.getIntrinsicHeight() / 2);
            leftIcon.setBounds((int) leftBounds.left, (int) leftBounds.top, (int) leftBounds.right,
                (int) leftBounds.bottom);
            leftPath.addCircle(xLeft, yLeft, iconOffset, Path.Direction.CW);
            invalidate();
          }
        });
        leftMoveValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        leftMoveValueAnimator.setDuration(1000);

        ValueAnimator leftAlphaAnimator, leftAlphaAnimator2;
        // Fades in to 204 over the first 250 ms of the 1000 ms move. A false leftVisible forces
        // alpha 0 but keeps the timing.
        leftAlphaAnimator = ValueAnimator.ofInt(0, 204);
        leftAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            int alpha = (int) animation.getAnimatedValue();
            leftIcon.setAlpha(leftVisible ? alpha : 0);
            invalidate();
          }
        });
        leftAlphaAnimator.setInterpolator(new LinearInterpolator());
        leftAlphaAnimator.setDuration(250);

        // Starts once the move ends and fades the icon back out over 750 ms.
        leftAlphaAnimator2 = ValueAnimator.ofInt(204, 0);
        leftAlphaAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            int alpha = (int) animation.getAnimatedValue();
            leftIcon.setAlpha(leftVisible ? alpha : 0);
            invalidate();
          }
        });
        leftAlphaAnimator2.setInterpolator(new LinearInterpolator());
        leftAlphaAnimator2.setDuration(750);

        // It has no update listener and only extends the set by 250 ms, so animating stays true
        // for that long after the icon has faded.
        ValueAnimator pathAlphaAnimator = ValueAnimator.ofInt(0, 250);
        pathAlphaAnimator.setDuration(250);

        // Timeline: the move and the fade-in start at 0 ms, the fade-out runs from 1000 ms, and
        // the listener-less tail runs from 1750 ms to 2000 ms.
        animatorSet = new AnimatorSet();
        animatorSet.play(leftMoveValueAnimator).with(leftAlphaAnimator);
        animatorSet.play(leftAlphaAnimator2).after(leftMoveValueAnimator);
        animatorSet.play(pathAlphaAnimator).after(leftAlphaAnimator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            animating = false;
          }

          // Animator.cancel calls onAnimationCancel before onAnimationEnd, so animating is still
          // cleared afterwards by the end callback.
          @Override public void onAnimationCancel(Animator animation) {
            paddingRect.setEmpty();
            leftBounds.setEmpty();
            rightBounds.setEmpty();
            leftIcon.setAlpha(0);
            rightIcon.setAlpha(0);
          }
        });
        animatorSet.start();
        animating = true;
        break;
      case TIP_RIGHT:
        width = getWidth();
        height = getHeight();

        if (width <= 0 || height <= 0) {
          break;
        }

        final float baseYRight = height / 3.0f;
        // width2 is a tenth of the width. Each icon travels 2*width2 horizontally along a
        // 30-degree slope.
        final float width2 = width / 10.0f;
        // dy works out to iconOffset*sin30, half of iconOffset. Example: width 400, height 600 and
        // iconOffset 20 give dx about 17.32 and dy 10, so the left icon starts near (182.68, 210)
        // and ends near (102.68, 256.19).
        final double dx = iconOffset * Math.cos(Math.PI / 6);
        final double dy = (float) dx * Math.tan(Math.PI / 6);
        final float rightDeltaX = (float) dx;
        final float leftDeltaX = (float) dx;
        final float bottomRightDeltaY = (float) dy;
        final float topLeftDeltaY = (float) dy;

        // The left icon moves down-left and the right icon up-right, both at 30 degrees
        final float x0Left = width / 2.0f - leftDeltaX;
        final float y0Left = baseYRight + topLeftDeltaY;
        PointF startLeftPoint2 = new PointF(x0Left, y0Left);
        PointF endLeftPoint2 = new PointF(x0Left - 2 * width2, y0Left + (float) (2 * width2 * Math.tan(Math.PI / 6)));
        ValueAnimator leftMoveValueAnimator2 =
            ValueAnimator.ofObject(new PointFEvaluator(), startLeftPoint2, endLeftPoint2);
        leftMoveValueAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        leftMoveValueAnimator2.setDuration(1000);
        leftMoveValueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            float x = pointF.x;
            float y = pointF.y;
            leftPath.reset();
            leftBounds.set(x - iconOffset, y - leftIcon.getIntrinsicHeight() / 2, x + iconOffset,
                y + leftIcon.getIntrinsicHeight() / 2);
            leftPath.addCircle(x, y, iconOffset, Path.Direction.CW);
            leftIcon.setBounds((int) leftBounds.left, (int) leftBounds.top, (int) leftBounds.right,
                (int) leftBounds.bottom);
            invalidate();
          }
        });

        // Mirrors the left start: right of centre and above the baseline, moving up-right by the
        // same amounts.
        final float x0Right = width / 2.0f + rightDeltaX;
        final float y0Right = baseYRight - bottomRightDeltaY;
        PointF startRightPoint = new PointF(x0Right, y0Right);
        PointF endRightPoint = new PointF(x0Right + 2 * width2, y0Right - (float) (2 * width2 * Math.tan(Math.PI / 6)));
        ValueAnimator rightMoveValueAnimator;
        rightMoveValueAnimator =
            ValueAnimator.ofObject(new PointFEvaluator(), startRightPoint, endRightPoint);
        rightMoveValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            float x = pointF.x;
            float y = pointF.y;
            rightPath.reset();
            rightBounds.set(x - iconOffset, y - rightIcon.getIntrinsicHeight() / 2, x + iconOffset,
                y + rightIcon.getIntrinsicHeight() / 2);
            rightPath.addCircle(x, y, iconOffset, Path.Direction.CW);
            rightIcon.setBounds((int) rightBounds.left, (int) rightBounds.top, (int) rightBounds.right,
                (int) rightBounds.bottom);
            invalidate();
          }
        });
        rightMoveValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rightMoveValueAnimator.setDuration(1000);

        ValueAnimator startAlphaAnimator, startAlphaAnimator2;

        // One fade drives both icons so they stay in step. Each visibility flag zeroes only its
        // own icon.
        startAlphaAnimator = ValueAnimator.ofInt(0, 204);
        startAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            int alpha = (int) animation.getAnimatedValue();
            leftIcon.setAlpha(leftVisible ? alpha : 0);
            rightIcon.setAlpha(rightVisible ? alpha : 0);
            invalidate();
          }
        });
        startAlphaAnimator.setInterpolator(new LinearInterpolator());
        startAlphaAnimator.setDuration(250);

        startAlphaAnimator2 = ValueAnimator.ofInt(204, 0);
        startAlphaAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            int alpha = (int) animation.getAnimatedValue();
            leftIcon.setAlpha(leftVisible ? alpha : 0);
            rightIcon.setAlpha(rightVisible ? alpha : 0);
            invalidate();
          }
        });
        startAlphaAnimator2.setInterpolator(new LinearInterpolator());
        startAlphaAnimator2.setDuration(750);

        ValueAnimator iconAlphaAnimator2;
        // Fades the dashed circles out together with the icons' fade-out.
        iconAlphaAnimator2 = ValueAnimator.ofInt(76, 0);
        iconAlphaAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            int alpha = (int) animation.getAnimatedValue();
            linePaint.setAlpha(alpha);
            invalidate();
          }
        });
        iconAlphaAnimator2.setInterpolator(new LinearInterpolator());
        iconAlphaAnimator2.setDuration(750);
        // Restores the starting line alpha, since a previous run's fade leaves linePaint at 0.
        linePaint.setAlpha(76);

        ValueAnimator pathAlphaAnimator2 = ValueAnimator.ofInt(0, 250);
        pathAlphaAnimator2.setDuration(250);

        animatorSet = new AnimatorSet();
        // Same timeline as the centre style, except the right icon moves alongside the left one
        // and the outline fades with the icons from 1000 ms.
        animatorSet.play(leftMoveValueAnimator2).with(rightMoveValueAnimator).with(startAlphaAnimator);
        animatorSet.play(startAlphaAnimator2).with(iconAlphaAnimator2).after(leftMoveValueAnimator2);
        animatorSet.play(pathAlphaAnimator2).after(startAlphaAnimator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            paddingRect.setEmpty();
            leftBounds.setEmpty();
            rightBounds.setEmpty();
            leftIcon.setAlpha(0);
            rightIcon.setAlpha(0);
          }

          @Override public void onAnimationEnd(Animator animation) {
            animating = false;
          }
        });
        animatorSet.start();
        animating = true;
        break;
    }
  }

  public BeautyTipsAnimatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    leftIcon = getResources().getDrawable(R.drawable.beauty_tips_view_ic);
    // Each icon starts fully transparent, so nothing shows before an animation raises its alpha.
    leftIcon.setAlpha(0);
    leftIcon.setCallback(this);
    rightIcon = getResources().getDrawable(R.drawable.beauty_tips_view_ic);
    rightIcon.setAlpha(0);
    rightIcon.setCallback(this);
    iconOffset = leftIcon.getIntrinsicWidth() >> 2;
    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setColor(0xFFFFFFFF);
    linePaint.setStrokeWidth(DensityUtils.dpToPxInt(getContext(), 2.0F));
    // Dash and gap are both 10 dp, with a phase of 1.
    dashEffect = new DashPathEffect(new float[] { DensityUtils.dpToPxInt(getContext(), 10.0F),
        DensityUtils.dpToPxInt(getContext(), 10.0F) }, 1);
    linePaint.setPathEffect(dashEffect);
    linePaint.setAlpha(76);
    textMargin = DensityUtils.dpToPxInt(getContext(), 15.0F);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(0xFFFFFFFF);
    text = "";
    if (attrs != null) {
      // Indices 0 to 3 are positions in the R.styleable.BeautyTipsAnimatorView array: 0 style, 1
      // text, 2 colour, 3 size. They depend on the order of that styleable's attributes.
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BeautyTipsAnimatorView);
      int[] ints = R.styleable.BeautyTipsAnimatorView;
      int textSize = a.getDimensionPixelSize(3, DensityUtils.dpToPxInt(getContext(), 18.0F));
      textPaint.setTextSize(textSize);
      int textColor = a.getColor(2, 0xFFFFFFFF);
      textPaint.setColor(textColor);
      String text = a.getString(1);
      // An empty or missing text attribute keeps the default empty string.
      if (!TextUtils.isEmpty(text)) {
        this.text = text;
      }
      tipStyle = a.getInt(0, 0);
      a.recycle();
    } else {
      textPaint.setTextSize(DensityUtils.dpToPxInt(getContext(), 18.0F));
    }
  }

  /**
   * Listeners are removed before cancel so the set's own cancel and end callbacks never run. This
   * method does their reset itself, including iconRect, and clears animating directly. It does
   * nothing if no animation was ever built.
   */
  public final void cancelAnimation() {
    if (animatorSet != null) {
      animatorSet.removeAllListeners();
      animatorSet.cancel();
      animating = false;
      paddingRect.setEmpty();
      leftBounds.setEmpty();
      rightBounds.setEmpty();
      iconRect.setEmpty();
      leftIcon.setAlpha(0);
      rightIcon.setAlpha(0);
    }
  }

  @Override public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (animating) {
      canvas.drawPath(leftPath, linePaint);
      canvas.drawPath(rightPath, linePaint);
      leftIcon.draw(canvas);
      rightIcon.draw(canvas);

      canvas.save();
      // Built lazily on the first animated draw, wrapping the text to the view width minus
      // textMargin on each side. Later width or text changes reuse this same layout.
      if (textLayout == null) {
        textLayout = new StaticLayout(text, textPaint, getWidth() - textMargin * 2,
            Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
      }

      // The caption's top edge sits at two thirds of the view height, inset by textMargin from the
      // left.
      canvas.translate(textMargin, getHeight() / 3.0f * 2);

      textLayout.draw(canvas);
      canvas.restore();
    }
  }

  public static final class PointFEvaluator implements TypeEvaluator {

    // Reused for every evaluation
    public PointF result = new PointF();

    /**
     * Interpolates each axis linearly: fraction 0.25 between (300, 200) and (100, 200) gives (250,
     * 200). The same result object is returned every time, so a caller that holds it sees later
     * frames' values.
     */
    @Override public Object evaluate(float fraction, Object startValue, Object endValue) {
      float x1 = ((PointF)startValue).x;
      float x2 = ((PointF)endValue).x;
      float y1 = ((PointF)startValue).y;
      float y2 = ((PointF)endValue).y;

      float x = x1 + fraction * (x2 - x1);
      float y = y1 + fraction * (y2 - y1);
      result.set(x, y);
      return result;
    }
  }
}
