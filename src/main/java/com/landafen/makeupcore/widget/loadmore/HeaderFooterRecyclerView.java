/*
 * Wraps any RecyclerView adapter so that fixed header views are listed before its items and fixed
 * footer views after them. The view keeps the header and footer views and their negative view
 * types in parallel lists. The inner WrapperAdapter is the adapter the RecyclerView actually sees;
 * it maps each position to a header, a data item or a footer and shifts data positions by the
 * header count. An AdapterDataObserver registered on the data adapter replays every data change on
 * the wrapper with the same offset and then calls the onDataSetChanged hook that subclasses
 * override.
 */
package com.landafen.makeupcore.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Header types run from -10 up to -1 and footer types from -20 up to -11, so at most ten of each
 * fit, and the two kinds never share a type.
 */
public class HeaderFooterRecyclerView extends RecyclerView {

    public static final int DEFAULT_VIEW_TYPE = 0;
    
    // 首次设置时记录的各类 LayoutManager
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Reused as the output array for the staggered-grid queries. Grown to the span count when
     * needed; one entry per span is read.
     */
    public int[] positions = new int[2];

    /**
     * Index i of headerViews pairs with index i of headerViewTypes, and the same holds for the two
     * footer lists; onCreateViewHolder relies on this pairing to turn a type back into a view.
     */
    public ArrayList<View> headerViews = new ArrayList<>();
    public ArrayList<Integer> headerViewTypes = new ArrayList<>();
    public ArrayList<View> footerViews = new ArrayList<>();
    public ArrayList<Integer> footerViewTypes = new ArrayList<>();
    
    /**
     * This is the adapter actually handed to the RecyclerView; its adapter field holds the
     * caller's data adapter.
     */
    public WrapperAdapter wrapperAdapter = new WrapperAdapter();

    public HeaderFooterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置 Adapter，外层由 WrapperAdapter 包装
     *
     * @param adapter 数据 Adapter
     */
    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching the observer from the previous adapter keeps its later changes from being
        // replayed on the wrapper.
        if (wrapperAdapter.adapter != null) {
            wrapperAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapperAdapter.adapter = adapter;
        
        // The adapter must be non-null because it is dereferenced here; calling onChanged right
        // away also runs the onDataSetChanged hook for the new data.
        adapter.registerAdapterDataObserver(dataObserver);
        dataObserver.onChanged();
        
        wrapperAdapter.notifyDataSetChanged();
        super.setAdapter(wrapperAdapter);
    }
    
    public void onDataSetChanged() {

    }
    
    /**
     * 判断是否为 Header 的 ViewType
     *
     * @param position ViewType
     * @return true:表示 View Header
     */
    public final boolean isHeaderPosition(int position) {
        // The argument is a view type, not a position, so this is true only for the types handed
        // out by addHeaderView.
        return headerViewTypes.size() > 0
                && headerViewTypes.contains(position);
    }

    /**
     * 判断是否为 Footer 的 ViewType
     *
     * @param position ViewType
     * @return true:表示 View Footer
     */
    public final boolean isFooterPosition(int position) {
        return footerViewTypes.size() > 0
                && footerViewTypes.contains(position);
    }

