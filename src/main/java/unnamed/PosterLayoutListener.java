/*
 * Size-change listener for PosterLayout that keeps a reference to the shared PosterLayoutHelper
 * instance and adds no methods of its own.
 */
package unnamed;

import com.landafen.makeupsenior.saveshare.compare.pic.PosterLayout;

public final class PosterLayoutListener implements PosterLayout.SizeChangedListener {
    public final PosterLayoutHelper helper = PosterLayoutHelper.instance;
}
