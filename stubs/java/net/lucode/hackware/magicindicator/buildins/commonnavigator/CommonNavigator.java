// Stand-in for the MagicIndicator library's CommonNavigator (no registry serves the library): a row of
// title views over an indicator that a MagicIndicator holds.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import unnamed.PageChangeListener;

/**
 * A MagicIndicator navigator: a scrolling row of the adapter's title views over its indicator. The
 * selected title is told so (onPageSelected), the others are deselected, and the row scrolls to it.
 */
public final class CommonNavigator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public boolean followTouch;
    public boolean previewAdjacentTitle;
    public CommonNavigatorAdapter adapter;
    public final FrameLayout content;
    public final LinearLayout titleContainer;
    public int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setPreviewAdjacentTitle(boolean previewAdjacentTitle) {
        this.previewAdjacentTitle = previewAdjacentTitle;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        adapter.navigator = this;
        rebuild();
    }

    public void rebuild() {
        content.removeAllViews();
        titleContainer.removeAllViews();
        Context context = getContext();
        // Unlike the library, the indicator is only added as a view and is never handed the
        // titles' PositionData, so it has nothing to follow.
        IPagerIndicator indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(context, i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selectedIndex);
    }

    public PageChangeListener getTitleView(int index) {
        View title = titleContainer.getChildAt(index);
        return title instanceof PageChangeListener ? (PageChangeListener) title : null;
    }

    /**
     * Unlike the library, scroll progress is dropped: titles get no onPageScrolled or
     * onPageDragged calls and the indicator does not move, whatever followTouch holds.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            PageChangeListener title = getTitleView(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onPageSelected(i, count);
            } else {
                title.onPageDeselected(i, count);
            }
        }
        View selected = titleContainer.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
