/*
 * A HorizontalScrollView that feeds touch and scroll events into a ScrollTracker to notice when
 * scrolling has come to rest. Each scroll change cancels the tracker's pending check. The check is
 * posted 100 ms later once no finger is down, either right away or when the touch ends, and it is
 * removed when the view leaves the window.
 */
package com.landafen.makeupcore.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import unnamed.ScrollTracker;

public class ObservableHorizontalScrollView extends HorizontalScrollView {
    public ScrollTracker scrollTracker;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ScrollTracker scrollTracker = this.scrollTracker;
        int action = ev.getAction();
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Any other action, including down and
        // move, marks the finger as down.
        if (action == 1 || action == 3) {
            scrollTracker.touching = false;
            // A scroll happened during the touch: check for its end once the finger is up
            if (scrollTracker.pendingCheck) {
                scrollTracker.pendingCheck = false;
                scrollTracker.view.postDelayed(scrollTracker.checkRunnable, 100);
            }
        } else {
            scrollTracker.touching = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.scrollTracker = new ScrollTracker(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ScrollTracker scrollTracker = this.scrollTracker;
        scrollTracker.view.removeCallbacks(scrollTracker.checkRunnable);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ScrollTracker scrollTracker = this.scrollTracker;
        ScrollTracker.Listener listener = scrollTracker.listener;
        // Dropping the earlier post means the check runs only after 100 ms without a new scroll
        // change.
        scrollTracker.view.removeCallbacks(scrollTracker.checkRunnable);
        if (scrollTracker.touching) {
            scrollTracker.pendingCheck = true;
        } else {
            scrollTracker.pendingCheck = false;
            scrollTracker.view.postDelayed(scrollTracker.checkRunnable, 100);
        }
    }

    public void setOnScrollListener(ScrollTracker.Listener listener) {
        this.scrollTracker.listener = listener;
    }
}
