/*
 * Shows one material-center tab's categories in a RecyclerView, laid out as a linear list or a
 * two-column grid according to the tab's layout style. setupView fills the list with placeholders
 * and attaches the adapter. onVisibilityChanged then starts the TabCategoryLoader, and
 * onLoadTabCategoryResult replaces the list contents with the loaded categories. An EventBus
 * refresh event sets needReload, and the reload runs at once if the fragment is visible, otherwise
 * on the next visibility change.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.widget.loadmore.LoadMoreRecyclerView;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;
import com.landafen.makeupmaterialcenter.center.MaterialCenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeupCategoryFragment extends LazyLoadFragment implements TabCategoryCallback {
    public static final String TAG = LogTagBuilder.build(MakeupCategoryFragment.class, new StringBuilder("Debug_"));
    /**
     * Host activity, set in onAttach, and the cast there requires the fragment to be attached to a
     * MaterialCenterActivity.
     */
    public MaterialCenterActivity activity;
    public CategoryAdapter adapter;
    /**
     * Opens a category's detail in the activity, but only when BaseActivity.isFastClick(300) does
     * not flag the tap and CategoryManager does not already treat the category as current.
     */
    public BaseRecyclerAdapter.OnItemClickListener categoryListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(int position) {
            if (!BaseActivity.isFastClick(300)) {
                // The position is looked up in categories, the same list that setupView hands to
                // the adapter.
                ThemeMakeupCategory themeMakeupCategory = (ThemeMakeupCategory) MakeupCategoryFragment.this.categories.get(position);
                String managerTag = CategoryManager.TAG;
                if (!CategoryManager.Holder.INSTANCE.isCurrentCategory(themeMakeupCategory)) {
                    MakeupCategoryFragment.this.activity.openDetail(themeMakeupCategory, MakeupCategoryFragment.this.tab.getId());
                }
            }
        }
    };
    /**
     * Holds the adapter's data and is cleared and refilled in place, never replaced, so it stays
     * the same object that was given to the adapter.
     */
    public ArrayList<ThemeMakeupCategory> categories = new ArrayList<>();
    /**
     * A concrete click selects that item in the activity and records its makeup id, while a
     * category click only reports the tab id and the category id.
     */
    public CategoryAdapter.ItemListener concreteListener = new CategoryAdapter.ItemListener() {
        @Override
        public final void onConcreteClick(ThemeMakeupConcrete themeMakeupConcrete) {
            MakeupCategoryFragment.this.activity.selectConcrete(themeMakeupConcrete);
            MakeupStatistics.onConcreteSelected(themeMakeupConcrete.getMakeupId());
        }

        @Override
        public final void onCategoryClick(ThemeMakeupCategory themeMakeupCategory) {
            Preconditions3.reportCategory(MakeupCategoryFragment.this.tab.getId(), themeMakeupCategory.getCategoryId());
        }
    };
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so events are handled only
     * while the view exists.
     */
    public EventSubscriber eventSubscriber = new EventSubscriber();
    /**
     * Receives this fragment as its TabCategoryCallback, and its loading flag stops a reload from
     * starting while a load is already running.
     */
    public TabCategoryLoader loader = new TabCategoryLoader(this);
    /**
     * Set by a refresh event or by an empty load result, and cleared when a later visibility
     * change starts the reload.
     */
    public boolean needReload;
    /**
     * Must be set before setupView runs, because setupView, logTag and loading all read it; after
     * recreation it is restored from the saved tabId.
     */
    public MakeupTab tab;
    public LoadMoreRecyclerView recyclerView;

    public final class EventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(RefreshEvent refreshEvent) {
            MakeupCategoryFragment.this.needReload = true;
            if (!MakeupCategoryFragment.this.isVisibleToUser) {
                String tag = MakeupCategoryFragment.this.logTag();
                XLog.info(tag, "onEventMainThread(ThemeMakeupDataUpdateEvent)...mIsVisibleToUser=false，mark mNeedReload true");
                return;
            }
            MakeupCategoryFragment.this.onVisibilityChanged(false);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(CategoryChangedEvent categoryChangedEvent) {
            // Ignored before setupView has created the adapter, and ignored for a null event.
            if (MakeupCategoryFragment.this.adapter != null && categoryChangedEvent != null) {
                MakeupCategoryFragment.this.adapter.refreshCategory(categoryChangedEvent.category);
            }
        }
    }

    /**
     * Per-tab log tag made of TAG, an underscore and the tab's string form, so log lines from
     * different tabs can be told apart.
     */
    public final String logTag() {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        sb.append("_");
        sb.append(this.tab);
        return sb.toString();
    }

    @Override
    public final void onAttach(Activity activity2) {
        super.onAttach(activity2);
        this.activity = (MaterialCenterActivity) activity2;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only on recreation: the tab is restored from the id saved in onSaveInstanceState, before
        // the base class builds the view that setupView configures.
        if (savedInstanceState != null) {
            this.tab = MakeupTab.getTab(savedInstanceState.getInt("tabId"));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final int getLayoutResId() {
        return com.landafen.beautymakeup.selfiecamera.R.layout.material_center_category_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this.eventSubscriber);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this.eventSubscriber);
    }

    @Override
    public final void setupView(View view) {
        // Turns off change animations for item updates, and the cast assumes the RecyclerView's
        // animator is a SimpleItemAnimator.
        this.recyclerView = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.package_rv);
        ((androidx.recyclerview.widget.SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (this.tab.getLayoutStyle() == MakeupTab.LayoutStyle.LINEAR) {
            // Orientation 1 means a vertical list, with a divider drawable between rows.
            MTLinearLayoutManager mTLinearLayoutManager = new MTLinearLayoutManager(getContext(), 1);
            this.recyclerView.setLayoutManager(mTLinearLayoutManager);
            DividerItemDecoration mlDivider = new DividerItemDecoration(getContext(), 1);
            mlDivider.setDrawable(getResources().getDrawable(com.landafen.beautymakeup.selfiecamera.R.drawable.material_center_package_item_linear_divider));
            this.recyclerView.addItemDecoration(mlDivider);
        } else {
            // Two-column grid spaced by GridSpacingDecoration instead of dividers.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            this.recyclerView.addItemDecoration(new GridSpacingDecoration());
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }
        // The adapter's layout style is copied from the tab so that its items match the layout
        // manager chosen above.
        this.adapter = new CategoryAdapter(this.categories, this.activity.extra.materialManage);
        this.adapter.layout = this.tab.getLayoutStyle();
        this.adapter.itemClickListener = this.categoryListener;
        this.adapter.listener = this.concreteListener;
        this.recyclerView.setAdapter(this.adapter);
        // Negative margins equal to the list's horizontal padding let the load-more footer span
        // the full width. For example, 16px of padding on each side gives margins of -16 left and
        // right.
        int i = -this.recyclerView.getPaddingLeft();
        int i2 = -this.recyclerView.getPaddingRight();
        ((ViewGroup.MarginLayoutParams) ((DefaultLoadMoreView) this.recyclerView.getLoadMoreLayout()).getLayout().getLayoutParams()).setMargins(i, 0, i2, 0);
        ArrayList<ThemeMakeupCategory> arrayList = this.categories;
        TabCategoryLoader categoryLoader = this.loader;
        // Placeholders fill the view until data arrives: 3 rows in the linear style, or 6 cells
        // (three rows of two) in the grid.
        int i3 = this.tab.getLayoutStyle() == MakeupTab.LayoutStyle.LINEAR ? 3 : 6;
        arrayList.addAll(categoryLoader.placeholders(i3));
        this.recyclerView.markNoMoreData();
    }

    @Override
    public final void onVisibilityChanged(boolean isFirstLoad) {
        String tag = logTag();
        StringBuilder sb = new StringBuilder();
        sb.append("lazyLoadData()... isFirstLoad = [");
        sb.append(isFirstLoad);
        sb.append("]");
        XLog.info(tag, sb.toString());
        if (!isFirstLoad) {
            if (!this.needReload || this.loader.loading) {
                return;
            }
            XLog.info(logTag(), "lazyLoadData()...mNeedReload=true");
            this.needReload = false;
        }
        // Loads for the current tab using the activity's material manager.
        this.loader.load(this.tab, this.activity.extra.materialManage);
    }

    @Override
    public final void onLoadTabCategoryResult(TabCategoryResult result) {
        XLog.info(logTag(), "onLoadTabCategoryResult()...");
        // Clearing first makes the result replace the placeholders or earlier data rather than add
        // to them.
        this.categories.clear();
        List<ThemeMakeupCategory> list = result.categories;
        // A null or empty result puts the placeholders back and sets needReload, so the next
        // visibility change retries the load.
        if (MakeupUtils2.isNullOrEmpty(list)) {
            this.needReload = true;
            TabCategoryLoader categoryLoader = this.loader;
            int i = this.tab.getLayoutStyle() == MakeupTab.LayoutStyle.LINEAR ? 3 : 6;
            list = categoryLoader.placeholders(i);
        }
        this.categories.addAll(list);
        this.adapter.notifyDataSetChanged();
        this.recyclerView.markNoMoreData();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreateView can restore the tab after the fragment is recreated.
        outState.putInt("tabId", this.tab.getId());
    }
}
