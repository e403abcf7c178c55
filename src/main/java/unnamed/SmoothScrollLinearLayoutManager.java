/*
 * A LinearLayoutManager with the given orientation. Its U0 override builds a
 * PositionSmoothScroller from the RecyclerView's context, sets the scroller's field a to the
 * requested position and passes it to V0.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context, int orientation) {
        super(orientation);
    }

    @Override
    public final void U0(RecyclerView recyclerView, int position) {
        RecyclerView.y smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.a = position;
        V0(smoothScroller);
    }

}
