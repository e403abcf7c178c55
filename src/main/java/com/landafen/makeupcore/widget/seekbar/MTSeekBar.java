/*
 * A seek bar that can replace the progress layer of a LayerDrawable progress drawable with a clip
 * wrapper around a separate drawable, and draw a small tick layer centered in the bar.
 * applyCenterStartDrawable does the swap and remembers the replaced layer, so
 * setCenterStartProgress(false) can put it back. updateCenterStartTick sizes or hides the tick and
 * is rerun after size changes, drawable changes and state restore. The tick size and the on/off
 * flag come from XML attributes and are kept in the saved instance state.
 */
package com.landafen.makeupcore.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BaseSeekBar;
import unnamed.GravityClipDrawable;

public class MTSeekBar extends BaseSeekBar {
    public Drawable centerStartDrawable;
    public Drawable originalProgressDrawable;
    /**
     * Built once from centerStartDrawable and reused for each progress drawable. It is set back to
     * null when that drawable changes, so a new wrapper gets built.
     */
    public GravityClipDrawable centerStartClip;
    public boolean centerStartEnabled;
    public int tickWidth;
    public int tickHeight;

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int tickHeight;
        public int tickWidth;
        public boolean centerStartEnabled;

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // Fields are written as tickWidth, tickHeight, then the flag as one byte, and the
            // Parcel constructor must read them in the same order.
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.tickWidth);
            parcel.writeInt(this.tickHeight);
            parcel.writeByte((byte) (this.centerStartEnabled ? 1 : 0));
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            this.tickWidth = parcel.readInt();
            this.tickHeight = parcel.readInt();
            this.centerStartEnabled = parcel.readByte() == 1;
        }
    }

    public MTSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MTSeekBar, 0, 0);
            int[] indices = R.styleable.MTSeekBar;
            // Attribute indices follow the order of R.styleable.MTSeekBar, and the tick sizes
            // default to 0 px.
            this.centerStartEnabled = a.getBoolean(0, false);
            this.centerStartDrawable = a.getDrawable(1);
            this.tickWidth = a.getDimensionPixelSize(3, 0);
            this.tickHeight = a.getDimensionPixelSize(2, 0);
            if (this.centerStartEnabled && this.centerStartDrawable != null) {
                // getProgressDrawable returns whatever the parent constructor set. While that
                // constructor ran, the flag and drawable fields here were still unset, so the swap
                // is done now.
                applyCenterStartDrawable(getProgressDrawable());
            }
            a.recycle();
        }
    }

    @Override
    public void setProgressDrawable(Drawable progressDrawable) {
        if (getProgressDrawable() != progressDrawable) {
            Rect rect = null;
            // The old bounds are copied to the new drawable below, so it is drawn at the current
            // size without waiting for onSizeChanged. Empty old bounds are not copied.
            if (getProgressDrawable() != null) {
                rect = getProgressDrawable().getBounds();
            }
            applyCenterStartDrawable(progressDrawable);
            updateCenterStartTick(progressDrawable);
            super.setProgressDrawable(progressDrawable);
            if (progressDrawable != null && rect != null && rect.width() > 0 && rect.height() > 0) {
                progressDrawable.setBounds(rect);
            }
        }
    }

    public void setCenterStartProgressDrawable(int id) {
        setCenterStartProgressDrawable(getResources().getDrawable(id));
    }

    public void setCenterStartProgressDrawable(Drawable drawable) {
        if (this.centerStartDrawable != drawable) {
            this.centerStartDrawable = drawable;
            this.centerStartClip = null;
            Drawable progressDrawable = getProgressDrawable();
            applyCenterStartDrawable(progressDrawable);
            updateCenterStartTick(progressDrawable);
        }
    }

    public final void updateCenterStartTick(Drawable progressDrawable) {
        if (progressDrawable != null && (progressDrawable instanceof LayerDrawable)) {
            Drawable tickMark = ((LayerDrawable) progressDrawable).findDrawableByLayerId(R.id.centerStartTickMark);
            if (tickMark instanceof GradientDrawable) {
                // With the feature off or no drawable set, zero bounds hide the tick.
                if (!this.centerStartEnabled || this.centerStartDrawable == null) {
                    tickMark.setBounds(0, 0, 0, 0);
                } else {
                    // Center the tick mark inside the progress bounds
                    Rect progressBound = progressDrawable.copyBounds();
                    if (progressBound.width() > 0 && progressBound.height() > 0) {
                        // Insetting by half the spare space on each side leaves a tickWidth by
                        // tickHeight box in the middle. Example: bounds 600x40 and a 4x20 tick
                        // give insets of 298 and 10. Empty bounds leave the tick as it was until
                        // onSizeChanged calls this again.
                        progressBound.inset((progressBound.width() - this.tickWidth) / 2, (progressBound.height() - this.tickHeight) / 2);
                        tickMark.setBounds(progressBound);
                    }
                }
                invalidate();
            }
        }
    }

    public final void applyCenterStartDrawable(Drawable src) {
        if (src != null && this.centerStartEnabled && this.centerStartDrawable != null && (src instanceof LayerDrawable)) {
            LayerDrawable progress = (LayerDrawable) src;
            Drawable realDrawable = progress.findDrawableByLayerId(android.R.id.progress);
            if (realDrawable instanceof ClipDrawable) {
                // Only a plain ClipDrawable is remembered, so a second call, which finds the
                // wrapper already in place, keeps the first original.
                if (!(realDrawable instanceof GravityClipDrawable)) {
                    this.originalProgressDrawable = realDrawable;
                }
                if (this.centerStartClip == null) {
                    this.centerStartClip = new GravityClipDrawable(this.centerStartDrawable);
                    this.centerStartClip.clipping = true;
                }
                // Copying the level keeps the shown progress the same across the swap.
                this.centerStartClip.setLevel(realDrawable.getLevel());
                progress.setDrawableByLayerId(android.R.id.progress, this.centerStartClip);
                invalidate();
            }
        }
    }

    public void setCenterStartProgress(boolean centerStartProgress) {
        if (this.centerStartEnabled != centerStartProgress) {
            this.centerStartEnabled = centerStartProgress;
            Drawable progressDrawable = getProgressDrawable();
            if (centerStartProgress) {
                applyCenterStartDrawable(progressDrawable);
            } else if (!(progressDrawable == null || this.centerStartEnabled || this.centerStartDrawable == null || this.originalProgressDrawable == null || !(progressDrawable instanceof LayerDrawable))) {
                // Put the original progress layer back
                LayerDrawable progress = (LayerDrawable) progressDrawable;
                // Reached only when turning off with a stored original layer and a LayerDrawable;
                // the tick is hidden here as well.
                progress.setDrawableByLayerId(android.R.id.progress, this.originalProgressDrawable);
                this.originalProgressDrawable.setLevel(this.centerStartDrawable.getLevel());
                Drawable tickMarkDrawable = progress.findDrawableByLayerId(R.id.centerStartTickMark);
                if (tickMarkDrawable != null) {
                    tickMarkDrawable.setBounds(0, 0, 0, 0);
                }
                invalidate();
            }
            // Runs on both paths, placing the tick when turned on and hiding it when turned off.
            updateCenterStartTick(progressDrawable);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState below.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.tickWidth = ss.tickWidth;
        this.tickHeight = ss.tickHeight;
        this.centerStartEnabled = ss.centerStartEnabled;
        updateCenterStartTick(getProgressDrawable());
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.tickWidth = this.tickWidth;
        ss.tickHeight = this.tickHeight;
        ss.centerStartEnabled = this.centerStartEnabled;
        return ss;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // super.onSizeChanged runs first, so the progress drawable's new bounds are in place when
        // the tick is centered.
        updateCenterStartTick(getProgressDrawable());
    }
}
