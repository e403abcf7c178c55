/*
 * Inflates a title-bar layout into this RelativeLayout, keeps its child views in public fields,
 * and applies optional XML attributes for icons, texts, text sizes, colors, a center image and the
 * background. Callers then drive it through setters. Click listeners go straight to the child
 * views, and setRightButtonVisibility fades the right button with a shared hiding flag. The fade
 * methods map a 0..1 fraction to background and title color or alpha. The background setters keep
 * the last background in backgroundDrawable so later color changes can recolor it in place.
 */
package com.landafen.makeupcore.widget.bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;


/**
 * TopBar
 */
public class MDTopBarView extends RelativeLayout {
    public ImageButton leftButton, rightButton;
    /** True while the right button fades out, before it is set gone. */
    public boolean rightButtonHiding;
    public TextView titleView, rightTextView;
    /**
     * Last background passed to setBackgroundDrawable or created by setBackgroundColor;
     * setBackgroundColor recolors this one instead of replacing it.
     */
    public Drawable backgroundDrawable;
    /**
     * Shared by the fade methods to blend ARGB colors for a given fraction.
     */
    public ArgbEvaluator evaluator = new ArgbEvaluator();
    public ImageView tipCircleView;
    public ImageView centerImageView;
    public View lineView;
    public static final int DEFAULT_VALUE = 0;

    public MDTopBarView(Context context,
                        AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflating with this as parent attaches the layout's children here, so each findViewById
        // below searches the inflated bar.
        View rootView = View.inflate(context, R.layout.md_top_bar_view, this);
        leftButton = rootView.findViewById(R.id.top_bar_left_v);
        rightButton = rootView.findViewById(R.id.top_bar_right_v);
        titleView = rootView.findViewById(R.id.top_bar_title);
        rightTextView = rootView.findViewById(R.id.top_bar_right_tv);
        RelativeLayout barWrapper = rootView.findViewById(R.id.top_bar_wrapper);
        tipCircleView = rootView.findViewById(R.id.tip_circle);
        centerImageView = rootView.findViewById(R.id.top_bar_center_iv);
        lineView = rootView.findViewById(R.id.top_bar_line);
        ViewStub netWorkStub = rootView.findViewById(R.id.top_bar_network_toastbar_stub);

        // Without attributes the views keep the defaults from the layout.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MDTopBarView);
            int[] stylableIds = R.styleable.MDTopBarView;

            // Attributes are read by position in R.styleable.MDTopBarView; -1 marks a missing
            // resource or dimension so each block below can skip it and keep the layout default.
            final int leftButtonIconId = ta.getResourceId(4, -1);
            final int rightButtonIconId = ta.getResourceId(5, -1);
            final String rightButtonText = ta.getString(6);
            final String titleText = ta.getString(9);
            final int titleTextSize = ta.getDimensionPixelSize(3, -1);
            final ColorStateList titleTextColor = ta.getColorStateList(2);
            final ColorStateList rightTextColor = ta.getColorStateList(7);
            final int rightTextSize = ta.getDimensionPixelSize(8, -1);
            final int centerImgId = ta.getResourceId(1, -1);

            final Drawable backgroundDrawable = ta.getDrawable(0);

            // The right text view is only made visible when text is given; a missing or empty
            // string leaves it as the layout defines it.
            if (!TextUtils.isEmpty(rightButtonText)) {
                rightTextView.setVisibility(VISIBLE);
                rightTextView.setText(rightButtonText);
            }

            // Sizes come in pixels from getDimensionPixelSize, so they are applied with
            // COMPLEX_UNIT_PX to avoid scaling them a second time.
            if (rightTextSize != -1) {
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            }

            if (!TextUtils.isEmpty(titleText)) {
                titleView.setText(titleText);
            }

            if (titleTextSize != -1) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            if (titleTextColor != null) {
                titleView.setTextColor(titleTextColor);
            }
            if (rightTextColor != null) {
                rightTextView.setTextColor(rightTextColor);
            }
            if (leftButtonIconId != -1) {
                leftButton.setImageResource(leftButtonIconId);
            }

            // Supplying an icon also reveals the right button, and likewise the center image
            // below, so the attribute alone is enough to show them.
            if (rightButtonIconId != -1) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(rightButtonIconId);
            }

            if (centerImgId != -1) {
                centerImageView.setVisibility(View.VISIBLE);
                centerImageView.setImageResource(centerImgId);
            }

