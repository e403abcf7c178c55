/*
 * Shows a dialog guide for hair colouring. The rubber view draws the after image as its background
 * and holds the before bitmap, while a hand image repeatedly slides down and back with fades.
 * Every animation frame appends the hand's translation to maskPath and passes the path to the
 * rubber view, so the mask follows the hand, and each repeat clears the path. The scale is
 * computed while the view is built and the animator is created from it. The animator starts in
 * onViewCreated and is torn down in onDestroyView, which also recycles the bitmap.
 */
package unnamed;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.CommonCloseLinerLayout;
import com.landafen.makeupsenior.guide.widget.PathRubberView;

import java.lang.ref.WeakReference;

/**
 * 染发美妆指导页面
 */
public class HairColorGuideFragment extends BaseDialogFragment {
    /**
     * 橡皮擦
     */
    public PathRubberView rubberView;
    /**
     * 手
     */
    public ImageView handImage;
    /***
     * 动画
     */
    public ObjectAnimator animator;
    /**
     * 统一缩放比例
     */
    public float scale;
    /**
     * 移动的路径
     */
    public Path maskPath = new Path();
    /**
     * 是否是路径的开始
     */
    public boolean pathStart = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_color_guide_fragment,
                container, false);
        rubberView = view.findViewById(R.id.beauty_adjust_rubber_v);
        rubberView.setBackgroundResource(R.drawable.v3_beauty_hair_color_guide_after_ic);
        // 将染发前的图片设置给到橡皮擦
        Bitmap beforeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.v3_beauty_hair_color_guide_before_ic);
        rubberView.setResultBitmap(beforeBitmap);
        handImage = view.findViewById(R.id.beauty_adjust_rubber_iv_hand);
        // 算出统一缩放比例
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rubberView.measure(width, height);
        int rubberHeight = rubberView.getMeasuredHeight();
        int rubberWidth = rubberView.getMeasuredWidth();
        // Keyframe coordinates use a 590-wide design; a measured width of 1180 gives scale 2, so
        // the hand's Y moves between 260 and 950.
        scale = rubberWidth / 590f;
        // Must follow the scale calculation and the handImage lookup, because the keyframes
        // capture scale when built and the animator targets handImage.
        setupAnimator();
        CommonCloseLinerLayout linearLayout = view.findViewById(R.id.common_dialog_close_ll);
        linearLayout.setOnCloseListener(new DismissListener(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 取消动画，将所有的状态恢复到初始状态
        if (null != animator) {
            // Cancelling the animator and dropping its listeners stops path updates before the
            // hand and mask are put back in their start state.
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            pathStart = true;
            handImage.setTranslationX(0);
            handImage.setTranslationY(0);
            handImage.setVisibility(View.GONE);
            if (null != maskPath) {
                maskPath.reset();
                rubberView.setMaskPath(maskPath);
            }
        }
        if (null != rubberView) {
            // The before bitmap is recycled and the reference cleared; the next onCreateView
            // decodes a fresh one.
            BitmapUtils.recycle(rubberView.resultBitmap);
            rubberView.resultBitmap = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // 重置移动路径
        pathStart = true;
        // Each showing starts from an empty mask and an unmoved hand, so nothing from a previous
        // run stays erased.
        if (null != maskPath) {
            maskPath.reset();
            handImage.setTranslationX(0);
            handImage.setTranslationY(0);
            rubberView.setMaskPath(maskPath);
        }
        if (null == animator) {
            setupAnimator();
        }
        animator.start();
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.MakeupDialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.dp2px(295f);
        params.height = DensityUtils.dp2px(437f);
        window.setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * 构造动画
     */
    public final void setupAnimator() {
        // Alpha over one 2400 ms cycle: fades in by 240 ms, stays opaque until 1200 ms, fades out
        // by 1920 ms and stays hidden until the end.
        Keyframe startAlpha = Keyframe.ofFloat(0, 0);
        Keyframe alphaAlpha = Keyframe.ofFloat(0.1f, 1f);
        Keyframe endAlpha = Keyframe.ofFloat(0.5f, 1f);
        Keyframe endEndAlpha = Keyframe.ofFloat(0.8f, 0f);
        Keyframe endEndEndAlpha = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofKeyframe("alpha", startAlpha, alphaAlpha,
                endAlpha, endEndAlpha, endEndEndAlpha);


        // Y holds at 130 scaled units for 240 ms, slides to 475 by 1200 ms, holds until 1920 ms,
        // then returns to 130 while hidden, ready for the next cycle.
        Keyframe startY = Keyframe.ofFloat(0, scale * 130);
        Keyframe ychangY = Keyframe.ofFloat(0.1f, scale * 130);
        Keyframe endY = Keyframe.ofFloat(0.5f, scale * 475);
        Keyframe endEndY = Keyframe.ofFloat(0.8f, scale * 475);
        Keyframe endEndEndY = Keyframe.ofFloat(1f, scale * 130);
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofKeyframe("translationY",
                startY, ychangY, endY, endEndY, endEndEndY);
        animator = ObjectAnimator.ofPropertyValuesHolder(handImage, alphaHolder, yHolder);
        animator.setDuration(2400);
        // Repeats without end after the 500 ms start delay, so only the cancel in onDestroyView
        // stops it.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                handImage.setVisibility(View.VISIBLE);
                // X stays at 400 scaled units for the whole run, since only alpha and Y are
                // animated.
                handImage.setTranslationX(scale * 400);
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
                // Clearing the path on every repeat makes each cycle erase from scratch, and
                // resetting pathStart makes the next point a moveTo rather than a line from the
                // old end.
                pathStart = true;
                if (null != maskPath) {
                    maskPath.reset();
                    rubberView.setMaskPath(maskPath);
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                float translateX = handImage.getTranslationX();
                float translateY = handImage.getTranslationY();
                // Points with a zero coordinate are skipped, which covers the hand before
                // onAnimationStart moves X off zero; if scale is 0, no point is ever added.
                if (0 != translateX && 0 != translateY) {
                    // The first accepted point opens a new subpath, and later points extend it
                    // with straight segments.
                    if (pathStart) {
                        pathStart = false;
                        maskPath.moveTo(translateX, translateY);
                    } else {
                        maskPath.lineTo(translateX, translateY);
                    }
                    rubberView.setMaskPath(maskPath);
                }
            }
        });
        animator.setStartDelay(500);
    }

    public static final class DismissListener implements CommonCloseLinerLayout.CloseListener {
        /**
         * Held weakly so the close layout's listener does not keep the fragment reachable; onClose
         * does nothing once the fragment has been collected.
         */
        public WeakReference<HairColorGuideFragment> fragment;

        public DismissListener(HairColorGuideFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public final void onClose() {
            BaseDialogFragment dialogFragment = fragment.get();
            if (null != dialogFragment) {
                dialogFragment.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the base class's applyStyle during creation, before any view is built.
        applyStyle();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
