/*
 * Shows a two-page help dialog in which each page loops a demonstration animation. On the first
 * page, a hand fades in, presses and releases, and its position drives adjustView's state and a
 * check mark. On the second page, a hand moves across rubberView and the path it traces becomes
 * that view's mask. onCreateView inflates both pages and builds the animators, onViewCreated hands
 * the pages to the pager, sizes the window and starts the first animation, and onPageSelected
 * swaps the dot indicators so that only the shown page's animation runs. Stopping an animator
 * discards it, so a null animator field means one must be built before starting.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.CommonCloseLinerLayout;
import com.landafen.makeupsenior.guide.widget.BeautyHelpAdjustView;
import com.landafen.makeupsenior.guide.widget.PathRubberView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BeautyHelpDialog extends BaseDialogFragment implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    /**
     * There is one indicator per page, indexed by pager position; onPageSelected touches entries 0
     * and 1 only when at least two exist.
     */
    public ImageView[] dotViews = null;
    public LinearLayout dotContainer = null;
    public View firstPageView;
    public View secondPageView;

    public BeautyHelpAdjustView adjustView;
    public RelativeLayout handImage; //手
    public ImageView checkImage; //勾
    public ObjectAnimator handAnimator;

    /**
     * Starting offset of the hand on both axes; it slides in from here to rest at 0.
     */
    public int handOffset = DensityUtils.dpToPx(15.0f);

    public PathRubberView rubberView;
    public ObjectAnimator rubberAnimator;

    /**
     * Gathers the rubber hand's positions in rubberView coordinates. It is reset at each loop
     * repeat and whenever the second page is entered or left.
     */
    public Path maskPath = new Path();
    public ImageView rubberHandImage;
    /**
     * rubberView's measured width divided by 590. The rubber hand's positions are written for a
     * picture 590 units wide and multiplied by this value.
     */
    public float scale;
    /**
     * When true, the next recorded point starts a new subpath with moveTo instead of drawing a
     * line from the previous point.
     */
    public boolean maskReset = true;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.beauty_help_dialog, viewGroup, false);
        viewPager = root.findViewById(R.id.beauty_help_container_vp);
        // Both pages are inflated once with no parent and kept; the adapter adds and removes these
        // same instances.
        firstPageView = LayoutInflater.from(getActivity()).inflate(R.layout.beauty_help_adjust_page, null);
        secondPageView = LayoutInflater.from(getActivity()).inflate(R.layout.beauty_help_rubber_page, null);
        dotContainer = root.findViewById(R.id.beauty_help_container_dot_ll);
        dotViews = new ImageView[2];
        // One dot is created per page. The first starts checked because the pager opens on page 0.
        for (int index = 0; index < 2; ++index) {
            ImageView dotView = new ImageView(getActivity());
            LinearLayout.LayoutParams vl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int horMargin = getResources().getDimensionPixelOffset(R.dimen.beauty_guide_dot_spacing);
            vl.setMargins(horMargin, 0, horMargin, 0);
            dotView.setLayoutParams(vl);
            dotViews[index] = dotView;
            if (index == 0) {
                dotViews[index].setBackgroundResource(R.drawable.beauty_help_dot_check_shape);
            } else {
                dotViews[index].setBackgroundResource(R.drawable.beauty_help_dot_unchecked_shape);
            }

            dotContainer.addView(dotView);
        }

        View firstView=firstPageView;

        handImage = firstView.findViewById(R.id.iv_hand);
        checkImage = firstView.findViewById(R.id.beauty_weitiao_handle_check_iv);
        adjustView = firstView.findViewById(R.id.imgView_content);
        if (LocaleManager.isSimplifiedChinese()) {
            adjustView.setBackgroundResource(R.drawable.beauty_help_dialog_adjust_after_ic);
        } else {
            adjustView.setBackgroundResource(R.drawable.beauty_help_dialog_adjust_after_en_ic);
        }

        // The hand animator is built here but only started in onViewCreated.
        createHandAnimation();

        // 橡皮擦
        View secondView=secondPageView;
        rubberView = secondView.findViewById(R.id.beauty_adjust_rubber_v);
        if (LocaleManager.isSimplifiedChinese()) {
            rubberView.setBackgroundResource(R.drawable.beauty_help_dialog_rubber_after_ic);
        } else {
            rubberView.setBackgroundResource(R.drawable.beauty_help_dialog_rubber_after_en_ic);
        }
        Bitmap rawBitmap = BitmapFactory.decodeResource(getResources(),(LocaleManager.isSimplifiedChinese())? R.drawable.beauty_help_dialog_rubber_before_ic: R.drawable.beauty_help_dialog_rubber_before_en_ic);
        rubberView.setResultBitmap(rawBitmap);

        rubberHandImage = secondView.findViewById(R.id.beauty_adjust_rubber_iv_hand);
        // rubberView has not been laid out yet, so it is measured with unspecified specs to get a
        // width for scale. For example, a measured width of 295 px gives scale 0.5.
        int specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rubberView.measure(specW, specH);

        int height = rubberView.getMeasuredHeight();
        int width = rubberView.getMeasuredWidth();

        scale = 1.0f * width / 590;

        // This only builds rubberAnimator without starting it; the animator is started when the
        // second page is selected.
        startRubberAnimation();

        CommonCloseLinerLayout dialogCloseLl = root.findViewById(R.id.common_dialog_close_ll);
        dialogCloseLl.setOnCloseListener(new DialogCloseListener(this));

        return root;
    }

    /**
     * Each loop of the rubber hand starts on an untouched picture.
     */
    public static final class AlphaAnimatorListener extends AnimatorListenerAdapter {
        public final BeautyHelpDialog dialog;

        public AlphaAnimatorListener(BeautyHelpDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Clearing the path and setting maskReset together make the first point of the new
            // loop a moveTo, so no line joins it to the last point of the previous loop.
            dialog.maskReset = true;
            dialog.maskPath.reset();
            dialog.rubberView.setMaskPath(dialog.maskPath);
        }
    }

    /**
     * While the rubber hand shows, its path is erased from the picture.
     */
    public static final class RubberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final BeautyHelpDialog dialog;

        public RubberUpdateListener(BeautyHelpDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ImageView hand = dialog.rubberHandImage;
            // Frames where the hand is invisible add no points, so the alpha keyframes decide
            // which parts of the motion erase.
            if (hand.getAlpha() <= 0.0f) {
                return;
            }
            // The hand's position relative to rubberView is its layout position plus its animated
            // translation, minus rubberView's own left or top.
            float x = hand.getLeft() + hand.getTranslationX() - dialog.rubberView.getLeft();
            float y = hand.getTop() + hand.getTranslationY() - dialog.rubberView.getTop();
            if (dialog.maskReset) {
                dialog.maskReset = false;
                dialog.maskPath.moveTo(x, y);
            } else {
                dialog.maskPath.lineTo(x, y);
            }
            dialog.rubberView.setMaskPath(dialog.maskPath);
        }
    }

    /**
     * Holds the dialog weakly so that the close view's listener does not keep the dialog
     * reachable; if the dialog has been collected, closing does nothing.
     */
    public static final class DialogCloseListener implements CommonCloseLinerLayout.CloseListener {
        public WeakReference<BeautyHelpDialog> dialogRef;

        public DialogCloseListener(BeautyHelpDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onClose() {
            BeautyHelpDialog dialog = dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order of this list is the page order that the dots and onPageSelected rely on.
        List<View> pages = new ArrayList<>();

        pages.add(firstPageView);
        pages.add(secondPageView);
        HelpPagerAdapter pagerAdapter = new HelpPagerAdapter(pages);
        viewPager.setBackgroundColor(Color.WHITE);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        // Only the first page's animation runs when the dialog opens; the second starts when its
        // page is selected.
        startHandAnimation();
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.MakeupDialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window gets a fixed size of 295 by 437 dp, converted to pixels.
        params.width = DensityUtils.dpToPx(295.0f);
        params.height = DensityUtils.dpToPx(437.0f);
        window.setAttributes(params);

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position)  {
            case 0:
                // first page
                if (dotViews != null && dotViews.length >= 2) {
                    dotViews[0].setBackgroundResource(R.drawable.beauty_help_dot_check_shape);
                    dotViews[1].setBackgroundResource(R.drawable.beauty_help_dot_unchecked_shape);
                }

                // Switching pages starts the shown page's animation and stops the other's, so only
                // one loops at a time.
                startHandAnimation();
                stopRubberAnimation();
                break;
            case 1:
                // second page
                if (dotViews != null && dotViews.length >= 2) {
                    dotViews[1].setBackgroundResource(R.drawable.beauty_help_dot_check_shape);
                    dotViews[0].setBackgroundResource(R.drawable.beauty_help_dot_unchecked_shape);
                }

                // The mask and the hand position are reset before starting, so the picture begins
                // untouched even if an earlier run stopped mid-stroke.
                maskReset = true;
                if (maskPath != null) {
                    maskPath.reset();
                    rubberHandImage.setTranslationX(0);
                    rubberHandImage.setTranslationY(0);
                    rubberView.setMaskPath(maskPath);
                }
                // stopRubberAnimation sets the animator to null, so it is rebuilt here after any
                // earlier stop.
                if (rubberAnimator == null) {
                    startRubberAnimation();
                }
                // stopRubberAnimation hides the hand, so it is shown again before starting.
                rubberHandImage.setVisibility(View.VISIBLE);
                rubberAnimator.start();
                resetHandAnimation();
                break;
        }
    }

    /**
     * Puts the first page back to its idle look (state 0, hidden hand, no check) so that nothing
     * stale shows during the 600 ms start delay. It then starts the animator, building it first if
     * resetHandAnimation discarded it.
     */
    public void startHandAnimation() {
        if (adjustView != null) {
            adjustView.setState(0);
        }

        if(handImage != null) {
            handImage.setAlpha(0.0f);
        }

        if(checkImage != null) {
            checkImage.setVisibility(View.GONE);
        }

        if(handAnimator == null) {
            createHandAnimation();
        }

        handAnimator.start();
    }

    /**
     * Over each 1800 ms loop, the hand fades in by 600 ms, stays fully visible until about 1200 ms
     * and is gone by 1440 ms. Meanwhile it slides from handOffset to 0 on X by 450 ms.
     */
    public void createHandAnimation() {

        // 渐显、渐隐动画
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofKeyframe("alpha",
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(0.333f, 1),
                Keyframe.ofFloat(0.666f, 1),
                Keyframe.ofFloat(0.800f, 0),
                Keyframe.ofFloat(1.000f, 0));

        // 位移动画
        PropertyValuesHolder translationXHolder = PropertyValuesHolder.ofKeyframe("translationX",
                Keyframe.ofFloat(0, handOffset),
                Keyframe.ofFloat(0.25f, 0),
                Keyframe.ofFloat(0.666f, 0),
                Keyframe.ofFloat(0.800f, 0),
                Keyframe.ofFloat(1.000f, 0));

        // On Y, the hand also reaches 0 at 450 ms, then moves down to 3.5 dp by about 1200 ms to
        // mimic a press and stays there.
        PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofKeyframe("translationY",
                Keyframe.ofFloat(0, handOffset),
                Keyframe.ofFloat(0.25f, 0),
                Keyframe.ofFloat(0.666f, DensityUtils.dpToPxF(3.5f)),
                Keyframe.ofFloat(0.800f, DensityUtils.dpToPxF(3.5f)),
                Keyframe.ofFloat(1.000f, DensityUtils.dpToPxF(3.5f)));

        handAnimator = ObjectAnimator.ofPropertyValuesHolder(handImage, alphaHolder, translationXHolder, translationYHolder).setDuration(1800);
        handAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // The press phase is derived from the hand's current values. State 1, with the check
        // shown, holds while X is 0, Y is still below 3.5 dp and the hand is fully opaque, as at
        // 900 ms. State 2 holds once Y sits at 3.5 dp with X at 0, and any other case gives 0.
        handAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 0: idle, 1: pressed, 2: released
                int state = 0;
                if(handImage.getTranslationX() == 0.0f && handImage.getTranslationY() < DensityUtils.dpToPxF(3.5f) && handImage.getAlpha() == 1.0f) {
                    checkImage.setVisibility(View.VISIBLE);
                    state = 1;
                } else {
                    checkImage.setVisibility(View.GONE);
                    if(handImage.getTranslationY() == DensityUtils.dpToPxF(3.5f) && handImage.getTranslationX() == 0.0f) {
                        state = 2;
                    }
                }
                adjustView.setState(state);
            }
        });
        // The delay applies before the first loop of each start; repeats follow without it.
        handAnimator.setStartDelay(600);
    }

    /**
     * Does nothing when no animator exists, so a second call, such as from onDestroyView after a
     * page change, has no effect.
     */
    public void resetHandAnimation() {
        if (handAnimator != null) {
            handAnimator.cancel();
            handAnimator.removeAllListeners();
            handAnimator.removeAllUpdateListeners();
            // The listeners are gone, so build a new animator on the next start.
            handAnimator = null;
            if(adjustView != null) {
                adjustView.setState(0);
            }
            if (handImage != null) {
                handImage.setAlpha(0.0f);
                handImage.setTranslationY(0);
                handImage.setTranslationX(0);
            }
            if(checkImage != null) {
                checkImage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Over each 3000 ms loop, the hand is fully visible from 300 to 1200 ms, hidden from 1500 to
     * 1800 ms, fully visible again from 2100 to 2700 ms, and faded out by 3000 ms. Only frames
     * where it is visible erase.
     */
    public void startRubberAnimation() {

        // 渐显、渐隐动画
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofKeyframe("alpha",
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(0.1f, 1),
                Keyframe.ofFloat(0.4f, 1),
                Keyframe.ofFloat(0.5f, 0),
                Keyframe.ofFloat(0.6f, 0),
                Keyframe.ofFloat(0.7f, 1),
                Keyframe.ofFloat(0.8f, 1),
                Keyframe.ofFloat(0.9f, 1),
                Keyframe.ofFloat(1f, 0));


        // 位移动画
        PropertyValuesHolder translationXHolder = PropertyValuesHolder.ofFloat("translationX",
                473 * scale,
                435 * scale,
                397 * scale,
                360 * scale,
                325 * scale,
                330 * scale,
                420 * scale,
                340 * scale,
                340 * scale,
                340 * scale);

        // The ten positions per axis are spread evenly over the loop, one every ninth of it (about
        // 333 ms). They are given in picture units scaled to pixels; with scale 0.5, the first X
        // position is 473 * 0.5 = 236.5 px.
        PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofFloat("translationY",
                220 * scale,
                110 * scale,
                245 * scale,
                115 * scale,
                256 * scale,
                256 * scale,
                353 * scale,
                450 * scale,
                338 * scale,
                338 * scale);

        rubberAnimator = ObjectAnimator.ofPropertyValuesHolder(rubberHandImage, alphaHolder, translationXHolder, translationYHolder).setDuration(3000);
        rubberAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rubberAnimator.addListener(new AlphaAnimatorListener(this));
        rubberAnimator.addUpdateListener(new RubberUpdateListener(this));
        // The 500 ms wait happens before the first loop only; AlphaAnimatorListener clears the
        // mask at each repeat.
        rubberAnimator.setStartDelay(500);
    }

    /**
     * Does nothing without an animator. Otherwise it also hides the hand and clears the mask, so
     * the picture shows untouched.
     */
    public void stopRubberAnimation() {
        if(rubberAnimator != null) {
            rubberAnimator.cancel();
            maskReset = true;
            rubberAnimator.removeAllListeners();
            rubberAnimator.removeAllUpdateListeners();
            // The listeners are gone, so build a new animator on the next start.
            rubberAnimator = null;
            rubberHandImage.setTranslationX(0);
            rubberHandImage.setTranslationY(0);
            rubberHandImage.setVisibility(View.GONE);
            if (maskPath != null) {
                maskPath.reset();
                rubberView.setMaskPath(maskPath);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The animations are stopped and their listeners removed before the bitmaps are recycled, so
     * no update callback reaches rubberView or adjustView afterwards. The fields are then set to
     * null so the views stop holding the recycled bitmaps.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        resetHandAnimation();
        stopRubberAnimation();


        if(rubberView != null) {
            BitmapUtils.recycle(rubberView.resultBitmap);
            rubberView.resultBitmap = null;
        }

        if(adjustView != null) {
            BitmapUtils.recycle(adjustView.beforeBitmap);
            BitmapUtils.recycle(adjustView.pointBitmap);
            adjustView.beforeBitmap = null;
            adjustView.pointBitmap = null;
        }
    }

    /**
     * Serves fixed, pre-built page views. instantiateItem adds the stored view and returns it as
     * the key, which is why isViewFromObject compares by identity and destroyItem removes the view
     * stored at that position.
     */
    public static final class HelpPagerAdapter extends PagerAdapter {

        public List<View> pages;

        public HelpPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager.
            return pages != null ? pages.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView = pages.get(position);
            container.addView(pageView);
            return pageView;
        }
    }
}
