/*
 * A LinearLayout that adds its own close button when inflated and reports a close through a
 * CloseListener, either when that button is clicked or when the user flings downward.
 * onInterceptTouchEvent takes over a gesture once it turns mostly vertical past the touch slop.
 * From then on onTouchEvent feeds the events to a GestureDetector, whose listener reports downward
 * flings. Setting canFlingDownClose to false hands both touch methods back to LinearLayout, so
 * only the button can close.
 */
package com.landafen.makeupcore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.DensityUtils;

public class CommonCloseLinerLayout extends LinearLayout {

    /**
     * When false, both touch overrides defer to LinearLayout and no fling ever reports a close.
     */
    public boolean canFlingDownClose = true;
    public CloseListener closeListener;
    public GestureDetector gestureDetector;

    /**
     * Scaled touch slop in pixels; a vertical move must exceed it before the layout takes the
     * gesture from its children.
     */
    public float touchSlop;
    /**
     * downX and downY are the reference point for the move test; they are set on ACTION_DOWN and
     * reset when interception starts.
     */
    public float downX;
    public float downY;

    public CommonCloseLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new CloseGestureListener());

    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Puts 40dp of padding above the content; addView below appends the button after the
        // inflated children.
        setPadding(0, DensityUtils.dpToPxInt(getContext(), 40.0F), 0, 0);
        ImageView mc = new ImageView(getContext());
        mc.setId(R.id.common_dialog_close_btn_id);
        mc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
        mc.setBackgroundResource(R.drawable.common_dialog_close_ic);
        LayoutParams mcLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mcLayoutParams.topMargin = DensityUtils.dpToPxInt(getContext(), 35.0F);
        mc.setLayoutParams(mcLayoutParams);
        addView(mc);

    }

    public interface CloseListener {

        void onClose();
    }

    public void setCanFlingDownClose(boolean canFlingDownClose) {
        this.canFlingDownClose = canFlingDownClose;
    }

    public void setOnCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canFlingDownClose) {
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            // Passes the down event to the GestureDetector now, because once interception starts
            // the detector only sees later events and needs this down as the start of the fling.
            onTouchEvent(ev);
            break;
        case MotionEvent.ACTION_MOVE:
            float deltaX = Math.abs(ev.getX() - downX);
            float deltaY = Math.abs(ev.getY() - downY);
            // Intercepts only a vertical move; with a slop of 8, dx=3 and dy=20 are taken, while
            // dx=30 and dy=20 stay with the children. Returning true sends the rest of the gesture
            // to onTouchEvent.
            if (deltaY > touchSlop) {
                if (deltaY > deltaX) {
                    downX = ev.getX();
                    downY = ev.getY();
                    return true;
                }
            }
        }
        // Up, cancel and small or sideways moves are left to the children.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!canFlingDownClose) {
            return super.onTouchEvent(event);
        }
        // The detector's result becomes the consumed flag; because onDown returns true, the layout
        // keeps receiving the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    public final class CloseGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the rest of the gesture coming to this view and its
            // detector.
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            boolean flag = false;
            // A null event counts as y = 0.
            float y1 = e1 != null ? e1.getY() : 0;
            float y2 = e2 != null ? e2.getY() : 0;
            // Only downward distance over 5dp counts, and velocity is ignored. At density 2,
            // e1.y=100 and e2.y=130 give 30 > 10, so it closes; an upward fling gives a negative
            // difference and is ignored.
            if ((y2 - y1) > DensityUtils.dpToPx(getContext(), 5.0F)) {
                flag = true;
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
            return flag;
        }

    }

}
