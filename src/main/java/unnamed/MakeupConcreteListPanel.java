/*
 * Runs a horizontal list of makeup looks in a RecyclerView. The constructor wires up the layout
 * manager, divider, adapter and a drag helper. The panel holds the shown list, the selected look
 * and the active category, and the adapter reads all three while binding. Selection and favourite
 * changes edit the list, notify the adapter by position and save the look on a background task.
 * Dragging a downloaded look moves a floating copy in its own window; releasing it over the active
 * cancel area un-favourites the look and flies the copy to the cancel icon. category must be set
 * before setFavorite or drag auto-scroll runs, because both read its id without a null check.
 */
package unnamed;

import android.animation.PointFEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * 妆容列表
 */
public final class MakeupConcreteListPanel {
    /**
     * Tag used by every XLog call in the drag callback.
     */
    public static final String TAG = LogTagBuilder.build(MakeupConcreteListPanel.class, new StringBuilder("Debug_"));

    /**
     * 收藏妆容时显示在容器上的遮罩
     */
    public LoadingOverlayView loadingView;

    /**
     * Taken from the RecyclerView; DragOverlay uses it to look up the WindowManager.
     */
    public Context context;
    /**
     * Called through handleMakeupRequest when un-favouriting empties the favourites list.
     */
    public ThemeMakeupFragment listener;
    public RecyclerView recyclerView;
    // 收藏遮罩的容器
    public ViewGroup container;
    // 拖拽时显示的取消收藏区域
    public View cancelView;
    public MTLinearLayoutManager layoutManager;
    public ConcreteAdapter adapter;
    /**
     * 妆容列表是否可以编辑
     */
    public boolean isEditable;
    /**
     * Picks transparentTextColor over normalTextColor in bindData; rows already bound keep their
     * colour until they are bound again.
     */
    public boolean isDarkTheme;
    public int normalTextColor;
    public int transparentTextColor;
    public DragCallback dragCallback;

    /**
     * 当前显示的列表
     */
    public ArrayList<ThemeMakeupConcrete> concreteList;

    /**
     * category owns the looks in concreteList (id -1001 marks favourites); currentCategory is set
     * to it whenever the selected look is chosen or bound.
     */
    public ThemeMakeupCategory category, currentCategory;
    /**
     * Compared by reference in bindData; it starts as the shared empty look that selectConcrete
     * also uses for the original photo.
     */
    public ThemeMakeupConcrete selectedConcrete = ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup();

    /**
     * Its categories list is searched for the favourites id -1001 so favourites can be kept in
     * step.
     */
    public CategoryTabs categoryManager;

    /**
     * The RecyclerView must already have an item animator that is a SimpleItemAnimator, or the
     * cast below throws.
     */
    public MakeupConcreteListPanel(final ThemeMakeupFragment listener, RecyclerView recyclerView, boolean editable) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.isEditable = editable;

        context = recyclerView.getContext();

