/*
 * Checks that the compare poster builds its cells on the first size it gets. A PosterLayout is
 * placed in an activity, and the shared PosterLayoutHelper is given loaded PosterData, that layout
 * and a counting callback, with a PosterLayoutListener as size listener. Laying out at 1080x1500
 * must fire the callback once and add two PosterItemView cells, original type 0 and result type 1,
 * side by side. A later size change must not fire the callback again.
 */
package com.landafen.makeupsenior.saveshare.compare.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PendingCallbacks;
import unnamed.PosterData;
import unnamed.PosterItemView;
import unnamed.PosterLayoutHelper;
import unnamed.PosterLayoutListener;

@RunWith(RobolectricTestRunner.class)
public class PosterLayoutTest {

    /** The compare poster lays out the original and the result side by side once the layout has its size. */
    @Test
    public void firstSizeLaysOutOriginalAndResultCells() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout parent = new RelativeLayout(activity);
        PosterLayout layout = new PosterLayout(activity, null);
        parent.addView(layout, new RelativeLayout.LayoutParams(-1, -1));
        activity.setContentView(parent);

        PosterLayoutHelper helper = PosterLayoutHelper.instance;
        PosterData data = new PosterData();
        data.load();
        helper.posterData = data;
        helper.posterLayout = layout;
        helper.prepare();
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] ready = {0};
        helper.callback = () -> ready[0]++;
        layout.setPosterLayoutSizeChangedListener(new PosterLayoutListener());

        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        // This first layout moves the view from 0x0 to 1080x1500, which triggers the size-changed
        // listener.
        layout.layout(0, 0, 1080, 1500);

        assertTrue(helper.ready);
        assertEquals(1, ready[0]);
        assertEquals(2, layout.getChildCount());
        assertEquals(2, PendingCallbacks.INSTANCE.posterItems.size());
        PosterItemView original = (PosterItemView) layout.getChildAt(0);
        PosterItemView result = (PosterItemView) layout.getChildAt(1);
        assertEquals(0, original.getMetaInfo().type);
        assertEquals(1, result.getMetaInfo().type);
        // Halving 1080 gives 540, so the result cell starts at about 540 and the original is about
        // 541 wide, each within 1 pixel.
        assertEquals(541f, original.getMetaInfo().bounds.width(), 1f);
        assertEquals(540f, result.getMetaInfo().bounds.left, 1f);

        // A second size change is fed in directly; the count stays 1, so cells are laid out only
        // on the first size.
        layout.onSizeChanged(900, 900, 1080, 1500);
        assertEquals(1, ready[0]);
    }
}
