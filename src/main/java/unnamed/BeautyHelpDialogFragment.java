/*
 * Shows a fixed-size, cancelable help dialog with two hand illustrations that play a looping
 * animation. onCreateView inflates the layout, picks the region picture, moves both hand layouts
 * 50 dp down, then builds and starts the animator chain. onViewCreated starts the chain again and
 * sizes the window. The chain slides hand 1 up, fades its hand image, and does the same for hand
 * 2; its end listener then starts it over. onDestroy removes listeners and cancels every animator
 * so the loop stops, and the close view dismisses the dialog through a weakly held CloseHandler.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.CommonCloseLinerLayout;

import java.lang.ref.WeakReference;

public class BeautyHelpDialogFragment extends BaseDialogFragment {
    /**
     * Owns the four-step sequence. Its end listener starts it again, so it keeps running until
     * onDestroy cancels it.
     */
    public AnimatorSet animatorSet;
    public RelativeLayout hand1Layout;
    public RelativeLayout hand2Layout;
    public ImageView hand1Image;
    public ImageView hand2Image;
    public ImageView hand1HandImage;
    public ImageView hand2HandImage;
    /**
     * Each slide animator moves a hand layout from 50 dp below its place to 0 over 300 ms. Each
     * alpha animator fades a hand image from 1 to 0.
     */
    public ObjectAnimator hand1Animator;
    public ObjectAnimator hand2Animator;
    public ObjectAnimator hand1AlphaAnimator;
    public ObjectAnimator hand2AlphaAnimator;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.beauty_help_dialog_fragment,
                container, false);

        ImageView iView_content = v.findViewById(R.id.imgView_content);
        // Uses the Asia variant of the illustration when isAsiaLocation is true, and the en
        // variant otherwise.
        iView_content.setBackgroundResource(LocaleRegionUtils.isAsiaLocation() ?
                R.drawable.beauty_help_dialog_rubber_after_ic :
                R.drawable.beauty_help_dialog_rubber_after_en_ic);

        hand1Layout = v.findViewById(R.id.iv_hand);
        hand2Layout = v.findViewById(R.id.iv_hand2);
        // Both hands start 50 dp down, which matches the first value of the slide animators, so
        // they do not sit at their final place during the 500 ms start delay; hand 2 stays down
        // until its own slide.
        hand2Layout.setTranslationY(DensityUtils.dpToPx(50));
        hand1Layout.setTranslationY(DensityUtils.dpToPx(50));

        hand1Image = v.findViewById(R.id.beauty_locate_hand1_iv);
        hand2Image = v.findViewById(R.id.beauty_locate_hand2_iv);

        hand1HandImage = v.findViewById(R.id.beauty_locate_hand1_hand_iv);
        hand2HandImage = v.findViewById(R.id.beauty_locate_hand2_hand_iv);

        // Must run after all six views are looked up, because the animators and their listeners
        // target these fields.
        setupAnimations();

        CommonCloseLinerLayout closeLinerLayout = v.findViewById(R.id.common_dialog_close_ll);
        // The handler holds this fragment only weakly and dismisses it when the close view fires.
        closeLinerLayout.setOnCloseListener(new CloseHandler(this));

        return v;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // onCreateView normally builds the set already, so this only guards against a null set
        // before start().
        if (animatorSet == null) {
            setupAnimations();
        }
        animatorSet.start();

        Window win = getDialog().getWindow();
        win.setWindowAnimations(R.style.MakeupDialogWindowAnim);

        WindowManager.LayoutParams params = win.getAttributes();
        // Fixes the dialog at 295 × 437 dp, converted to pixels because window parameters are in
        // pixels.
        params.width = DensityUtils.dpToPx(295);
        params.height = DensityUtils.dpToPx(437);
        win.setAttributes(params);

        // The back key and a tap outside the window both close the dialog.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public final void setupAnimations() {
        hand1Animator = ObjectAnimator.ofFloat(hand1Layout, "translationY", DensityUtils.dpToPx(50), 0);
        hand1Animator.setDuration(300);
        hand1Animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each pass first resets what the previous pass left. Hand 1's image becomes
                // opaque again after its fade, and hand 2's layout goes back 50 dp down. Hand 1 is
                // enabled while it moves and hand 2 is disabled.
                hand1HandImage.setAlpha(1);
                hand2Layout.setTranslationY(DensityUtils.toPixels(50));

                hand1Image.setEnabled(true);
                hand2Image.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hand1Image.setEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // No setDuration is called, so this fade uses the animator's default length; the same
        // holds for hand 2's fade.
        hand1AlphaAnimator = ObjectAnimator.ofFloat(hand1HandImage, "alpha", 1, 0);

        hand2Animator = ObjectAnimator.ofFloat(hand2Layout, "translationY", DensityUtils.dpToPx(50), 0);
        hand2Animator.setDuration(300);
        hand2Animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Restores hand 2's image after the previous loop's fade left it at alpha 0.
                hand2HandImage.setAlpha(1);

                hand2Image.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hand2Image.setEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        hand2AlphaAnimator = ObjectAnimator.ofFloat(hand2HandImage, "alpha", 1, 0);

        animatorSet = new AnimatorSet();
        // Each step starts when the one before it ends: slide 1, fade 1, slide 2, fade 2.
        animatorSet.play(hand1Animator);
        animatorSet.play(hand1AlphaAnimator).after(hand1Animator);
        animatorSet.play(hand2Animator).after(hand1AlphaAnimator);
        animatorSet.play(hand2AlphaAnimator).after(hand2Animator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Loops the whole sequence.
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The 500 ms delay comes before every loop, because each loop calls start() on this same
        // set.
        animatorSet.setStartDelay(500);
        animatorSet.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Listeners are removed before cancel() because cancel() also reports an end to listeners,
        // and the end listener would otherwise start the loop again.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        // The slide animators are cancelled before their listeners are removed, so their end
        // callbacks still run and leave the hand images disabled.
        if (hand1Animator != null) {
            hand1Animator.cancel();
            hand1Animator.removeAllListeners();
        }
        if (hand2Animator != null) {
            hand2Animator.cancel();
            hand2Animator.removeAllListeners();
        }
        if (hand1AlphaAnimator != null) {
            hand1AlphaAnimator.cancel();
        }
        if (hand2AlphaAnimator != null) {
            hand2AlphaAnimator.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Holds the fragment only through a WeakReference, so the close view's listener does not keep
     * a destroyed fragment reachable. If the fragment has been collected, onClose does nothing.
     */
    public static final class CloseHandler implements CommonCloseLinerLayout.CloseListener {

        public WeakReference<BeautyHelpDialogFragment> dialogRef;

        public CloseHandler(BeautyHelpDialogFragment dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public final void onClose() {
            BaseDialogFragment dialog = dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

}