    /**
     * Returns 0 when no layout manager matches or a query throws, so callers cannot tell that case
     * apart from a real first item.
     */
    public int getFirstVisiblePosition() {
        int position = 0;
        try {
            if (getLayoutManager() instanceof LinearLayoutManager) {
                position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                position = ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) getLayoutManager();
                // The staggered queries fill one entry per span, so the shared array is grown to
                // at least the span count before it is passed in.
                if (positions.length < manager.getSpanCount()) {
                    positions = new int[manager.getSpanCount()];
                }
                int[] lastPositions = manager.findFirstVisibleItemPositions(positions);
                position = lastPositions[0];
                // For the first visible item the smallest span value wins; spans showing 4, 2 and
                // 3 give 2.
                for (int i = 1; i < manager.getSpanCount(); i++) {
                    position = Math.min(position, lastPositions[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getLastVisiblePosition() {
        int position = 0;
        try {
            if (getLayoutManager() instanceof LinearLayoutManager) {
                position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                position = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) getLayoutManager();
                if (positions.length < manager.getSpanCount()) {
                    positions = new int[manager.getSpanCount()];
                }
                int[] lastPositions = manager.findLastVisibleItemPositions(positions);
                position = lastPositions[0];
                // For the last visible item the largest span value wins; spans showing 9, 11 and
                // 10 give 11.
                for (int i = 1; i < manager.getSpanCount(); i++) {
                    position = Math.max(position, lastPositions[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    /**
     * 添加 HeaderView
     *
     * @param v
     */
    public final void addHeaderView(View v) {
        // New headers always go at the end, so the position equals the current count; the type is
        // that count minus 10, giving -10 for the first header and -9 for the second.
        int position = headerViews.size();
        if (headerViews.size() >= 10) {
            throw new IllegalStateException("HeaderViews  maximum is " + 10);
        }
        if (position < 0) {
            throw new IllegalStateException("position[" + position + "] is illegal");
        }
        if (headerViews.size() >= 10) {
            throw new IllegalStateException("HeaderViews  maximum is " + 10);
        }
        // Adding a view that is already a header does nothing, so it never appears twice.
        if (!this.headerViews.contains(v)) {
            headerViewTypes.add(position, headerViews.size() - 10);
            this.headerViews.add(position, v);
            if (wrapperAdapter != null) {
                // Only one row is announced, because the header lands at wrapper position equal to
                // its index.
                wrapperAdapter.notifyItemInserted(position);
            }
        }
    }


    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Only the first manager of each kind is stored; later calls replace the RecyclerView's
        // manager but leave these fields untouched.
        if (linearLayoutManager == null && layout instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layout;
        } else if (gridLayoutManager == null && layout instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layout;
        } else if (staggeredGridLayoutManager == null && layout instanceof StaggeredGridLayoutManager) {
            staggeredGridLayoutManager = (StaggeredGridLayoutManager) layout;
        }
    }

    /**
     * Both listeners are read when a click happens, so setting them later still affects rows that
     * are already bound.
     */
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * item长按监听
     */
    public interface OnItemLongClickListener {

        boolean onItemLongClick();

    }
    
    /**
     * Each callback shifts data positions by the current header count before forwarding them to
     * the wrapper; for example, with 2 headers, data items changed at 5..7 become wrapper rows
     * 7..9.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onChanged() {
            super.onChanged();
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
            onDataSetChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeChanged(getHeaderViewsCount() + positionStart, itemCount);
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapperAdapter.notifyItemRangeChanged(getHeaderViewsCount() + positionStart, itemCount, payload);
        }

        // With 1 footer, inserting 4 items into an empty adapter gives an adapter count of 4,
        // equal to itemCount, so 5 rows are announced, because getItemCount starts counting
        // footers only now.
        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            // Footers appear together with the first items.
            wrapperAdapter.notifyItemRangeInserted(getHeaderViewsCount() + positionStart, itemCount
                    + (wrapperAdapter.getAdapterItemCount() == itemCount ? getFooterViewsCount() : 0));
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only the single item at fromPosition is moved; itemCount plays no part in the
            // wrapper notice.
            wrapperAdapter.notifyItemMoved(getHeaderViewsCount() + fromPosition, getHeaderViewsCount() + toPosition);
        }

        // When the removal empties the adapter, getItemCount stops counting footers, so they are
        // removed in the same notice; with 1 footer, removing the last 3 items announces 4 rows.
        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            // Footers vanish together with the last items.
            wrapperAdapter.notifyItemRangeRemoved(getHeaderViewsCount() + positionStart, itemCount
                    + (wrapperAdapter.getAdapterItemCount() == 0 ? getFooterViewsCount() : 0));
        }
    };

    /**
     * Holder for header and footer rows; it only carries the fixed view and is never bound to
     * data.
     */
    public final class FixedViewHolder extends ViewHolder {

        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wrapper positions are laid out as headers [0, H), data [H, H+N) and footers [H+N, H+N+F),
     * where H, N and F are the header, data and footer counts.
     */
    public final class WrapperAdapter extends RecyclerView.Adapter<ViewHolder> {
        public RecyclerView.Adapter adapter;

        /**
         * 判断该位置是否为 Header
         */
        public final boolean isHeaderItem(int position) {
            // Headers always occupy the lowest positions, so the check is a plain comparison with
            // the header count.
            return headerViews.size() > 0 && position < headerViews.size();
        }

        /**
         * 判断该位置是否为 Footer
         */
        public final boolean isFooterItem(int position) {
            // With 1 header, 5 items and 1 footer, only position 6 lies in [6, 7) and counts as a
            // footer.
            return footerViews.size() > 0
                    && position >= getHeaderViewsCount() + getAdapterItemCount()
                    && position < getHeaderViewsCount() + getAdapterItemCount() + getFooterViewsCount();
        }
        
        @Override
        public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int position) {
                        // In a grid, header and footer rows take the full span count so each fills
                        // a whole row, while data items take one cell.
                        boolean isHeaderOrFooterPosition = position < getHeaderViewsCount()
                                || position >= getHeaderViewsCount() + adapter.getItemCount();
                        return isHeaderOrFooterPosition ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }

        @Override
        public final void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                // Staggered grids have no span lookup, so the full-span flag is set on each header
                // or footer view as it is attached.
                int position = holder.getLayoutPosition();
                boolean isHeaderOrFooterPosition = position < getHeaderViewsCount()
                        || position >= getHeaderViewsCount() + adapter.getItemCount();
                if (isHeaderOrFooterPosition) {
                    StaggeredGridLayoutManager.LayoutParams p =
                            (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.setFullSpan(true);
                }
            }
        }

        @Override
        public final int getItemCount() {
            // An empty data adapter shows only the headers; the footers are counted once at least
            // one item exists.
            if (getAdapterItemCount() == 0) {
                return getHeaderViewsCount();
            }
            return getHeaderViewsCount() + getAdapterItemCount() + getFooterViewsCount();
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header and footer types map back to their views by adding 10 or 20, so type -10
            // yields header 0 and type -19 yields footer 1.
            if (isHeaderPosition(viewType)) {
                return new FixedViewHolder(HeaderFooterRecyclerView.this.isHeaderPosition(viewType)
                        ? HeaderFooterRecyclerView.this.headerViews.get(viewType + 10) : null);
            } else if (isFooterPosition(viewType)) {
                return new FixedViewHolder(HeaderFooterRecyclerView.this.isFooterPosition(viewType)
                        ? HeaderFooterRecyclerView.this.footerViews.get(viewType + 20) : null);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, final int position) {
            // Header and footer rows get no binding because their views are fixed.
            boolean isHeaderOrFooterPosition = isHeaderItem(position) || isFooterItem(position);
            if (!isHeaderOrFooterPosition) {
                boolean isDataPosition = position == getHeaderViewsCount() + getAdapterItemCount() + getFooterViewsCount();
                if (!isDataPosition) {
                    // Only positions inside the data range reach the data adapter, and each of
                    // them is shifted down by the header count.
                    boolean isCallbackPosition = getAdapterItemCount() > 0
                            && position >= getHeaderViewsCount()
                            && position < getHeaderViewsCount() + getAdapterItemCount();
                    if (isCallbackPosition) {
                        int itemPosition = getAdapterPosition(position);
                        if (itemPosition >= 0 && itemPosition < getAdapterItemCount()) {
                            // The click listeners are reattached on every bind, and they call the
                            // view-level listeners without any position.
                            holder.itemView.setOnClickListener(new OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    if (itemClickListener != null) {
                                        itemClickListener.onItemClick();
                                    }
                                }
                            });
                            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public final boolean onLongClick(View v) {
                                    // Returning false when no long-click listener is set leaves
                                    // the event unconsumed.
                                    return itemLongClickListener != null
                                            && itemLongClickListener.onItemLongClick();
                                }
                            });
                        }
                        adapter.onBindViewHolder(holder, getAdapterPosition(position));
                    }
                }
            }
        }

        @Override
        public final void onBindViewHolder(
                ViewHolder holder,
                final int position,
                List<Object> payloads) {
            // Payload binds go straight to the data adapter at the shifted position, and an empty
            // payload list falls back to the full bind above.
            if (payloads != null && payloads.size() > 0) {
                adapter.onBindViewHolder(holder, getAdapterPosition(position), payloads);
            } else {
                onBindViewHolder(holder, position);
            }
        }

        @Override
        public final int getItemViewType(int position) {
            if (isHeaderItem(position)) {
                return HeaderFooterRecyclerView.this.headerViewTypes.get(position);
            } else if (isFooterItem(position)) {
                // The footer index is the position minus the header and data counts; with 2
                // headers and 5 items, position 7 maps to footer 0.
                final int adapterItemCount = getAdapterItemCount();
                return HeaderFooterRecyclerView.this.footerViewTypes.get(
                        position - adapterItemCount - getHeaderViewsCount());
            }
            return adapter.getItemViewType(position - getHeaderViewsCount());
        }

        /**
         * Turns a wrapper position into a data position; header positions give negative results.
         */
        public final int getAdapterPosition(int position) {
            return position - getHeaderViewsCount();
        }

        public final int getAdapterItemCount() {
            // A missing data adapter counts as zero items, which hides the footers and leaves only
            // the headers.
            return adapter == null ? 0 : adapter.getItemCount();
        }
    }
}
