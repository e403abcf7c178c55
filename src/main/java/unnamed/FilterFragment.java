package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.MakeupFilter;
import com.landafen.makeupcore.bean.dao.MakeupFilterDao;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal filter picker. Index 0 of the list is always the "original" placeholder, and the last
 * chosen filter id is saved under MAKEUP_FILTER/LAST_USED_FILTER_ID so it can be restored.
 */
public class FilterFragment extends BaseFragment implements FilterListView {

    public RecyclerView recyclerView;
    public FilterAdapter adapter;
    public MTLinearLayoutManager layoutManager;
    public MakeupFilter selectedFilter;
    public ArrayList filters;
    public FilterLoader filterLoader;
    public MakeupPresenter2 presenter;

    public FilterFragment() {
        this.filters = new ArrayList();
        this.filterLoader = new FilterLoader(this);
    }

    /**
     * Clicks that isFastClick(300) reports are dropped. Clicking the filter that is already
     * selected also does nothing, so the same filter is never applied twice.
     */
    public BaseRecyclerAdapter.OnItemClickListener itemClickListener = position -> {
        if (BaseFragment.isFastClick(300)) {
            return;
        }
        MakeupFilter filter = (MakeupFilter) this.filters.get(position);
        if (filter == null || filter == this.selectedFilter) {
            return;
        }

        RecyclerScrollHelper.scrollNear(layoutManager, recyclerView, position);
        setSelectedFilter(filter);
        applyFilter(filter);

        // The original placeholder is logged under a fixed label rather than its own filter id.
        String filterId = OriginalFilterHolder.isOriginal(filter) ? "原图" : filter.getFilterId();
        Logger4.logEvent(1, "滤镜", filterId);
        EventType eventType = EventType.ACTION;
    };

    /**
     * The id is saved before the presenter check, so the choice still persists when no presenter
     * is attached. The strength is kept as 0–100 and scaled for the renderer, e.g. 75 becomes
     * 0.75.
     */
    public final void applyFilter(MakeupFilter filter) {
        CameraPrefs.put("MAKEUP_FILTER", "LAST_USED_FILTER_ID", filter.getFilterId());
        MakeupPresenter2 presenter = this.presenter;
        if (presenter != null) {
            FilterController controller = ((FilterController.Callback) presenter).controller;
            controller.currentFilter = filter;
            boolean original = OriginalFilterHolder.isOriginal(filter);
            ((CameraHost) controller.host).fragment.filterIndicator.setOriginal(original);
            // While the seek bar is locked, it is left as it is. Otherwise it is hidden for the
            // original, which has no strength to adjust.
            if (!controller.seekBarLocked) {
                controller.setSeekBarVisible(!original);
                if (!original) {
                    controller.setSeekBarProgress(controller.getFilterAlpha(filter));
                }
            }
            // A null config clears the filter rendering for the original.
            if (OriginalFilterHolder.isOriginal(filter)) {
                controller.filterRenderer.setFilterConfig(null);
            } else {
                String filterId = filter.getFilterId();
                // For example, a filter id "f1" gives
                // "makeup_filter/config/f1/filterConfig.plist".
                String configPath = "makeup_filter/config/" + filterId + "/filterConfig.plist";
                int alpha = controller.getFilterAlpha(filter);
                controller.filterRenderer.setFilterConfig(configPath);
                controller.filterRenderer.effect.setAlpha(alpha / 100.0F);
                AppLog.debug(FilterController.TAG, "renderFilter()...filterId=" + filterId + ",filterAlpha=" + alpha);
            }
        }
    }

    @Override
    public final void onLoadStart() {
        // The loading indicator is only shown when a presenter is attached; otherwise the call is
        // a no-op.
        MakeupPresenter2 presenter = this.presenter;
        if (presenter != null) {
            CameraFragment.showFilterLoading(((CameraHost) ((FilterController.Callback) presenter).controller.host).fragment);
        }
    }

