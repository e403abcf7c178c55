/*
 * The constructor builds the frame and its centred progress bar once. setState only toggles the
 * bar's visibility, and getLayout hands the list the same frame every time.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Footer of LoadMoreRecyclerView: a spinner shown while the next page loads (state 0) and hidden
 * in every other state.
 */
public class DefaultLoadMoreView implements StatefulView {
    private final FrameLayout layout;
    private final ProgressBar progressBar;

    public DefaultLoadMoreView(Context context) {
        layout = new FrameLayout(context);
        // The footer takes the full width of its row, and its height follows the spinner.
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setState(int state) {
        // GONE, unlike INVISIBLE, lets the wrap-content footer shrink to no height.
        progressBar.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getLayout() {
        return layout;
    }
}
