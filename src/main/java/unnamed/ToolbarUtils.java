/*
 * Collects the direct children of a Toolbar that are TextViews showing a given text, and keeps one
 * shared TopComparator instance.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public final class ToolbarUtils {

    public static final TopComparator TOP_COMPARATOR = new TopComparator();

    public static List<TextView> findTextViewsWithText(final Toolbar toolbar, final CharSequence text) {
        ArrayList<TextView> result = new ArrayList<>();
        // Only direct children are scanned, with no recursion; matches keep child order and the
        // list is empty when none match.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                // TextUtils.equals compares character content, so styled text with the same
                // characters matches, and null matches only null.
                if (TextUtils.equals(tv.getText(), text)) result.add(tv);
            }
        }
        return result;
    }
}