    @Override
    public final void onLoadEnd() {
        MakeupPresenter2 presenter = this.presenter;
        if (presenter != null) {
            CameraFragment.hideFilterLoading(((CameraHost) ((FilterController.Callback) presenter).controller.host).fragment);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(com.landafen.media.tools.java.R.style.Base_Widget_AppCompat_Light_ActionBar, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.camera_filter_rv);
        recyclerView.setHasFixedSize(true);
        layoutManager = new MTLinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL);
        layoutManager.speed = 200.0F;
        recyclerView.setLayoutManager(layoutManager);

        ((androidx.recyclerview.widget.c) recyclerView.getItemAnimator()).g = false;

        adapter = new FilterAdapter(filters);
        adapter.onItemClickListener = itemClickListener;
        recyclerView.setAdapter(adapter);

        DividerDecoration decoration = new DividerDecoration(this.getContext(), RecyclerView.HORIZONTAL);
        decoration.showLastDivider = false;
        decoration.setDrawable(getResources().getDrawable(com.landafen.beautymakeup.selfiecamera.R.drawable.makeup_filter_item_divider));
        recyclerView.addItemDecoration(decoration);

        // Restores the last used filter, defaulting to "original". An id with no matching database
        // row also falls back to the original placeholder.
        String filterId = CameraPrefs.get(
                "MAKEUP_FILTER",
                "LAST_USED_FILTER_ID",
                "original"
        );

        OriginalFilterHolder originHolder = OriginalFilterHolder.InstanceHolder.INSTANCE;
        if (filterId != null && !"original".equals(filterId)) {
            MakeupFilter filter = null;
            if (!TextUtils.isEmpty(filterId)) {
                QueryBuilder<MakeupFilter> query = DatabaseManager.getMakeupFilterDao().queryBuilder();
                query.where(MakeupFilterDao.Properties.filterId.eq(filterId));
                List<MakeupFilter> resultList = query.list();
                if (resultList != null && !resultList.isEmpty()) {
                    // If several rows share the id, the first one is used.
                    filter = resultList.get(0);
                }
            }
            this.selectedFilter = (filter == null) ? originHolder.getOrCreateOriginal() : filter;
        } else {
            this.selectedFilter = originHolder.getOrCreateOriginal();
        }
        // The filter list loads on the shared executor, not on the calling thread.
        filterLoader.new LoadTask().executeOnExecutor(AppExecutors.INSTANCE.executor);
    }

    @Override
    public final void showFilters(List<MakeupFilter> filters) {
        this.filters.clear();
        this.filters.add(OriginalFilterHolder.InstanceHolder.INSTANCE.getOrCreateOriginal());
        this.filters.addAll(filters);
        adapter.notifyDataSetChanged();
        setSelectedFilter(selectedFilter);
        if (selectedFilter != null) {
            int index = this.filters.indexOf(selectedFilter);
            // The selection may not be in the new list; then scrolling is skipped, but the filter
            // is still applied.
            if (index != -1) {
                layoutManager.scrollToPositionCenter(index);
            }
            applyFilter(selectedFilter);
        }
    }

    /**
     * Both the old and the new rows are refreshed, so the old row is notified before the field is
     * replaced. A filter that is not in the list (index -1) triggers no refresh.
     */
    public final void setSelectedFilter(MakeupFilter filter) {
        if (selectedFilter != null) {
            int index = filters.indexOf(selectedFilter);
            if (index != -1) {
                adapter.notifyItemChanged(index);
            }
        }
        selectedFilter = filter;
        int index = this.filters.indexOf(filter);
        if (index != -1) {
            adapter.notifyItemChanged(index);
        }
    }

    public final class FilterAdapter extends BaseRecyclerAdapter {

        public FilterAdapter(List<MakeupFilter> dataSource) {
            super(dataSource);
        }

        @Override
        public final int getLayoutId() {
            return com.landafen.media.tools.java.R.style.Base_Widget_AppCompat_Light_ActionBar_Solid;
        }

        @Override
        public final void bindViewHolder(ItemHolder holder, int position, Object item) {
            MakeupFilter filter = (MakeupFilter) item;
            // Selection is by identity, not equals, so it must be the same instance that is held
            // in the list.
            boolean selected = selectedFilter == filter;
            String resName = "filter_" + filter.getFilterId();
            Context context = getContext();

            int resId = 0;
            String str = null;
            // The label comes from a string resource named "filter_<id>". If that resource is
            // missing, or there is no context, the text is set to null.
            if (context != null && (resId = context.getResources().getIdentifier(resName, "string", context.getPackageName())) != 0) {
                str = context.getString(resId);
            }
            holder.setText(com.landafen.beautymakeup.selfiecamera.R.id.filter_name_tv, str);

            ImageView iv = holder.findView(com.landafen.beautymakeup.selfiecamera.R.id.filter_thumb_iv);
            ImageOptions options = ImageOptionsHolder.DEFAULT;
            // A pending image load is cleared first, so a recycled row cannot show a stale
            // thumbnail over the plain drawable.
            if (OriginalFilterHolder.isOriginal(filter)) {
                ImageLoadHelper.clear(iv);
                iv.setImageResource(selected ? com.landafen.beautymakeup.selfiecamera.R.color.white20 : com.landafen.beautymakeup.selfiecamera.R.drawable.makeup_filter_none_shape);
            } else {
                String thumbnail = filter.getThumbnail();
                // Without a thumbnail, a bundled path built from the filter id is used instead.
                if (TextUtils.isEmpty(thumbnail)) {
                    thumbnail = "makeup_filter/thumbnails/asia/" + filter.getFilterId() + ".jpg";
                    ImageLoadHelper.with(iv).load(thumbnail, options);
                } else {
                    ImageLoadHelper.with(iv).load(thumbnail, options, null);
                }
            }
            holder.findView(com.landafen.beautymakeup.selfiecamera.R.id.filter_selected_iv).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
