/*
 * The selfie camera's filter strip is a horizontal list whose first entry is always the original,
 * followed by the filters passed to showFilters. When the view is created, it restores the last
 * used filter id from CameraPrefs. It looks that id up in the filter database and falls back to
 * the original, then starts the loader on the task executor. showFilters rebuilds the list, then
 * marks, centres and applies the remembered filter. A tap selects and applies a filter. Applying a
 * filter stores its id and gives the presenter's render controller the filter's plist path and
 * strength.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.MakeupFilter;
import com.landafen.makeupcore.bean.dao.MakeupFilterDao;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MakeupFilterFragment extends BaseFragment implements FilterListView {

    public RecyclerView recyclerView;
    public FilterAdapter adapter;
    public MTLinearLayoutManager layoutManager;
    public MakeupFilter selectedFilter;
    /**
     * Holds the original at index 0 and the loaded filters after it. The adapter is built over
     * this same list, so it is cleared and refilled in place rather than replaced.
     */
    public ArrayList filters;
    public FilterLoader filterLoader;
    public MakeupPresenter2 presenter;

    public MakeupFilterFragment() {
        this.filters = new ArrayList();
        this.filterLoader = new FilterLoader(this);
    }

    /**
     * Taps that BaseActivity.isFastClick(300) rejects are dropped. A tap on the filter already
     * selected does nothing, so the renderer is not set up again for the same filter.
     */
    public BaseRecyclerAdapter.OnItemClickListener itemClickListener = position -> {
        if (BaseActivity.isFastClick(300)) {
            return;
        }
        MakeupFilter filter = (MakeupFilter) this.filters.get(position);
        if (filter == null || filter == this.selectedFilter) {
            return;
        }

        RecyclerScrollHelper.scrollNear(layoutManager, recyclerView, position);
        setSelectedFilter(filter);
        applyFilter(filter);

        // The original is logged under a fixed label rather than its id.
        String filterId = OriginalFilterHolder.isOriginal(filter) ? "原图" : filter.getFilterId();
        Logger4.log(1, "滤镜", filterId);
        ModeType eventType = ModeType.ACTION;
    };

    /**
     * The id is saved before the presenter check, so the choice is remembered even when no
     * presenter is attached; only rendering needs the presenter.
     */
    public final void applyFilter(MakeupFilter filter) {
        CameraPrefs.put("MAKEUP_FILTER", "LAST_USED_FILTER_ID", filter.getFilterId());
        MakeupPresenter2 presenter = this.presenter;
        if (presenter != null) {
            MakeupPanel controller = presenter.controller;
            controller.currentFilter = filter;
            boolean original = OriginalFilterHolder.isOriginal(filter);
            // While the beauty tab has the shared seek bar, it is left as it is. Otherwise it is
            // hidden for the original, which has no strength to adjust.
            if (!controller.beautyChecked) {
                controller.setControlsVisible(!original);
                if (!original) {
                    controller.updateProgress(controller.getAlphaValue(filter));
                }
            }
            // The original clears the filter config. Any other filter points the renderer at its
            // plist under makeup_filter/config/<id>/ and sets its strength as the alpha divided by
            // 100, so an alpha of 70 becomes 0.7.
            if (OriginalFilterHolder.isOriginal(filter)) {
                controller.presenter.controller.setFilterConfig(null);
            } else {
                String filterId = filter.getFilterId();
                String configPath = "makeup_filter/config/" + filterId + "/filterConfig.plist";
                int alpha = controller.getAlphaValue(filter);
                controller.presenter.controller.setFilterConfig(configPath);
                controller.presenter.controller.setAlpha(alpha / 100.0F);
                XLog.debug(MakeupPanel.TAG, "renderFilter()...filterId=" + filterId + ",filterAlpha=" + alpha, null);
            }
        }
    }

    /**
     * While filters load, the camera screen's loading view is shown; onLoadEnd hides it. With no
     * presenter attached, nothing is shown. The callback is cast to CameraHost to reach that
     * screen.
     */
    @Override
    public final void onLoadStart() {
        MakeupPresenter2 presenter = this.presenter;
        if (presenter != null) {
            SelfieCameraFragment.showLoadingView(((CameraHost) presenter.controller.callback).cameraFragment);
        }
    }

    @Override
    public final void onLoadEnd() {
        MakeupPresenter2 presenter = this.presenter;
        if (presenter != null) {
            SelfieCameraFragment.hideLoadingView(((CameraHost) presenter.controller.callback).cameraFragment);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(com.landafen.beautymakeup.selfiecamera.R.layout.selfie_filter_fragment, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.camera_filter_rv);
        recyclerView.setHasFixedSize(true);
        layoutManager = new MTLinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL);
        layoutManager.flingSpeed = 200.0F;
        recyclerView.setLayoutManager(layoutManager);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new FilterAdapter(filters);
        adapter.itemClickListener = itemClickListener;
        recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this.getContext(), RecyclerView.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(com.landafen.beautymakeup.selfiecamera.R.drawable.makeup_filter_item_divider));
        recyclerView.addItemDecoration(decoration);

        // The stored id defaults to "original". An empty id, or an id with no row in the database,
        // also falls back to the original filter.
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
                    filter = resultList.get(0);
                }
            }
            this.selectedFilter = (filter == null) ? originHolder.getOrCreateOriginal() : filter;
        } else {
            this.selectedFilter = originHolder.getOrCreateOriginal();
        }
        // Loading starts only after selectedFilter is set, because showFilters marks and applies
        // that filter.
        filterLoader.new LoadTask().executeOnExecutor(TaskExecutor.executor);
    }

    @Override
    public final void showFilters(List<MakeupFilter> filters) {
        // The original is added back on every call after the clear, so repeated loads do not leave
        // two copies at the front.
        this.filters.clear();
        this.filters.add(OriginalFilterHolder.InstanceHolder.INSTANCE.getOrCreateOriginal());
        this.filters.addAll(filters);
        adapter.notifyDataSetChanged();
        // Passing the current selection again notifies its row, so the mark shows on the freshly
        // loaded list. The filter is then applied even though it did not change, which renders it
        // once the list is ready.
        setSelectedFilter(selectedFilter);
        if (selectedFilter != null) {
            int index = this.filters.indexOf(selectedFilter);
            if (index != -1) {
                layoutManager.scrollToPositionCenter(index);
            }
            applyFilter(selectedFilter);
        }
    }

    /**
     * Both the previous and the new row are notified, so the old one loses its mark and the new
     * one gains it. A filter that is not in the list is still stored, but no row changes.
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
        public final int getItemLayoutId() {
            return com.landafen.beautymakeup.selfiecamera.R.layout.selfie_filter_item;
        }

        @Override
        public final void bindData(ItemHolder holder, int position, Object item) {
            MakeupFilter filter = (MakeupFilter) item;
            // The selection is matched by identity here, while setSelectedFilter and showFilters
            // locate rows with indexOf.
            boolean selected = selectedFilter == filter;
            String resName = "filter_" + filter.getFilterId();
            Context context = getContext();

            // The name comes from a string resource called filter_<id>. If no such resource
            // exists, or there is no context, the text is set to null.
            int resId = 0;
            String str = null;
            if (context != null && (resId = context.getResources().getIdentifier(resName, "string", context.getPackageName())) != 0) {
                str = context.getString(resId);
            }
            holder.setText(com.landafen.beautymakeup.selfiecamera.R.id.filter_name_tv, str);

            ImageView iv = holder.findView(com.landafen.beautymakeup.selfiecamera.R.id.filter_thumb_iv);
            RequestOptions options = new RequestOptions();
            // The original has no thumbnail. Any pending Glide load is cleared first, so a
            // recycled row cannot later receive another filter's image; a plain colour or shape
            // then shows whether it is selected. Other filters load their thumbnail, or a bundled
            // asset at makeup_filter/thumbnails/asia/<id>.jpg when none is set.
            if (OriginalFilterHolder.isOriginal(filter)) {
                Glide.with(iv).clear(iv);
                iv.setImageResource(selected ? com.landafen.beautymakeup.selfiecamera.R.color.white20 : com.landafen.beautymakeup.selfiecamera.R.drawable.makeup_filter_none_shape);
            } else {
                String thumbnail = filter.getThumbnail();
                if (TextUtils.isEmpty(thumbnail)) {
                    thumbnail = "makeup_filter/thumbnails/asia/" + filter.getFilterId() + ".jpg";
                    Glide.with(iv).load("file:///android_asset/" + thumbnail).apply(options).into(iv);
                } else {
                    Glide.with(iv).load(thumbnail).apply(options).into(iv);
                }
            }
            holder.findView(com.landafen.beautymakeup.selfiecamera.R.id.filter_selected_iv).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
