/*
 * Builds a MagicIndicator tab row from the categories list. The constructor wires a
 * FragmentContainerHelper and a CommonNavigator fed by the inner TitleAdapter, which makes one
 * title view per category and the indicator under the selected one. Taps go to selectListener.
 * refreshItem and refresh redraw a tab or the indicator from selectedCategory and visibleToUser,
 * so set those fields before calling them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The selfie camera looks panel's row of categories (ThemeMakeupFragment2): a tab a category by
 * name with its "updated" badge; a tap hands the category to the select listener.
 */
public final class CategoryIndicatorDelegate {

    public interface OnCategorySelectListener {
        void onCategorySelect(View view, int position, ThemeMakeupCategory category);
    }

    public interface OnShowAllClickListener {
        void onShowAllClick();
    }

    /**
     * A raw list of ThemeMakeupCategory items; its size is the tab count, and its order gives the
     * tab positions used by every method here.
     */
    public final ArrayList categories = new ArrayList<>();
    public ThemeMakeupCategory selectedCategory;
    /** The panel has been shown once: its tabs are drawn in the selected style. */
    public boolean visibleToUser;
    public boolean dataLoaded;
    public OnCategorySelectListener selectListener;
    public OnShowAllClickListener scrollListener;
    public final FragmentContainerHelper pager;
    public final CommonNavigator navigator;
    public final TitleAdapter navigatorAdapter = new TitleAdapter();
    public IndicatorView indicator;
    public final int normalTextColor;
    public final int selectedTextColor;

    public CategoryIndicatorDelegate(MagicIndicator magicIndicator) {
        pager = new FragmentContainerHelper(magicIndicator);
        pager.scrollDuration = 300;
        navigator = new CommonNavigator(magicIndicator.getContext());
        navigator.setFollowTouch(false);
        navigator.setPreviewAdjacentTitle(true);
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        // Both colours are read once here; refreshItem uses selectedTextColor only for the
        // selected category after the panel was shown, and normalTextColor otherwise.
        normalTextColor = magicIndicator.getResources().getColor(R.color.beauty_theme_makeup_normal_text);
        selectedTextColor = magicIndicator.getResources().getColor(R.color.beauty_theme_makeup_transparent_text);
    }

    public final ThemeMakeupCategory getCategory(int position) {
        // Out-of-range positions, including -1, give null instead of throwing, so callers can pass
        // a position straight from a lookup.
        return position >= 0 && position < categories.size() ? (ThemeMakeupCategory) categories.get(position) : null;
    }

    /**
     * -1 means no category and is ignored.
     */
    public final void selectPosition(int position) {
        if (position != -1) {
            pager.selectPage(position, false);
        }
    }

    /**
     * Draws a built tab again: its name, its colour and its badge.
     */
    public final void refreshItem(int position) {
        PageChangeListener title = navigator.getTitleView(position);
        ThemeMakeupCategory category = getCategory(position);
        // Does nothing when the tab is not built yet or the position has no category.
        if (title instanceof View && category != null) {
            View view = (View) title;
            TextView name = view.findViewById(R.id.category_name_tv);
            name.setText(category.getName());
            // This is an identity compare: only the same object as selectedCategory counts as
            // selected, not an equal copy.
            name.setTextColor(visibleToUser && category == selectedCategory ? selectedTextColor : normalTextColor);
            // GONE instead of INVISIBLE, so a tab without the badge takes no room for it.
            view.findViewById(R.id.category_new_iv).setVisibility(category.getIsUpdate() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The indicator under the selected tab, in the selected style once the panel was shown.
     */
    public final void refresh() {
        if (indicator != null) {
            if (indicator.getIndicatorDrawable() == null) {
                indicator.setIndicatorDrawable(indicator.getResources().getDrawable(R.drawable.theme_makeup_category_select_indicator_level_list));
            }
            // Level 1 picks the shown-panel look of the level list; level 0 picks the look from
            // before the panel was first shown.
            indicator.getIndicatorDrawable().setLevel(visibleToUser ? 1 : 0);
            indicator.invalidate();
        }
    }

    public final class TitleAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public PageChangeListener getTitleView(Context context, final int index) {
            // The category is captured when the title is built, so the click below reports that
            // category even if the list changes later.
            final ThemeMakeupCategory category = (ThemeMakeupCategory) categories.get(index);
            CommonPagerTitleView title = new CommonPagerTitleView(context);
            title.setContentView(R.layout.theme_makeup_category_text_item);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is ignored when no listener is set, when
                    // BaseActivity.isFastClick(300) reports a fast click, or when this tab's
                    // category is already the selected object.
                    if (selectListener != null && !BaseActivity.isFastClick(300) && category != selectedCategory) {
                        selectListener.onCategorySelect(view, index, category);
                    }
                }
            });
            title.setOnPagerTitleChangeListener(new TitleColorChanger((TextView) title.findViewById(R.id.category_name_tv)));
            return title;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Each call replaces the stored indicator, so refresh works on the latest one the
            // navigator asked for.
            indicator = new IndicatorView(context);
            indicator.setMode(2);
            indicator.setIndicatorHeight(DensityUtils.dpToPxF(2.0f));
            // Applies the drawable and level at once, so the new indicator matches visibleToUser.
            refresh();
            return indicator;
        }
    }
}
