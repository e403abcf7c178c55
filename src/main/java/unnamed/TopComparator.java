/*
 * Orders views by their top edge within their parent, smaller top first, by subtracting the two
 * getTop values; a non-View argument fails at the cast.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public final class TopComparator implements Comparator {


    @Override
    public final int compare(final Object viewParam1,
                             final Object viewParam2) {

        return ((View) viewParam1).getTop() - ((View) viewParam2).getTop();
    }
}
