/*
 * Adds scroll-triggered paging on top of the header/footer list by appending a load-more view as
 * the last footer. Scrolling down to the final row switches the footer into a loading state and
 * calls the listener once, then isLoading blocks further calls. After data changes or a height
 * change, a delayed task stretches the footer to fill the leftover space when every row already
 * fits on screen. markNoMoreData and setCanLoadMore change the footer's state and refresh the last
 * row, which is the footer whenever data exists.
 */
package com.landafen.makeupcore.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DefaultLoadMoreView;
import unnamed.LoadMoreListener;
import unnamed.StatefulView;

public class LoadMoreRecyclerView extends HeaderFooterRecyclerView {

    public LoadMoreListener loadMoreListener;

    /**
     * Set to true just before onLoadMore is called; this class never clears it, so paging stays
     * blocked until something else resets the field.
     */
    public boolean isLoading;
    public boolean canLoadMore = true;
    public boolean reachedEnd = false;

    public DefaultLoadMoreView loadMoreView;

    @Override
    public void setAdapter(Adapter adapter) {
        // The parent call runs onDataSetChanged before loadMoreView exists on the first call, so
        // no resize is posted on that occasion.
        super.setAdapter(adapter);
        if (loadMoreView == null) {
            loadMoreView = new DefaultLoadMoreView(getContext());
        }
        if (canLoadMore) {
            // 添加加载更多的 FooterView
            int position = getFooterViewsCount();
            // The footer is appended after any existing footers with type count minus 20, and the
            // contains check keeps repeated setAdapter calls from adding the same layout twice.
            View footerLayout = loadMoreView.getLayout();
            if (position < 0) {
                throw new IllegalStateException("position[" + position + "] is illegal");
            }
            if (footerViews.size() >= 10) {
                throw new IllegalStateException("mFooterViews  maximum is " + 10);
            }
            if (!footerViews.contains(footerLayout)) {
                footerViewTypes.add(position, footerViews.size() - 20);
                footerViews.add(position, footerLayout);
                if (wrapperAdapter != null) {
                    // The row at headers plus items plus index is the newly appended footer; it is
                    // shown only when the data adapter is non-empty.
                    wrapperAdapter.notifyItemChanged(
                            getHeaderViewsCount() + wrapperAdapter.getAdapterItemCount() + position);
                }
            }
        }
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDataSetChanged() {

        // The 50 ms delay lets the new layout settle, so visible positions and the footer's top
        // are measured after the data change.
        if (loadMoreView != null) {
            // 延迟重新计算 footerView 的高度
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    final View footerLayout = loadMoreView.getLayout();
                    ViewGroup.LayoutParams lp = footerLayout.getLayoutParams();

                    int firstVisibleItemPosition = -1;
                    int lastVisibleItemPosition = -1;

                    // Without a linear or grid manager both positions stay -1, so willScroll is
                    // true and the footer keeps WRAP_CONTENT.
                    if (linearLayoutManager != null) {
                        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    } else if (gridLayoutManager != null) {
                        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                        lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    } else if (staggeredGridLayoutManager != null) {
                        // 瀑布流不计算可见位置，footer 保持 WRAP_CONTENT
                    }
                    int itemCount = wrapperAdapter.getItemCount();

                    // The content fits without scrolling only when row 0 and the last wrapper row
                    // are both visible.
                    boolean willScroll =
                            !(firstVisibleItemPosition != -1
                                    && firstVisibleItemPosition == 0
                                    && lastVisibleItemPosition == itemCount - 1);

                    // When everything fits, the footer takes the leftover height: a 1000 px list
                    // with the footer's top at 700 gives 300.
                    int height = willScroll ?
                            ViewGroup.LayoutParams.WRAP_CONTENT : (getHeight() - footerLayout.getTop());
                    // The footer is rebound only when the height actually changes.
                    if (lp.height != height) {
                        lp.height = height;
                        wrapperAdapter.notifyItemChanged(wrapperAdapter.getItemCount() - 1);
                    }
                }
            }, 50);
        }
    }

    /**
     * Sets state 4, the same state that setCanLoadMore(false) uses, and reachedEnd stops
     * onScrolled from requesting more pages.
     */
    public final void markNoMoreData() {
        reachedEnd = true;
        if (loadMoreView != null) {
            loadMoreView.setState(4);
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getItemCount() - 1);
            }
        }

    }

    public StatefulView getLoadMoreLayout() {
        return loadMoreView;
    }

    @Override
    public final void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // With 1 header, 10 items and 1 footer the wrapper has 12 rows, so loading starts once row
        // 11 becomes the last visible one during a downward scroll.
        if (dy > 0 &&
                canLoadMore &&
                !reachedEnd &&
                !isLoading &&
                getLastVisiblePosition() + 1 == wrapperAdapter.getItemCount() &&
                loadMoreListener != null && loadMoreView != null) {
            isLoading = true;
            loadMoreView.setState(0);
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 只在高度变化时延迟调整 footerView 的高度
        if (oldh != 0 && oldh != h && loadMoreView != null) {
            // An old height of 0 means the first layout, which onDataSetChanged already handles;
            // later height changes rerun the same footer sizing after 50 ms.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    final View footerLayout = loadMoreView.getLayout();
                    ViewGroup.LayoutParams lp = footerLayout.getLayoutParams();

                    int firstVisibleItemPosition = -1;
                    int lastVisibleItemPosition = -1;
                    if (linearLayoutManager != null) {
                        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    } else if (gridLayoutManager != null) {
                        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                        lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    } else if (staggeredGridLayoutManager != null) {
                        // 瀑布流不计算可见位置，footer 保持 WRAP_CONTENT
                    }
                    int itemCount = wrapperAdapter.getItemCount();

                    boolean willScroll =
                            !(firstVisibleItemPosition != -1
                                    && firstVisibleItemPosition == 0
                                    && lastVisibleItemPosition == itemCount - 1);

                    int height = willScroll ?
                            ViewGroup.LayoutParams.WRAP_CONTENT : (getHeight() - footerLayout.getTop());
                    if (lp.height != height) {
                        lp.height = height;
                        wrapperAdapter.notifyItemChanged(wrapperAdapter.getItemCount() - 1);
                    }
                }
            }, 50);
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        // Calls that pass the current value do nothing; a real change only switches the footer
        // between state 4 and state 2 and rebinds the last row, and it neither adds nor removes
        // the footer.
        if (canLoadMore != this.canLoadMore) {
            this.canLoadMore = canLoadMore;
            if (loadMoreView != null) {
                if (!canLoadMore) {
                    loadMoreView.setState(4);
                    if (wrapperAdapter != null) {
                        wrapperAdapter.notifyItemChanged(wrapperAdapter.getItemCount() - 1);
                    }
                } else {
                    loadMoreView.setState(2);
                    if (wrapperAdapter != null) {
                        wrapperAdapter.notifyItemChanged(wrapperAdapter.getItemCount() - 1);
                    }
                }
            }
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
