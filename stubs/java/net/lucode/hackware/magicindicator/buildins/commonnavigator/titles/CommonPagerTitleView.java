// Stand-in for the MagicIndicator library's CommonPagerTitleView (no registry serves the library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import unnamed.PageChangeListener;

/**
 * A tab title built from a layout; its change listener is told when the title is selected or left.
 */
public final class CommonPagerTitleView extends FrameLayout implements PageChangeListener {
    public interface OnTitleChangeListener {
        void onSelected(int index, int count);

        void onDeselected(int index, int count);
    }

    public OnTitleChangeListener titleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void setOnPagerTitleChangeListener(OnTitleChangeListener listener) {
        this.titleChangeListener = listener;
    }

    @Override
    public void onPageSelected(int position, int count) {
        if (titleChangeListener != null) {
            titleChangeListener.onSelected(position, count);
        }
    }

    /**
     * Scroll and drag progress is dropped here; the library's title listener also has onEnter and
     * onLeave callbacks fed from it, which this interface lacks.
     */
    @Override
    public void onPageScrolled(int position, int count, float fraction, boolean byUser) {
    }

    @Override
    public void onPageDeselected(int position, int count) {
        if (titleChangeListener != null) {
            titleChangeListener.onDeselected(position, count);
        }
    }

    @Override
    public void onPageDragged(int position, int count, float fraction, boolean byUser) {
    }
}
