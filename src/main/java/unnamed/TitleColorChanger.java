package unnamed;

import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Marks a part title as selected (bold) while its part is shown; CustomMakeupPanel.showPart sets its colour.
 */
public final class TitleColorChanger implements CommonPagerTitleView.OnTitleChangeListener {
    public final TextView titleView;

    public TitleColorChanger(TextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onSelected(int index, int count) {
        titleView.setSelected(true);
        titleView.getPaint().setFakeBoldText(true);
        titleView.invalidate();
    }

    @Override
    public void onDeselected(int index, int count) {
        titleView.setSelected(false);
        titleView.getPaint().setFakeBoldText(false);
        titleView.invalidate();
    }
}
