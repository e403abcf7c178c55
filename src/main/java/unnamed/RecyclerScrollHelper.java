/*
 * Smooth-scrolls a RecyclerView so that the item at a given position is shown with a neighbour
 * beside it. scrollNear compares the position with the first and last visible and completely
 * visible items. It then scrolls one item past the target toward the edge it touches, or to the
 * item itself when the item lies fully inside the view. Null arguments do nothing, and any
 * exception is logged.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollHelper {

    public static void scrollNear(final LinearLayoutManager linearLayoutManager,
                                  final RecyclerView recyclerView, final int position) {
        if (linearLayoutManager == null || recyclerView == null) {
            return;
        }

        try {
            final int first = linearLayoutManager.findFirstVisibleItemPosition();
            final int last = linearLayoutManager.findLastVisibleItemPosition();
            final int firstCompletelyVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            final int lastCompletelyVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Example: with items 3..8 visible and 4..7 completely visible, position 4 scrolls to
            // 3, 7 to 8, 3 to 2, 8 to 9, 10 to 11 and 5 to itself; position 0 never goes below 0.
            if (firstCompletelyVisible == position) {
                if (position > 0) {
                    recyclerView.smoothScrollToPosition(position - 1);
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
            } else if (lastCompletelyVisible == position) {
                recyclerView.smoothScrollToPosition(position + 1);
            } else if (first == position) {
                if (position > 0) {
                    // Only this case defers the scroll, posting it with zero delay so it runs on a
                    // later pass of the view's message queue rather than at once.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.smoothScrollToPosition(position - 1);
                        }
                    }, 0L);
                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
            } else if (last == position) {
                recyclerView.smoothScrollToPosition(position + 1);
            } else if (position > lastCompletelyVisible) {
                recyclerView.smoothScrollToPosition(position + 1);
            } else if (position < firstCompletelyVisible) {
                recyclerView.smoothScrollToPosition(position > 0 ? position - 1 : 0);
            } else {
                recyclerView.smoothScrollToPosition(position);
            }
        } catch (Exception e) {
            XLog.error(e);
        }
    }
}
