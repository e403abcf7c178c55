/*
 * Builds one TextView per material center tab for a pager indicator. getCount and getTitleView
 * both read MakeupTab.locationValues(), so index i means the same tab in each. Tapping a title
 * moves the activity's material_center_vp pager to that same index, keeping title and page in
 * step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * Titles of the material center's tabs (MakeupTab.locationValues()); a tap shows that tab's page.
 */
public final class TabIndicatorAdapter {
    public final Activity activity;
    public final int spacing;
    public final int selectedTextSize;

    public TabIndicatorAdapter(Activity activity, int spacing, int selectedTextSize) {
        this.activity = activity;
        this.spacing = spacing;
        this.selectedTextSize = selectedTextSize;
    }

    public int getCount() {
        return MakeupTab.locationValues().length;
    }

    public View getTitleView(Context context, final int index) {
        TextView title = new TextView(context);
        title.setText(MakeupTab.locationValues()[index].getTitle());
        title.setGravity(Gravity.CENTER);
        // spacing is horizontal padding in pixels on each side; 24 adds 48 px to the title's
        // width.
        title.setPadding(spacing, 0, spacing, 0);
        // The size is in raw pixels rather than sp, so it ignores the font scale. It applies
        // whether or not the title is selected.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        // Selected titles are black; the empty state set matches everything else, giving gray. The
        // selected entry must come first, or the empty set would always win.
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.BLACK, Color.GRAY}));
        // The pager is looked up on each tap. index is final, so each listener keeps the tab it
        // was built for.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewPager) activity.findViewById(R.id.material_center_vp)).setCurrentItem(index);
            }
        });
        return title;
    }
}
