/*
 * Drives a scrollable category tab strip: the constructor wires a CommonNavigator and a
 * FragmentContainerHelper onto a MagicIndicator, and the inner adapter builds one title view per
 * entry in categories plus a CategoryIndicator. The selected flag switches titles and the
 * indicator between two looks, applied when they are built and later through refreshTab and
 * updateIndicator. Scroll changes, and layout changes while pendingRefresh is set, feed
 * dispatchVisibleCategories, which pushes the categories currently on screen up to
 * BeautyMakeupFragment. Title clicks are routed through ThemeMakeupFragment, branching on special
 * category ids before selecting the page.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class CategoryTabs {
    /**
     * Set by the adapter's getIndicator; while it is still null, updateIndicator does nothing.
     */
    public IndicatorView indicator;
    /**
     * Read by position: getCount, title building and the visibility scan all index it in the same
     * order as the navigator's title children.
     */
    public ArrayList categories = new ArrayList<>();
    public ThemeMakeupCategory selectedCategory;
    public FragmentContainerHelper scroller;
    public CommonNavigator navigator;
    /**
     * True picks the transparent icon, the transparent text color and level 1 of the indicator
     * drawable; false picks the normal icon, the normal color and level 0.
     */
    public boolean selected;
    public int normalTextColor;
    public int selectedTextColor;

    public CategoryAdapter adapter;

    public CategorySelectListener selectListener;
    public CategoryClickListener clickListener;
    /**
     * When true, the next layout change of the navigator runs dispatchVisibleCategories once and
     * clears the flag, so visible categories are recomputed after titles are laid out.
     */
    public boolean pendingRefresh;

    public CategoryTabs(MagicIndicator magicIndicator) {
        scroller = new FragmentContainerHelper(magicIndicator);
        scroller.scrollDuration = 300;
        navigator = new CommonNavigator(magicIndicator.getContext());
        navigator.setFollowTouch(false);
        navigator.setPreviewAdjacentTitle(true);
        adapter = new CategoryAdapter();
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);

        // Every scroll of the strip recomputes which categories are visible.
        navigator.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                CategoryTabs.dispatchVisibleCategories(CategoryTabs.this);
            }
        });
        navigator.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                CategoryTabs tabs = CategoryTabs.this;
                if (tabs.pendingRefresh) {
                    tabs.pendingRefresh = false;
                    CategoryTabs.dispatchVisibleCategories(tabs);
                }
            }
        });
        // Both colors are resolved once here and reused by every title bind.
        normalTextColor = magicIndicator.getResources().getColor(R.color.beauty_theme_makeup_normal_text);
        selectedTextColor = magicIndicator.getResources().getColor(R.color.beauty_theme_makeup_transparent_text);
    }

    /**
     * Collects the contiguous run of categories whose titles overlap the visible window and hands
     * it to the BeautyMakeupFragment reached through the select listener; nothing is sent when no
     * title is visible or a listener in the chain is null.
     */
    public static void dispatchVisibleCategories(CategoryTabs tabs) {
        ArrayList visibleCategories = null;

        int first = -1;
        int last = -1;
        // The tabs whose title lies at least partly inside the strip's scrolled window.
        for (int i = 0; i < tabs.navigator.titleContainer.getChildCount(); i++) {
            View title = tabs.navigator.titleContainer.getChildAt(i);
            // A title counts when right > scrollX and left < scrollX + width; with scrollX 100 and
            // width 300, a title spanning 80 to 120 counts, while one ending exactly at 100 does
            // not.
            if (title.getRight() > tabs.navigator.getScrollX() && title.getLeft() < tabs.navigator.getScrollX() + tabs.navigator.getWidth()) {
                first = first == -1 ? i : first;
                last = i;
            }
        }
        if (first != -1 && last != -1) {
            visibleCategories = new ArrayList<>();
            // Child index is used directly as the index into categories, so both must keep the
            // same order and length.
            while(first <= last) {
                visibleCategories.add(tabs.categories.get(first));
                first++;
            }
        }
        if (visibleCategories != null) {
            CategorySelectListener selectListener = tabs.selectListener;
            if (selectListener != null) {
                // The select listener must be a ThemeMakeupFragment.CategorySelectHandler and its
                // panel listener a BeautyMakeupFragment.PanelListener, or these casts throw
                // ClassCastException.
                MakeupPanelListener panelListener = ((ThemeMakeupFragment.CategorySelectHandler) selectListener).fragment.panelListener;
                if (panelListener != null) {
                    BeautyMakeupFragment fragment = ((BeautyMakeupFragment.PanelListener) panelListener).fragment;
                    fragment.categories = visibleCategories;
                    // The list is always stored, but the impression report runs only while
                    // categoriesCollected is false.
                    if (!fragment.categoriesCollected) {
                        fragment.reportCategoryImpression();
                    }
                }
            }
        }
    }

    public final ThemeMakeupCategory getCategory(int position) {
        // Negative or past-the-end positions give null, which refreshTab treats as nothing to
        // bind.
        boolean isInRange = position >= 0 && position < categories.size();
        return isInRange ? (ThemeMakeupCategory) categories.get(position) : null;
    }

    /**
     * Rebinds an existing title in place: the update badge, and either the icon or the name and
     * color depending on the category's view type. It does nothing when the navigator has no title
     * at that position, the position is out of range, or the title is not a View.
     */
    public final void refreshTab(int position) {
        PageChangeListener pagerTitleView = navigator.getTitleView(position);
        ThemeMakeupCategory category = getCategory(position);

        if (pagerTitleView != null && category != null) {
            if (pagerTitleView instanceof View) {
                View viewContainer = (View) pagerTitleView;

                ImageView newIconView = viewContainer.findViewById(R.id.category_new_iv);
                newIconView.setVisibility(category.getIsUpdate() ? View.VISIBLE : View.GONE);

                if (category.isIconViewType()) {
                    ImageView categoryIconView = viewContainer.findViewById(R.id.category_iv);
                    categoryIconView.setImageResource(selected ? category.getTransparentIconRes() : category.getIconRes());
                } else {
                    TextView categoryNameView = viewContainer.findViewById(R.id.category_name_tv);
                    categoryNameView.setText(category.getName());
                    categoryNameView.setTextColor(selected ? selectedTextColor : normalTextColor);
                }
            }

        }
    }

    /**
     * The first call after the indicator exists loads the level-list drawable and keeps it on the
     * indicator; each call then sets level 1 when selected and 0 otherwise, and redraws.
     */
    public final void updateIndicator() {
        if (indicator != null) {
            Drawable indicatorDrawable = indicator.getIndicatorDrawable();
            if (indicatorDrawable == null) {
                indicatorDrawable = indicator.getResources().getDrawable(R.drawable.theme_makeup_category_select_indicator_level_list);
                indicator.setIndicatorDrawable(indicatorDrawable);
            }

            indicatorDrawable.setLevel(selected ? 1 : 0);
            indicator.invalidate();
        }
    }

    /**
     * Passes false to selectPage, where the click path passes true; -1 is ignored as no position.
     */
    public final void selectTab(int position) {
        if (position != -1) {
            scroller.selectPage(position, false);
        }
    }


    /**
     * Reads categories at call time, so titles and count reflect the list as it is when the
     * navigator asks.
     */
    public final class CategoryAdapter extends CommonNavigatorAdapter {

        @Override
        public final IPagerIndicator getIndicator(Context context) {
            // The same 8 dp value serves as the indicator's x offset and as the inset
            // CategoryIndicator removes while scrolling at the first tab.
            float indicatorPadding = DensityUtils.dp(8.0f);
            indicator = new CategoryIndicator(context, indicatorPadding);
            indicator.setMode(3);
            indicator.setIndicatorHeight(DensityUtils.dp(2.0f));
            indicator.setXOffset(indicatorPadding);
            indicator.setAdjacentGap(4);
            // Runs after the field is set so the new indicator at once gets the drawable and level
            // that match selected.
            CategoryTabs.this.updateIndicator();
            return indicator;
        }

        @Override
        public final PageChangeListener getTitleView(Context currentFragment, final int pos) {
            final ThemeMakeupCategory item = (ThemeMakeupCategory) categories.get(pos);
            CommonPagerTitleView titleItemView = new CommonPagerTitleView(currentFragment);

            titleItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A null click listener makes titles inert; a non-null one must be a
                    // ThemeMakeupFragment.CategoryClickHandler.
                    if (clickListener != null) {
                        final int position = pos;
                        final ThemeMakeupCategory category = item;
                        ThemeMakeupFragment.CategoryClickHandler categoryClickListener = (ThemeMakeupFragment.CategoryClickHandler) clickListener;
                        // Clicks for which isFastClick(300) returns true are dropped.
                        boolean isFastClick = BaseActivity.isFastClick(300);
                        if (!isFastClick) {
                            ThemeMakeupCategory selectedCategory = categoryClickListener.fragment.categoryDelegate.selectedCategory;
                            // Compared by reference, so clicking the category already held by the
                            // fragment's delegate does nothing.
                            if (category != selectedCategory) {
                                final long categoryId = category.getCategoryId();
                                // opens material management
                                if (categoryId == -1003L) {
                                    // The update badge is cleared and its tab rebound before the
                                    // manager opens.
                                    if (category.getIsUpdate()) {
                                        category.setIsUpdate(false);
                                        categoryClickListener.fragment.categoryDelegate.refreshTab(position);
                                    }
                                    MakeupPanelListener panelListener = categoryClickListener.fragment.panelListener;
                                    if (panelListener != null) {
                                        BeautyMakeupFragment.PanelListener categoryListener = (BeautyMakeupFragment.PanelListener) panelListener;
                                        ThemeMakeupFragment themeFragment = categoryListener.fragment.themeMakeupFragment;
                                        MaterialManageExtra extra = new MaterialManageExtra();
                                        extra.multiMode = true;
                                        // Opens the manager in manage mode with the looks of the
                                        // photo's faces.
                                        extra.faceMakeups = (ArrayList) MakeupSession.Holder.INSTANCE.getFaceMakeups();
                                        extra.editable = false;
                                        MaterialCenterModuleRouter.startManagerActivity(themeFragment, extra);
                                        categoryListener.fragment.getActivity().overridePendingTransition(R.anim.slide_bottom_in, 0);
                                    }
                                // empty favorites: show a tip instead of selecting
                                } else if (category.getCategoryId() == -1001L
                                        && category.getConcreteList(categoryClickListener.fragment.isNormalMode).isEmpty()) {
                                    ThemeMakeupFragment fragment = categoryClickListener.fragment;
                                    // The dialog is built once, cached on the fragment, and shown
                                    // again on later clicks.
                                    if (fragment.mDialog == null) {
                                        MessageDialog.Builder builder = new MessageDialog.Builder(fragment.getContext());
                                        Resources resources = builder.context.getResources();
                                        builder.icon = resources.getDrawable(R.drawable.dialog_icon_favorite);
                                        builder.setTitleRes(R.string.theme_makeup_favorite_tip_dialog_main);
                                        builder.setMessageRes(R.string.theme_makeup_favorite_tip_dialog_detail);
                                        builder.setPositiveButtonRes(R.string.alert_know, null);
                                        fragment.mDialog = builder.create();
                                    }
                                    fragment.mDialog.show();
                                } else {
                                    long selectedCategoryId = category.getCategoryId();
                                    // Selection happens before the strip scrolls and before the
                                    // list moves to its selected entry.
                                    categoryClickListener.fragment.selectCategory(position, category);
                                    // recent category
                                    if (selectedCategoryId == -1004L) {
                                        CategoryTabs categoryDelegate = categoryClickListener.fragment.categoryDelegate;
                                        if (position != -1) {
                                            categoryDelegate.scroller.selectPage(position, true);
                                        }
                                        RecentMakeupPanel recentMakeupPanel = categoryClickListener.fragment.recentAdapter;
                                        // Scrolls the recent list to its selected entry; indexOf
                                        // returning -1 means that entry is not in the list, and
                                        // nothing scrolls.
                                        int indexOf = recentMakeupPanel.concreteList.indexOf(recentMakeupPanel.selectedConcrete);
                                        if (indexOf != -1) {
                                            recentMakeupPanel.recyclerView.scrollToPosition(indexOf);
                                        }
                                    } else {
                                        CategoryTabs categoryDelegate = categoryClickListener.fragment.categoryDelegate;
                                        if (position != -1) {
                                            categoryDelegate.scroller.selectPage(position, true);
                                        }
                                        final MakeupConcreteListPanel concreteDelegate = categoryClickListener.fragment.concreteDelegate;
                                        int indexOf = concreteDelegate.concreteList.indexOf(concreteDelegate.selectedConcrete);
                                        if (indexOf != -1) {
                                            concreteDelegate.recyclerView.scrollToPosition(indexOf);
                                        }

                                        ThemeMakeupFragment fragment = categoryClickListener.fragment;
                                        // Recommended categories get an intro dialog only when
                                        // they have a thumbnail and isNew is set; isNew is cleared
                                        // and passed to ComponentConfig.updateCategory before the
                                        // dialog is built.
                                        if (category.getIsRecommend()) {
                                            if (TextUtils.isEmpty(category.getThumbnail())) {
                                                return;
                                            }
                                            if (category.getIsNew()) {
                                                category.setIsNew(false);
                                                ComponentConfig.updateCategory(category);
                                                List<ThemeMakeupConcrete> concreteList2 = category.getConcreteList(fragment.isNormalMode);
                                                Iterator<ThemeMakeupConcrete> iterator = concreteList2.iterator();
                                                boolean needsDownload;
                                                // needsDownload becomes true at the first concrete
                                                // whose download state is not FINISH, and false once
                                                // the whole list is checked; an empty list gives
                                                // false.
                                                while (true) {
                                                    if (!iterator.hasNext()) {
                                                        needsDownload = false;
                                                        break;
                                                    }
                                                    ThemeMakeupConcrete concrete = iterator.next();
                                                    if (DownloadStateUtil.getDownloadState(concrete) != DownloadState.FINISH) {
                                                        concrete.getMaxVersion();
                                                        concrete.getMinVersion();
                                                        needsDownload = true;
                                                        break;
                                                    }
                                                }

                                                // The positive button reads one-click download when
                                                // something is missing and use-now otherwise; the
                                                // listener receives the same flag and the category.
                                                DialogInterface.OnClickListener downloadConfirmListener = new DownloadConfirmListener(fragment, needsDownload, category);
                                                Context context = fragment.getActivity();
                                                MessageDialog.Builder dialog = new MessageDialog.Builder(context);
                                                dialog.imageUrl = category.getThumbnail();
                                                dialog.title = category.getName();
                                                dialog.message = category.getDescription();
                                                dialog.setPositiveButtonRes(
                                                        (needsDownload ? R.string.material_download_one_click : R.string.material_download_use_now),
                                                        downloadConfirmListener);
                                                dialog.setCancelButton();
                                                dialog.create().show();
                                            }
                                        }
                                    }


                                }
                            }
                        }
                    }
                }
            });
            TextView categoryNameView;
            if (item.isIconViewType()) {
                titleItemView.setContentView(R.layout.theme_makeup_category_icon_item);

                // Captured by the title change listener, which toggles its selected state as the
                // tab is selected or deselected.
                final ImageView viewCategoryIcon = titleItemView.findViewById(R.id.category_iv);
                viewCategoryIcon.setImageResource(selected ? item.getTransparentIconRes() : item.getIconRes());
                titleItemView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int count) {
                        viewCategoryIcon.setSelected(true);
                    }

                    @Override
                    public void onDeselected(int index, int count) {
                        viewCategoryIcon.setSelected(false);
                    }
                });
            } else {
                titleItemView.setContentView(R.layout.theme_makeup_category_text_item);
                categoryNameView = titleItemView.findViewById(R.id.category_name_tv);
                categoryNameView.setText(item.getName());
                categoryNameView.setTextColor(selected ? selectedTextColor : normalTextColor);
                titleItemView.setOnPagerTitleChangeListener(new TitleColorChanger(categoryNameView));
            }

            // Both layouts must contain category_new_iv, which is shown only while the category
            // has an update.
            ImageView newImageView = titleItemView.findViewById(R.id.category_new_iv);
            newImageView.setVisibility(item.getIsUpdate() ? View.VISIBLE : View.GONE);
            return titleItemView;
        }

        @Override
        public final int getCount() {
            return categories.size();
        }
    }



    /**
     * Has no methods; the code casts implementations to ThemeMakeupFragment.CategorySelectHandler
     * to reach the fragment.
     */
    public interface CategorySelectListener {

    }

    /**
     * Also empty; the click handler casts it to ThemeMakeupFragment.CategoryClickHandler.
     */
    public interface CategoryClickListener {

    }
}
