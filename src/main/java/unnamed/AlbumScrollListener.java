/*
 * Shows or hides the album bottom bar's right button as the album list scrolls. The button is
 * shown once the list has scrolled past the first group header. The header's position comes from
 * the adapter's cached value or, when that value is -1, from the number of groups. A header that
 * is itself the first visible row counts only when its visible bottom has shrunk to one group item
 * height or less.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.landafen.beautymakeup.selfiecamera.R;

public final class AlbumScrollListener implements AbsListView.OnScrollListener {
    /**
     * Pixel height of one group item, read from resources in the constructor and compared with the
     * first child's bottom edge.
     */
    public int itemHeight;
    public final AlbumFragment host;

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean headerVisible = false;
        // Position 0 or an empty visible range leaves headerVisible false, so the button is
        // hidden.
        if (firstVisibleItem != 0 && visibleItemCount != 0) {
            AlbumAdapter adapter = host.adapter;
            int firstHeaderPosition = adapter.headerPosition;
            if (firstHeaderPosition == -1) {
                // No cached position: derive it from the group layout.
                int groupCount = adapter.getGroupCount();
                if (groupCount == 0) {
                    firstHeaderPosition = -1;
                } else if (groupCount == 1) {
                    firstHeaderPosition = 1;
                } else {
                    // With two or more groups the header sits after group 0's children plus two
                    // rows; for example, 5 children give position 7.
                    firstHeaderPosition = adapter.getChildrenCount(0) + 2;
                }
            }
            if (firstHeaderPosition != -1) {
                if (firstVisibleItem <= firstHeaderPosition) {
                    if (firstVisibleItem == firstHeaderPosition) {
                        View childAt = absListView.getChildAt(0);
                        // For example, with itemHeight 120 a child bottom of 100 after padding
                        // shows the button, while 150 keeps it hidden.
                        if (childAt.getBottom() - childAt.getPaddingBottom() <= itemHeight) {
                            headerVisible = true;
                        }
                    }
                } else {
                    headerVisible = true;
                }
            }
        }
        host.bottomBar.setRightButtonVisibility(headerVisible);
    }

    public AlbumScrollListener(AlbumFragment albumFragment) {
        host = albumFragment;
        itemHeight = albumFragment.getResources().getDimensionPixelSize(R.dimen.album_group_item_height);
    }
}
