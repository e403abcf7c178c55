/*
 * Turns touches outside a dialog's content area into events sent to the dialog. onTouch rebuilds
 * the content rectangle from the visible-area origin captured at construction. Touches inside that
 * rectangle go on through normal dispatch; any other touch is copied, adjusted and handed to the
 * dialog, which decides the result.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener
{
    public final Dialog dialog;
    /**
     * Origin of the visible area. It is added to the content view's position so the rectangle
     * lines up with the touch coordinates.
     */
    public final int left;
    public final int top;
    /**
     * Window touch slop, used on older platforms to place the synthesized event just beyond the
     * slop outside the window.
     */
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect activityVisibleArea) {
        this.dialog = dialog;
        left = activityVisibleArea.left;
        top = activityVisibleArea.top;
        final ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        touchSlop = configuration.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent)
    {

        {

            final View dialogContentView = view.findViewById(android.R.id.content);
            final int left = this.left + dialogContentView.getLeft();
            final int right = left + dialogContentView.getWidth();
            final int top = this.top + dialogContentView.getTop();
            final int bottom = top + dialogContentView.getHeight();
            final RectF dialogRect = new RectF(left, top, right, bottom);
            // Returning false for touches inside the content leaves them to normal dispatch.
            if (dialogRect.contains(motionEvent.getX(), motionEvent.getY()))
            {
                return false;
            }
        }

        // The copy is edited, so the event given to this view stays unchanged.
        final MotionEvent copy = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
        {
            // Only the up action becomes ACTION_OUTSIDE; on P and later, other actions keep their
            // own action.
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below P, every copy becomes a down event at a point just beyond the slop, overriding the
        // outside action set above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
        {
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-touchSlop - 1,-touchSlop - 1);
        }
        view.performClick();
        // The dialog's own touch handling decides what this listener returns.
        return dialog.onTouchEvent(copy);
    }
}