            // Goes through the override below, so the XML background is also stored in the
            // backgroundDrawable field, which the local of the same name shadows here.
            if (backgroundDrawable != null) {
                setBackgroundDrawable(backgroundDrawable);
            }


            // Recycled only after every value is read; the TypedArray may not be used afterwards.
            ta.recycle();
        }
    }

    public final ImageView getCenterImageView() {
        return centerImageView;
    }

    @Override
    public void setBackgroundColor(int color) {
        // The view's background is set first; the kept drawable is then mutated before recoloring
        // so a drawable sharing its constant state with other views is not recolored with it.
        super.setBackgroundColor(color);
        if (backgroundDrawable != null) {
            ((ColorDrawable) backgroundDrawable.mutate()).setColor(color);
        } else {
            backgroundDrawable = new ColorDrawable(color);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        super.setBackgroundDrawable(backgroundDrawable);
        this.backgroundDrawable = backgroundDrawable;
    }

    public final void setCenterIvVisibility(boolean visibiility) {
        centerImageView.setVisibility(visibiility ? View.VISIBLE : View.GONE);
    }

    public void setCircleTipResId(int drawableId) {
        tipCircleView.setBackgroundResource(drawableId);
    }

    public final void setLeftViewDrawable(int drawableId) {
        leftButton.setImageResource(drawableId);
    }

    /**
     * The fraction is used directly as alpha: 0 hides the divider line, 1 shows it fully.
     */
    public void setLineFade(float fraction) {
        lineView.setAlpha(fraction);
    }

    public final void setOnLeftClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public final void setOnRightClickListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public final void setOnRightTVClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public final void setOnTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /**
     * Null or empty text hides the right text view and clears it; any other text shows it.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(text);
        } else {
            rightTextView.setVisibility(GONE);
            rightTextView.setText("");
        }
    }

    /**
     * Acts only when visibility actually changes, so repeated calls don't restart the 300 ms alpha
     * animation. The animation starts from the current alpha; a hidden button is set gone once its
     * fade-out ends, unless it was shown again meanwhile.
     */
    public final void setRightButtonVisibility(boolean visible) {
        if (visible) {
            // Also runs while a fade-out is pending: clearing the flag makes that fade-out's end
            // listener skip setting the button gone. Example: hide, then show 100 ms later; the
            // new animator starts from the partly faded alpha, the old one is cancelled, and the
            // button stays visible.
            if (rightButton.getVisibility() != VISIBLE || rightButtonHiding) {
                rightButtonHiding = false;
                rightButton.setVisibility(VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(rightButton, "alpha", rightButton.getAlpha(), 1f);
                animator.setDuration(300);
                // Auto-cancel stops any other running animator on this button's alpha, so a
                // fade-in and a fade-out never run at once.
                animator.setAutoCancel(true);
                animator.start();
            }
        } else {
            // Skipped when already gone or already fading out, so a running fade-out is not
            // restarted.
            if (rightButton.getVisibility() != GONE && !rightButtonHiding) {
                rightButtonHiding = true;
                ObjectAnimator animator = ObjectAnimator.ofFloat(rightButton, "alpha", rightButton.getAlpha(), 0f);
                animator.setDuration(300);
                animator.setAutoCancel(true);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // onAnimationEnd also fires when the animator is cancelled, so this check
                        // keeps a button that was shown again from being hidden.
                        if (rightButtonHiding) {
                            rightButtonHiding = false;
                            rightButton.setVisibility(GONE);
                        }
                    }
                });
                animator.start();
            }
        }
    }

    public final void setTitle(String title) {
        // A null title keeps the current text; an empty string still clears it.
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleFade(float fraction) {
        // Blends the background from fully transparent white at fraction 0 to opaque white at 1,
        // while the title alpha follows the fraction, so at 0 neither background nor title shows.
        setBackgroundColor((int) evaluator.evaluate(fraction, 0xFFFFFF, 0xFFFFFFFF));
        titleView.setAlpha(fraction);
    }

    public void setWhiteBarFade(float fraction) {
        setBackgroundColor((int) evaluator.evaluate(fraction, 0xFFFFFF, 0xFFFFFFFF));
        // Same background blend as setTitleFade, but the title color goes from opaque white at 0
        // to opaque black at 1 instead of fading its alpha.
        titleView.setTextColor((int) evaluator.evaluate(fraction, 0xFFFFFFFF, 0xFF000000));
    }

}
