/*
 * Shows three category sections of the material center: hot, trend and style. Each is a
 * RecyclerView whose CategoryAdapter is given one of the three lists. setupView fills the lists
 * with random placeholder categories from dataLoader. onVisibilityChanged then asks dataLoader to
 * load the categories for currentTab, and the results come back through onLoadTabCategoryResult2,
 * which refills the lists and notifies the adapters. mNeedReload ties that load to later visits
 * and to RefreshEvent, which is handled by the EventSubscriber registered between onViewCreated
 * and onDestroyView. onAttach must run before setupView, since setupView reads activity.extra.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.webview.CommonWebViewExtra;
import com.landafen.makeupcore.widget.loadmore.LoadMoreRecyclerView;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;
import com.landafen.makeupmaterialcenter.center.MaterialCenterActivity;
import com.landafen.makeupmaterialcenter.widget.MTNestedScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialCenterRecommendFragment extends LazyLoadFragment implements CategoryResultListener {
    public static final String TAG = LogTagBuilder.build(MaterialCenterRecommendFragment.class, new StringBuilder("Debug_"));
    /**
     * Set when a load returns no categories at all, or when a RefreshEvent arrives.
     * onVisibilityChanged clears it just before reloading, so one flag serves both retry and
     * refresh.
     */
    public boolean mNeedReload;
    /**
     * Host activity, set in onAttach; the cast there throws ClassCastException for any other host.
     */
    public MaterialCenterActivity activity;
    public MTNestedScrollView scrollView;
    public ImageView influencerImage;
    public LoadMoreRecyclerView styleRecyclerView;
    /**
     * Kept so the hot section's more button can ask which item is first visible.
     */
    public MTLinearLayoutManager hotLayoutManager;
    public CategoryAdapter hotAdapter;
    public CategoryAdapter trendAdapter;
    public CategoryAdapter styleAdapter;
    public MakeupTab currentTab = MakeupTab.RECOMMEND;
    public CategoryDataLoader dataLoader;
    /**
     * The three lists are handed to the adapters in setupView. After that they are only cleared
     * and refilled in place, each time followed by notifyDataSetChanged on the matching adapter.
     */
    public ArrayList<ThemeMakeupCategory> hotCategories = new ArrayList<>();
    public ArrayList<ThemeMakeupCategory> trendCategories = new ArrayList<>();
    public ArrayList<ThemeMakeupCategory> styleCategories = new ArrayList<>();
    public EventSubscriber eventSubscriber;

    public MaterialCenterRecommendFragment() {
        // dataLoader gets this fragment as its CategoryResultListener, which is how load results
        // reach onLoadTabCategoryResult2.
        dataLoader = new CategoryDataLoader(this);
        eventSubscriber = new EventSubscriber();
    }

    @Override
    public final int getLayoutResId() {
        return com.landafen.beautymakeup.selfiecamera.R.layout.material_center_recommend_fragment;
    }

    @Override
    public final void setupView(View view) {
        scrollView = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.sv);
        influencerImage = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.influencer_iv);
        // The influencer banner is shown and given a click listener only when
        // AppHelper.isUsRegion() returns true; otherwise it keeps its layout visibility.
        if (AppHelper.isUsRegion()) {
            influencerImage.setVisibility(View.VISIBLE);
            influencerImage.setOnClickListener(moreButtonClickListener);
        }
        View hotMoreBtn = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.hot_more_btn);
        hotMoreBtn.setOnClickListener(moreButtonClickListener);

        RecyclerView hotRecyclerView = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.hot_rv);
        ((androidx.recyclerview.widget.SimpleItemAnimator) hotRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        hotAdapter = new CategoryAdapter(hotCategories, activity.extra.materialManage);
        hotAdapter.itemClickListener = hotCategorySelectListener;
        hotAdapter.listener = categoryItemListener;
        hotAdapter.spanCount = 1;
        // Items start at 135 dp but shrink so that two fit in the width left after a 15 dp margin
        // and the paddings. If dpToPx(135) is 270 and 410 px are available, 540 > 410, so each
        // item becomes 205.
        int maxItemWidth = DensityUtils.dpToPx(135.0F);
        int availableWidth = DensityUtils.getScreenWidth() -
                DensityUtils.dpToPx(15.0F) - hotRecyclerView.getPaddingLeft() - hotRecyclerView.getPaddingRight();
        if (maxItemWidth * 2 > availableWidth) {
            maxItemWidth = availableWidth / 2;
        }
        hotAdapter.itemSize = maxItemWidth;
        hotRecyclerView.setAdapter(hotAdapter);
        hotLayoutManager = new MTLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL);
        hotRecyclerView.setLayoutManager(hotLayoutManager);
        DividerItemDecoration hotRecyclerDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        hotRecyclerDecoration.setDrawable(getResources().getDrawable(com.landafen.beautymakeup.selfiecamera.R.drawable.material_center_recommend_package_item_linear_divider));
        hotRecyclerView.addItemDecoration(hotRecyclerDecoration);
        // Snapping one item at a time keeps the first visible item meaningful for the hot more
        // button.
        PagerSnapHelper hotPageSnapHelper = new PagerSnapHelper();
        hotPageSnapHelper.attachToRecyclerView(hotRecyclerView);

        // Random placeholders (3 here, 4 for trend and style) fill the sections until loaded data
        // arrives. onLoadTabCategoryResult2 uses the same counts for any section that comes back
        // empty.
        hotCategories.addAll(dataLoader.getRandomCategories(3));

        View trendMoreBtn = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.trend_more_btn);
        trendMoreBtn.setOnClickListener(moreButtonClickListener);
        RecyclerView trendRecyclerView = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.trend_rv);
        ((androidx.recyclerview.widget.SimpleItemAnimator) trendRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        trendAdapter = new CategoryAdapter(trendCategories, activity.extra.materialManage);
        trendAdapter.layout = MakeupTab.LayoutStyle.GRID;
        trendAdapter.spanCount = 1;
        trendAdapter.itemSize = DensityUtils.dpToPx(125.0F);
        trendAdapter.itemClickListener = trendCategorySelectListener;
        trendAdapter.listener = categoryItemListener;
        trendRecyclerView.setAdapter(trendAdapter);
        trendRecyclerView.setLayoutManager(new MTLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL));
        DividerItemDecoration trendRecyclerDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        trendRecyclerDecoration.setDrawable(getResources().getDrawable(com.landafen.beautymakeup.selfiecamera.R.drawable.material_center_recommend_package_item_linear_divider));
        trendRecyclerView.addItemDecoration(trendRecyclerDecoration);
        PagerSnapHelper trendPageSnapHelper = new PagerSnapHelper();
        trendPageSnapHelper.attachToRecyclerView(trendRecyclerView);

        trendCategories.addAll(dataLoader.getRandomCategories(4));

        View styleMoreBtn = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.style_more_btn);
        styleMoreBtn.setOnClickListener(moreButtonClickListener);
        styleRecyclerView = view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.style_rv);
        ((androidx.recyclerview.widget.SimpleItemAnimator) styleRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The style section is a two-column grid, unlike the horizontal hot and trend rows.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        styleRecyclerView.setLayoutManager(gridLayoutManager);
        styleRecyclerView.addItemDecoration(new GridSpacingDecoration());
        styleAdapter = new CategoryAdapter(styleCategories, activity.extra.materialManage);
        styleAdapter.layout = MakeupTab.LayoutStyle.GRID;
        styleAdapter.itemClickListener = styleCategorySelectListener;
        styleAdapter.listener = categoryItemListener;
        styleRecyclerView.setAdapter(styleAdapter);
        DefaultLoadMoreView defaultLoadMoreView = (DefaultLoadMoreView) styleRecyclerView.getLoadMoreLayout();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) defaultLoadMoreView.getLayout().getLayoutParams();
        // Negative side margins cancel the RecyclerView padding, so the load-more footer spans the
        // full width.
        params.setMargins(-styleRecyclerView.getPaddingLeft(), 0, -styleRecyclerView.getPaddingRight(), 0);

        styleCategories.addAll(dataLoader.getRandomCategories(4));

        // The style list is filled in one go, so load-more is switched off at once;
        // onLoadTabCategoryResult2 does the same after each refill.
        styleRecyclerView.markNoMoreData();
    }

    @Override
    public final void onVisibilityChanged(boolean isFirstLoad) {
        XLog.info(TAG, "lazyLoadData()... isFirstLoad = [" + isFirstLoad + "]");
        if (!isFirstLoad) {
            if (!mNeedReload) {
                return;
            }
            if (dataLoader.loading) {
                return;
            }
            XLog.info(TAG, "lazyLoadData()...mNeedReload=true");
            mNeedReload = false;
        }

        dataLoader.loadCategories(currentTab, activity.extra.materialManage);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Paired with unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(eventSubscriber);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(eventSubscriber);
    }

    @Override
    public final void onLoadTabCategoryResult2(CategoryResult result) {
        XLog.info(TAG, "onLoadTabCategoryResult()...");
        // All three lists are cleared first, so placeholders or older data don't mix with the new
        // result.
        hotCategories.clear();
        trendCategories.clear();
        styleCategories.clear();

        List<ThemeMakeupCategory> hot = result.hot;
        List<ThemeMakeupCategory> trend = result.trend;
        List<ThemeMakeupCategory> style = result.style;

        if (MakeupUtils2.isNullOrEmpty(hot)
                && MakeupUtils2.isNullOrEmpty(trend)
                && MakeupUtils2.isNullOrEmpty(style)) {
            mNeedReload = true;
        }

        hot = MakeupUtils2.isNullOrEmpty(hot) ? dataLoader.getRandomCategories(3) : hot;
        trend = MakeupUtils2.isNullOrEmpty(trend) ? dataLoader.getRandomCategories(4) : trend;
        style = MakeupUtils2.isNullOrEmpty(style) ? dataLoader.getRandomCategories(4) : style;

        hotCategories.addAll(hot);
        hotAdapter.notifyDataSetChanged();

        trendCategories.addAll(trend);
        trendAdapter.notifyDataSetChanged();

        styleCategories.addAll(style);
        styleAdapter.notifyDataSetChanged();

        styleRecyclerView.markNoMoreData();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (MaterialCenterActivity) context;
    }

    /**
     * Handles the three more buttons and the influencer banner. Taps reported by
     * BaseActivity.isFastClick(300) are dropped, and other view ids do nothing.
     */
    public View.OnClickListener moreButtonClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (!BaseActivity.isFastClick(300)) {
                MakeupTab next;
                ViewPager pager;
                int viewId = v.getId();
                if (viewId == com.landafen.beautymakeup.selfiecamera.R.id.hot_more_btn) {
                    // This is -1 when no item is laid out, so the hot button does nothing until
                    // the row has content.
                    int position = hotLayoutManager.findFirstVisibleItemPosition();
                    if (position == -1) {
                        return;
                    }
                    // The hot button opens the BRAND page when the category in view belongs to
                    // BRAND, and FILM otherwise.
                    if (MakeupTab.getTab(hotCategories.get(position).getTabId()) == MakeupTab.BRAND) {
                        pager = activity.viewPager;
                        next = MakeupTab.BRAND;
                    } else {
                        pager = activity.viewPager;
                        next = MakeupTab.FILM;
                    }
                } else if (viewId == com.landafen.beautymakeup.selfiecamera.R.id.trend_more_btn) {
                    pager = activity.viewPager;
                    next = MakeupTab.STAR;
                } else if (viewId == com.landafen.beautymakeup.selfiecamera.R.id.style_more_btn) {
                    pager = activity.viewPager;
                    next = MakeupTab.STYLE;
                } else if (viewId == com.landafen.beautymakeup.selfiecamera.R.id.influencer_iv) {
                    // A banner tap logs an analytics event marked as the preset banner. It then
                    // opens a web view whose URL depends on AppBuild.Flags.isTest.
                    HashMap<String, String> params = new HashMap<>(1);
                    params.put("banner_id", "preset");
                    AnalyticsTracker.Holder.INSTANCE.logEvent("zrcenterpage_banner_clk", params);

                    CommonWebViewExtra extra = new CommonWebViewExtra();
                    String uri;
                    if (AppBuild.Flags.isTest) {
                        uri = "";
                    } else {
                        uri = "https://h5.app.example/web/page?spm=1";
                    }
                    extra.url = uri;
                    AppModuleRouter.startCommonWebViewActivity(getActivity(), extra);
                    return;
                } else {
                    return;
                }
                if (pager != null) {
                    // Pages are chosen by MakeupTab ordinal, so the enum order must match the
                    // ViewPager page order.
                    pager.setCurrentItem(next.ordinal());
                }
            }
        }
    };

    /**
     * Category taps are reported with the current tab's id. Concrete taps select the makeup in the
     * activity and record it in MakeupStatistics.
     */
    public CategoryAdapter.ItemListener categoryItemListener = new CategoryAdapter.ItemListener() {

        @Override
        public final void onCategoryClick(ThemeMakeupCategory category) {
            Preconditions3.reportCategoryClick(currentTab.getId(), category.getCategoryId());
        }

        @Override
        public final void onConcreteClick(ThemeMakeupConcrete concrete) {
            activity.selectConcrete(concrete);
            MakeupStatistics.onConcreteSelected(concrete.getMakeupId());
        }
    };

    public BaseRecyclerAdapter.OnItemClickListener hotCategorySelectListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(int position) {
            // The size check drops positions past the end of the list, such as a tap delivered
            // just after the list was refilled with fewer items.
            if (!BaseActivity.isFastClick(300) && position <= hotCategories.size() - 1) {
                openCategory(MaterialCenterRecommendFragment.this, hotCategories.get(position));
            }
        }
    };

    public BaseRecyclerAdapter.OnItemClickListener trendCategorySelectListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(int position) {
            if (!BaseActivity.isFastClick(300) && position <= trendCategories.size() - 1) {
                openCategory(MaterialCenterRecommendFragment.this, trendCategories.get(position));
            }
        }
    };

    public BaseRecyclerAdapter.OnItemClickListener styleCategorySelectListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(int position) {
            if (!BaseActivity.isFastClick(300) && position <= styleCategories.size() - 1) {
                openCategory(MaterialCenterRecommendFragment.this, styleCategories.get(position));
            }
        }
    };

    /**
     * EventBus delivers both handlers on the main thread, so they can touch views and the
     * fragment's fields directly.
     */
    public final class EventSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(RefreshEvent event) {
            mNeedReload = true;
            if (!isVisibleToUser) {
                XLog.info(TAG, "onEventMainThread(ThemeMakeupDataUpdateEvent)...mIsVisibleToUser=false\uff0cmark mNeedReload true");
                return;
            }
            MaterialCenterRecommendFragment.this.onVisibilityChanged(false);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(CategoryChangedEvent changedEvent) {
            if (changedEvent != null) {
                ThemeMakeupCategory category = changedEvent.category;
                // All three adapters are told, since the changed category may sit in any section.
                hotAdapter.refreshCategory(category);
                trendAdapter.refreshCategory(category);
                styleAdapter.refreshCategory(category);
            }
        }
    }

    /**
     * Opens the category's detail page in the activity, tagged with the current tab id, unless
     * CategoryManager already reports it as the current category.
     */
    public static void openCategory(MaterialCenterRecommendFragment fragment, ThemeMakeupCategory category) {
        String managerTag = CategoryManager.TAG;
        if (!CategoryManager.Holder.INSTANCE.isCurrentCategory(category)) {
            fragment.activity.openDetail(category, fragment.currentTab.getId());
        }
    }
}
