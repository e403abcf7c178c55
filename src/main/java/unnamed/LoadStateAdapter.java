/*
 * Base for a list adapter that shows either its content rows or a single status row, plus an
 * optional footer row. Subclasses supply the content count, the holders and the binding.
 * getItemCount chooses the row count from loadState, which starts as LOADED.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadStateAdapter {
    public final Integer headerLayout;
    public final Integer footerLayout;
    public LoadState loadState;
    public boolean hasFooter;
    public boolean visible;

    public LoadStateAdapter(AdapterConfig parameters){
        super();
        loadState = LoadState.LOADED;
        visible = true;
        hasFooter = false;
        headerLayout = parameters.headerLayoutId;
        footerLayout = parameters.footerLayoutId;
        // A footer row exists only when footerLayoutId is non-null.
        hasFooter = footerLayout != null;
    }
    public abstract int getContentItemCount();

    public abstract RecyclerView.ViewHolder createContentViewHolder(View view);

    public abstract void bindContentViewHolder(final RecyclerView.ViewHolder holder, int position);

    public final int getItemCount() {
        int n = 0;
        // LOADING, FAILED and EMPTY each take one row, and LOADED takes the content count. For
        // example, LOADED with 5 items and a footer gives 6, and FAILED with a footer gives 2.
        switch (loadState) {
            case LOADING:
            case FAILED:
            case EMPTY: {
                n = 1;
                break;
            }
            case LOADED: {
                n = getContentItemCount();
                break;
            }
            default: {
                throw new IllegalStateException("Invalid state");
            }
        }
        return n + (hasFooter ? 1 : 0);
    }

    public RecyclerView.ViewHolder createFooterViewHolder(final View view) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    public enum LoadState {
        LOADING,
        LOADED,
        FAILED,
        EMPTY;
    }
}
