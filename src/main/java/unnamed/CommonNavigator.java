/*
 * A horizontally scrolling row that holds a LinearLayout of title views. setAdapter builds one
 * title per adapter item and selects the first. onPageSelected marks one title as selected and
 * scrolls it to the row's left edge.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of tab titles for a MagicIndicator: one title view a tab from its adapter, the selected one
 * marked and scrolled into view.
 */
public final class CommonNavigator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public boolean followTouch;
    public boolean previewAdjacentTitle;
    public boolean adjustMode;
    public TabIndicatorAdapter adapter;
    public LinearLayout titleContainer;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer);
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setPreviewAdjacentTitle(boolean previewAdjacentTitle) {
        this.previewAdjacentTitle = previewAdjacentTitle;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(TabIndicatorAdapter adapter) {
        this.adapter = adapter;
        titleContainer.removeAllViews();
        // Titles are built only here, so a change in the adapter's count shows only after
        // setAdapter is called again.
        for (int i = 0; i < adapter.getCount(); i++) {
            titleContainer.addView(adapter.getTitleView(getContext(), i));
        }
        // Marks title 0 as selected; with an empty adapter no title matches and nothing scrolls.
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            title.setSelected(i == position);
            if (i == position) {
                // Scrolls so the selected title's left edge lines up with the row's left edge, as
                // far as the scroll range allows.
                smoothScrollTo(title.getLeft(), 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
