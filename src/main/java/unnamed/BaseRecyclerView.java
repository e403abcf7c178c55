package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the editor's part lists: keeps the list's adapter, drops taps that come too fast, and
 * spaces the items of a horizontal row.
 */
public class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerAdapter recyclerAdapter;

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap within 300 ms of the last one, on any screen, is too fast. */
    public final boolean isFastClick() {
        return BaseActivity.isFastClick(300);
    }

    /** space after every item; the first item gets firstSpace before it. */
    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public final int space;
        public final int firstSpace;

        public SpaceItemDecoration(int space, int firstSpace) {
            this.space = space;
            this.firstSpace = firstSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = parent.getChildAdapterPosition(view) == 0 ? firstSpace : 0;
            outRect.right = space;
        }
    }
}
