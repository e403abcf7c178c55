/*
 * Hides the view held in the widget's x field when run. Setting it to GONE also frees its layout
 * space, and a null view is skipped.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;

public final class HideViewTask implements Runnable {

    public final DynamicBaseWidgetImp widget;

    public HideViewTask(DynamicBaseWidgetImp widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        View view = widget.x;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