        // 妆容 LinearLayoutManager
        layoutManager = new MTLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL);
        layoutManager.flingSpeed = 200.0F;
        recyclerView.setLayoutManager(layoutManager);
        // Items are fixed-size cells, so adapter changes do not need a full relayout of the
        // RecyclerView.
        recyclerView.setHasFixedSize(true);

        // 设置分割线
        DividerItemDecoration divider = new DividerItemDecoration(context, 0);
        divider.setDrawable(recyclerView.getResources().getDrawable(R.drawable.theme_makeup_concrete_item_divider));
        recyclerView.addItemDecoration(divider);
        dragCallback = new DragCallback();
        new ItemTouchHelper(dragCallback).attachToRecyclerView(recyclerView);

        // concreteList and the adapter are built from one list object; setFavorite edits
        // concreteList and then issues position-based notify calls.
        ArrayList<ThemeMakeupConcrete> list = new ArrayList<>();
        concreteList = list;
        adapter = new ConcreteAdapter(list);
        recyclerView.setAdapter(adapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged on select or favourite rebinds in place
        // without a crossfade.
        itemAnimator.setSupportsChangeAnimations(false);
        // Sets how long the remaining items take to slide into the gap after a favourite is
        // removed.
        itemAnimator.setMoveDuration(360L);

        Resources resources = recyclerView.getResources();
        normalTextColor = resources.getColor(R.color.beauty_theme_makeup_normal_text);
        transparentTextColor = resources.getColor(R.color.beauty_theme_makeup_transparent_text);
    }

    /**
     * 切换指定位置妆容的收藏状态，并同步更新最爱分类的列表
     */
    public static void setFavorite(MakeupConcreteListPanel panel, int position, boolean isFavorite) {
        ThemeMakeupConcrete concrete = panel.getConcreteAt(position);
        if (concrete != null) {
            if (isFavorite) {
                if (panel.container != null) {
                    if (panel.loadingView == null) {
                        panel.loadingView = new LoadingOverlayView(panel.recyclerView.getContext());
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        panel.container.addView(panel.loadingView, params);
                    }
                    panel.loadingView.show();
                }

                // 去掉new的标志
                concrete.setIsNew(false);
            }

            concrete.setIsFavorite(isFavorite);
            concrete.setFavoriteTime(System.currentTimeMillis());

            // 在最爱分类(-1001)中取消收藏时，直接从当前列表中移除
            if (!isFavorite && panel.category.getCategoryId() == -1001L) {
                ThemeMakeupConcrete concreteAt = panel.concreteList.remove(position);
                panel.category.getConcreteList().remove(concreteAt);
                if (concreteAt.getIsSupportReal()) {
                    // The list from getConcreteList(true) holds only looks with getIsSupportReal,
                    // so it is edited only for those.
                    panel.category.getConcreteList(true).remove(concreteAt);
                }
                panel.adapter.notifyItemRemoved(position);
                panel.adapter.notifyItemRangeChanged(position, panel.concreteList.size() - position);

                // 最后一项被删除后，列表为空，通知监听器
                if (panel.listener != null && panel.concreteList.isEmpty()) {
                    // When nothing real is selected, the listener gets category 0 and a null
                    // makeup id.
                    long categoryId = 0L;
                    String makeupId = null;
                    ThemeMakeupConcrete selectedConcrete = panel.selectedConcrete;
                    if (selectedConcrete != null && !ThemeMakeupManager.isEmptyMakeup(selectedConcrete)) {
                        categoryId = panel.selectedConcrete.getCategoryId();
                        makeupId = panel.selectedConcrete.getMakeupId();
                    }

                    panel.listener.handleMakeupRequest(categoryId, makeupId, categoryId);
                }
            } else {
                panel.adapter.notifyItemChanged(position);
                // 同步更新最爱分类的列表
                CategoryTabs categoryManager = panel.categoryManager;
                if (categoryManager != null) {
                    // Returns -1 when no favourites tab exists, and then no list is synced.
                    int index = ThemeUtils.indexOfCategory(categoryManager.categories, -1001L);
                    if (index != -1) {
                        ThemeMakeupCategory favoriteCategory = (ThemeMakeupCategory) categoryManager.categories.get(index);
                        if (concrete.getIsFavorite()) {
                            // Inserting at 0 puts the newest favourite first, which matches the
                            // favourite time set above.
                            favoriteCategory.getConcreteList().add(0, concrete);
                            if (concrete.getIsSupportReal()) {
                                favoriteCategory.getConcreteList(true).add(0, concrete);
                            }
                        } else {
                            favoriteCategory.getConcreteList().remove(concrete);
                            if (concrete.getIsSupportReal()) {
                                favoriteCategory.getConcreteList(true).remove(concrete);
                            }
                        }
                    }
                }
            }

            // 统计
            String name = concrete.getMakeupId();
            if (isFavorite) {
                Logger4.log(1, "最爱妆容", name);
            } else {
                Logger4.log(1, "取消妆容", name);
            }

            // 保存收藏状态
            TaskExecutor.execute(() -> ThemeMakeupConcreteQuery.updateConcrete(concrete));
        }
    }

    /**
     * Returns null for -1 (RecyclerView.NO_POSITION) and other out-of-range positions;
     * getMovementFlags and setFavorite rely on this.
     */
    public final ThemeMakeupConcrete getConcreteAt(int position) {
        return position >= 0 && position < concreteList.size() ? concreteList.get(position) : null;
    }

    /**
     * 设置选中项
     */
    public final void selectConcrete(int position) {
        // 通知旧的item改变
        if (selectedConcrete != null) {
            int old = concreteList.indexOf(selectedConcrete);
            if (old != -1) {
                adapter.notifyItemChanged(old);
            }
        }

        // 选中新的item，并通知
        if (position == -1) {
            // 选中原图
            selectedConcrete = ThemeMakeupManager.Holder.INSTANCE.getEmptyMakeup();
            currentCategory = category;
        } else {
            ThemeMakeupConcrete concrete = getConcreteAt(position);
            selectedConcrete = concrete;
            currentCategory = category;
            if (concrete != null) {
                // 新品需要去掉标识
                if (concrete.getIsNew()) {
                    // selectedConcrete is the same object as concrete here.
                    selectedConcrete.setIsNew(false);
                    // The task saves the item that was tapped, whatever is selected when it
                    // runs.
                    TaskExecutor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            ThemeMakeupConcreteQuery.updateConcrete(concrete);
                        }
                    });
                }
                adapter.notifyItemChanged(position);
            }
        }
    }

    public final void scrollToConcrete(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * 妆容列表适配器
     */
    public final class ConcreteAdapter extends BaseRecyclerAdapter {

        public ConcreteAdapter(List<ThemeMakeupConcrete> data) {
            super(data);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.theme_makeup_concrete_item;
        }

        @Override
        public final void bindData(ItemHolder holder, int position, Object item) {
            ThemeMakeupConcrete concrete = (ThemeMakeupConcrete) item;
            // Reference equality: an equal but different look object is not shown as selected.
            boolean selected = concrete == selectedConcrete;
            if (selected) {
                // Binding has a side effect: showing the selected row resets the panel's
                // currentCategory.
                currentCategory = category;
            }

            // Undoes the GONE that onChildDraw sets on a removed holder, so a recycled view shows
            // again.
            holder.itemView.setVisibility(View.VISIBLE);
            final ImageView selectedIv = (ImageView) holder.getView(R.id.selected_iv);
            selectedIv.setVisibility(selected ? View.VISIBLE : View.GONE);
            final ImageView thumbIv = (ImageView) holder.getView(R.id.thumb_iv);
            Glide.with(thumbIv).load(concrete.getThumbnail()).into(thumbIv);

            final TextView nameTv = holder.getTextView(R.id.name_tv);
            nameTv.setSelected(selected);
            nameTv.setText(concrete.getName());
            nameTv.setTextColor(isDarkTheme ? transparentTextColor : normalTextColor);
            // The makeup id tag lets other code find a row's view by its look.
            holder.itemView.setTag(concrete.getMakeupId());

            // 显示/隐藏限时妆容标识
            holder.getImageView(R.id.time_limit_iv).setVisibility(concrete.getIsTimeLimit() ? View.VISIBLE : View.GONE);

            // 根据ThemeMakeupConcrete item状态显示不同的图标
            final RoundProgressBar progressBar = (RoundProgressBar) holder.getView(R.id.download_pb);
            final ImageView stateIv = (ImageView) holder.getView(R.id.state_iv);
            DownloadState state = DownloadStateUtil.getDownloadState(concrete);
            // A running download wins over the favourite mark; INIT shows the download icon, and
            // the favourite icon shows only when neither applies.
            switch (state) {
                case DOWNLOADING:
                    progressBar.setVisibility(View.VISIBLE);
                    int progress = DownloadStateUtil.getDownloadProgress(concrete);
                    progressBar.setProgress(progress);
                    stateIv.setImageBitmap(null);
                    break;
                default:
                    progressBar.setVisibility(View.GONE);
                    if (state == DownloadState.INIT) {
                        // 显示下载图标
                        stateIv.setImageResource(R.drawable.theme_makeup_download_ic);
                    } else if (concrete.getIsFavorite()) {
                        stateIv.setImageResource(R.drawable.theme_makeup_favorite_ic);
                    } else {
                        stateIv.setImageBitmap(null);
                    }
                    break;
            }
        }

        @Override
        public final void bindItemWithPayloads(ItemHolder holder, int position, Object item, List payloads) {
            ThemeMakeupConcrete concrete = (ThemeMakeupConcrete) item;
            for (Object object : payloads) {
                if (object.equals("UPDATE_PROGRESS")) { // 进度改变
                    RoundProgressBar progressBar = (RoundProgressBar) holder.getView(R.id.download_pb);
                    ImageView stateIv = (ImageView) holder.getView(R.id.state_iv);
                    progressBar.setVisibility(View.VISIBLE);
                    // 改变进度和图标
                    int progress = DownloadStateUtil.getDownloadProgress(concrete);
                    progressBar.setProgress(progress);
                    stateIv.setImageBitmap(null);
                    holder.getView(R.id.selected_iv).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Holds reusable arrays and a Rect so the per-frame hit tests in onChildDraw allocate nothing.
     */
    public final class CancelButtonHelper {
        /**
         * Shadows the panel's cancelView and caches the icon inside it after the first lookup.
         */
        public View cancelView;
        public Rect hitRect = new Rect();
        public int[] location = new int[2];
        public int[] screenLocation = new int[2];

        /**
         * True only while the cancel area is visible and activated, and onChildDraw activates it
         * only when the floating copy overlaps it.
         */
        public final boolean isCancelVisible() {
            View cancelView = MakeupConcreteListPanel.this.cancelView;
            return cancelView != null && cancelView.getVisibility() == View.VISIBLE && MakeupConcreteListPanel.this.cancelView.isActivated();
        }

        /**
         * 获取取消收藏图标在屏幕上的位置
         */
        public final int[] getCancelLocation() {
            // The first call needs the panel's cancelView to be non-null, because the icon is
            // looked up inside it.
            if (cancelView == null) {
                cancelView = MakeupConcreteListPanel.this.cancelView.findViewById(R.id.favorite_cancel_ic_iv);
            }
            cancelView.getLocationOnScreen(screenLocation);
            return screenLocation;
        }
    }

    /**
     * 长按拖拽妆容；松手时位于取消区域则取消收藏
     */
    public final class DragCallback extends ItemTouchHelper.Callback {
        /**
         * -1 means the max per-frame scroll dimension has not been read yet.
         */
        public int cachedMaxScrollSpeed = -1;
        public DragOverlay overlay = new DragOverlay();
        /**
         * Whatever holder is stored here has its thumbnail and name made visible again in
         * clearView, and is then cleared.
         */
        public RecyclerView.ViewHolder pendingHolder;

        public CancelButtonHelper cancelHelper = new CancelButtonHelper();

        public boolean isSettling;
        public boolean isDropping;

        public int[] overlayLocation = new int[2];
        public Rect viewRect = new Rect();

        @Override
        public final void clearView(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
            super.clearView(rv, viewHolder);
            XLog.info(TAG, "clearView() called with: viewHolder = [" + viewHolder + "]");
            final View view = viewHolder.itemView;
            final Object tag = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            view.setTranslationX(0f);
            view.setTranslationY(0f);

            // 隐藏取消收藏区域
            if (cancelView != null) {
                cancelView.setVisibility(View.GONE);
                cancelView.setActivated(false);
            }

            View overlayContainer = overlay.container;
            boolean overlayVisible = overlayContainer != null && overlayContainer.getVisibility() == View.VISIBLE;
            if (!isItemRemoved2(viewHolder) || overlayVisible) {
                XLog.info(TAG, "!isItemRemoved(viewHolder)=" + !isItemRemoved2(viewHolder) + " || mMirrorControl.isMirrorVisible()=" + overlayVisible);
                // Hides the copy 32 ms later rather than at once; hide only sets alpha, so the
                // window stays attached.
                recyclerView.postDelayed(() -> overlay.hide(), 32L);
            }

            isSettling = true;
            isDropping = false;
            setContentHidden(false, pendingHolder);
            pendingHolder = null;
        }

        @Override
        public final int interpolateOutOfBoundsScroll(RecyclerView rv, int itemViewSize, int dx, int totalSize, long msSinceStartScroll) {
            int scroll = 0;
            // 仅在最爱分类中，且拖拽图标仍在列表区域内、不在取消区域时才自动滚动
            boolean touchScrollEnable;
            if (category.getCategoryId() == -1001L) {
                rv.getLocationOnScreen(overlayLocation);
                // Builds the list's screen rect so it can be compared with overlay.bounds, which
                // is also in screen coordinates.
                viewRect.set(overlayLocation[0], overlayLocation[1], overlayLocation[0] + rv.getWidth(), overlayLocation[1] + rv.getHeight());
                touchScrollEnable = Rect.intersects(overlay.bounds, viewRect) && !cancelHelper.isCancelVisible();
            } else {
                touchScrollEnable = false;
            }

            if (touchScrollEnable) {
                if (cachedMaxScrollSpeed == -1) {
                    // Read once and cached for later frames.
                    cachedMaxScrollSpeed = rv.getResources().getDimensionPixelSize(androidx.recyclerview.R.dimen.item_touch_helper_max_drag_scroll_per_frame);
                }
                final int maxScroll = cachedMaxScrollSpeed;
                final int absDx = Math.abs(dx);
                final int direction = (int) Math.signum(dx);
                final float value = Math.min(1.0f, absDx * 1.0f / itemViewSize) - 1.0f;
                // Example with a 20 px max: dx=50, itemViewSize=100 gives value -0.5, (-0.5)^5+1 =
                // 0.96875, times 20 is 19.375, truncated to 19.
                final int cappedScroll = (int) ((value * value * value * value * value + 1.0f) * (direction * maxScroll));
                float timeRatio = 1.0f;
                if (msSinceStartScroll <= 2000L) {
                    timeRatio = msSinceStartScroll / 2000.0f;
                }
                // Continuing at 1000 ms: timeRatio 0.5, 0.5^5*19 is about 0.59, truncated to 0,
                // which the fallback below turns into 1.
                scroll = (int) (timeRatio * timeRatio * timeRatio * timeRatio * timeRatio * cappedScroll);
                if (scroll == 0) {
                    // Keeps at least one pixel per frame in the drag direction while scrolling is
                    // enabled.
                    scroll = dx > 0 ? 1 : -1;
                }
            }

            return scroll;
        }

        @Override
        public final void onChildDraw(android.graphics.Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // A look under the finger takes no taps until it is let go.
            isDropping = isCurrentlyActive;
            XLog.info(TAG, "onChildDraw() called with: viewHolder = [" + viewHolder + "], dX = [" + dX + "], dY = [" + dY + "], actionState = [" + actionState + "], isCurrentlyActive = [" + isCurrentlyActive + "]");
            // A holder that is null or has no adapter position, for example after setFavorite
            // removed it, is hidden along with the floating copy.
            if (isItemRemoved2(viewHolder)) {
                XLog.info(TAG, "isItemRemoved=true,viewHolder = [" + viewHolder + "]");
                viewHolder.itemView.setVisibility(View.GONE);

                overlay.hide();
            } else {
                if (isCurrentlyActive) {
                    // 拖拽图标与取消区域相交时，激活取消区域
                    View cancelView = MakeupConcreteListPanel.this.cancelView;
                    if (cancelView != null) {
                        cancelView.getLocationOnScreen(cancelHelper.location);
                        cancelHelper.hitRect.set(cancelHelper.location[0], cancelHelper.location[1],
                                cancelHelper.location[0] + MakeupConcreteListPanel.this.cancelView.getWidth(),
                                cancelHelper.location[1] + MakeupConcreteListPanel.this.cancelView.getHeight());
                    }
                    boolean underCancelArea = Rect.intersects(overlay.bounds, cancelHelper.hitRect);
                    if (MakeupConcreteListPanel.this.cancelView != null) {
                        MakeupConcreteListPanel.this.cancelView.setActivated(underCancelArea);
                    }
                } else {    // 松手时位于取消区域，取消收藏并把图标移向取消图标
                    // Release frame: if the cancel area is active and the look is a favourite, it
                    // is un-favourited at this position, which also removes it when in the
                    // favourites category.
                    int position = viewHolder.getAdapterPosition();
                    final ThemeMakeupConcrete concrete = getConcreteAt(position);
                    if (cancelHelper.isCancelVisible() && concrete.getIsFavorite()) {
                        setFavorite(MakeupConcreteListPanel.this, position, false);

                        final int[] cancelLocation = cancelHelper.getCancelLocation();
                        final long animDuration = getAnimationDuration(recyclerView, ItemTouchHelper.ANIMATION_TYPE_DRAG, 0f, 0f);
                        // onChildDraw keeps firing while the drag settles; this check keeps a
                        // second fly-away animation from starting.
                        if (!overlay.isAnimating) {
                            overlay.dragImageView.getLocationOnScreen(overlay.location);

                            WindowManager.LayoutParams params = overlay.createLayoutParams();
                            params.x = overlay.location[0];
                            params.y = overlay.location[1];
                            params.width = overlay.dragImageView.getWidth();
                            params.height = overlay.dragImageView.getHeight();

                            // Moves the image out of the overlay container into its own window at
                            // the same screen spot and size, so it can be animated apart from the
                            // container.
                            overlay.container.removeView(overlay.dragImageView);
                            overlay.getWindowManager().addView(overlay.dragImageView, params);
                            // PointFEvaluator writes each frame's value into overlay.position,
                            // which the update listener reads instead of a new PointF.
                            ValueAnimator animator = ValueAnimator.ofObject(new PointFEvaluator(overlay.position), new PointF(params.x, params.y), new PointF(cancelLocation[0], cancelLocation[1]));
                            animator.addUpdateListener(new WindowPositionListener(overlay));
                            animator.addListener(new OverlayAnimatorListener(overlay));
                            animator.setDuration(animDuration);
                            animator.start();
                        }
                    }
                }

                // 让悬浮的拖拽图标跟随手指移动
                BaseRecyclerAdapter.ItemViewHolder itemViewHolder = (BaseRecyclerAdapter.ItemViewHolder) viewHolder;
                float itemTransX = itemViewHolder.itemView.getTranslationX();
                float itemTransY = itemViewHolder.itemView.getTranslationY();

                // 扣除item自身已有的位移
                if (Math.abs(itemTransX) > 0 || Math.abs(itemTransY) > 0) {
                    dX += -itemTransX;
                    dY += -itemTransY;
                }

                View dragView = overlay.sourceView;
                if (dragView != null) {
                    View container = overlay.container;
                    if (container != null) {
                        int[] location = overlay.location;
                        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
                        dragView.getLocationOnScreen(location);

                        // Places the overlay window at the source view's screen position plus the
                        // offset, then records its bounds for the hit tests.
                        params.x = (int) (location[0] + dX);
                        params.y = (int) (location[1] + dY);
                        overlay.updateBounds(params.x, params.y);
                        overlay.getWindowManager().updateViewLayout(container, params);
                    }
                }
            }
        }

        /**
         * 隐藏或恢复item的缩略图和名称
         */
        public final void setContentHidden(boolean hidden, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder != null) {
                ItemHolder holder = ((BaseRecyclerAdapter.ItemViewHolder) viewHolder).itemHolder;
                int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
                holder.getView(R.id.thumb_rl).setVisibility(visibility);
                holder.getView(R.id.name_tv).setVisibility(visibility);
            }
        }

        @Override
        public final int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
            ThemeMakeupConcrete concrete = getConcreteAt(viewHolder.getAdapterPosition());
            // 已下载完成的妆容可向四个方向拖拽，不可滑动
            return concrete != null && DownloadStateUtil.getDownloadState(concrete) == DownloadState.FINISH ? 983055 : 0;
        }

        /** Looks are not reordered: a drag only carries a look to the un-favourite area. */
        @Override
        public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * RecyclerView reports -1 (NO_POSITION) once a holder's item is gone from the adapter.
         */
        public final boolean isItemRemoved2(RecyclerView.ViewHolder viewHolder) {
            return viewHolder == null || viewHolder.getAdapterPosition() == -1;
        }
    }

    /**
     * 拖拽时跟随手指的悬浮图标
     */
    public final class DragOverlay {
        public View sourceView;
        public View anchorView;
        public ThemeMakeupConcrete concrete;
        public ImageView dragImageView;
        public ImageView thumbView;
        public RelativeLayout container;
        public Bitmap dragBitmap;
        /**
         * Fetched on first use by getWindowManager.
         */
        public WindowManager windowManager;

        /**
         * 是否正在执行动画
         */
        public boolean isAnimating;

        public int[] location = new int[2];
        /**
         * Screen rect where the container was last placed; it is compared with the list and cancel
         * rects.
         */
        public Rect bounds = new Rect();
        public PointF position = new PointF();

        public final WindowManager getWindowManager() {
            if (windowManager == null) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            }
            return windowManager;
        }

        /**
         * Only works after the container has been added to a window, since its layout params are
         * cast to WindowManager.LayoutParams. Alpha 0 hides it but keeps it attached so later
         * frames can move it.
         */
        public final void hide() {
            View container = this.container;
            if (container != null) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
                params.alpha = 0f;
                getWindowManager().updateViewLayout(this.container, params);
            }
        }

        /**
         * Width and height come from the container, so bounds stay empty until it has been laid
         * out.
         */
        public final void updateBounds(int x, int y) {
            View currentView = container;
            if (currentView != null) {
                bounds.set(x, y, x + currentView.getWidth(), y + container.getHeight());
            }
        }

        /**
         * The fullscreen flags and short-edge cutout mode on API 28+ let the window's x and y line
         * up with getLocationOnScreen values. Not focusable or touchable, so touches still reach
         * the list and the drag continues. Top-start gravity makes x and y offsets from the
         * top-left.
         */
        public final WindowManager.LayoutParams createLayoutParams() {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= 28) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }

            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.TOP | Gravity.START;
            return params;
        }
    }
}
