package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A tip bubble: a popup of one layout, shown above its anchor once the anchor is laid out. A tap
 * outside closes it when dismissOutside is set. The two ints place the bubble's arrow in the
 * vendor's art, which is not in the tree; the plain layouts here have no arrow.
 */
public class PopupHost extends PopupWindow {

    public PopupHost(Context context, int layoutId, boolean dismissOutside, int arrowPosition, int arrowDirection) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        setOutsideTouchable(dismissOutside);
    }

    /** The height the popup's content asks for. */
    public static int measureHeight(PopupHost popup) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return content.getMeasuredHeight();
    }

    public final void showAt(View anchor) {
        anchor.post(new PopupShowTask(this, anchor));
    }
}
