/*
 * A SwipeRefreshLayout that stops intercepting once a gesture turns horizontal, so that children
 * can handle sideways drags, and that reports an ACTION_UP reaching its own onTouchEvent to a
 * TouchUpListener. The dragging flag lasts for one gesture: it is set when a horizontal move
 * passes the slop and cleared on down, up or cancel.
 */
package com.landafen.makeupcore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MTSwipeRefreshLayout extends SwipeRefreshLayout {

    public int touchSlop;
    public float downX;
    public float downY;

    /**
     * True once the current gesture has been judged horizontal; while it is set, every move goes
     * to the children without consulting super.
     */
    public boolean dragging;


    public MTSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            // Once judged horizontal, the gesture stays with the children even if it later turns
            // vertical.
            if (dragging) return false;
            float x = ev.getX();
            float y = ev.getY();
            float deltaX = Math.abs(x - downX);
            float deltaY = Math.abs(y - downY);
            // a horizontal drag is left to the children
            if (deltaX > touchSlop && deltaX > deltaY) {
                dragging = true;
                return false;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            dragging = false;
            break;
        }
        // Down, up, cancel and undecided moves still reach super, so its own drag tracking sees
        // them.
        return super.onInterceptTouchEvent(ev);
    }

    public TouchUpListener touchUpListener;

    public void setTouchCallbck(TouchUpListener cb) {
        touchUpListener = cb;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        // Fires only when the up event reaches this layout's own onTouchEvent; an up event handled
        // by a child gives no callback.
        case MotionEvent.ACTION_UP:
            if (touchUpListener != null) {
                touchUpListener.onTouchUp();
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    public interface TouchUpListener {

        void onTouchUp();
    }


}
