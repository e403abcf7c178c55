package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

/**
 * The selfie camera's listener of its looks list: the looks panel the list belongs to. The
 * material center it opens starts on its first tab (the looks); currentCategory is the looks
 * category last chosen.
 */
public final class ThemeMakeupCallbackImpl implements MakeupCallback {
    public final MakeupPanel2 panel;
    public ThemeMakeupCategory currentCategory;

    public ThemeMakeupCallbackImpl(MakeupPanel2 panel) {
        this.panel = panel;
    }

    /**
     * The download start is only reported to statistics (MaterialManageHelper.logDownloadStart's
     * counterpart), which this build does not keep.
     */
    public void onDownloadStart() {
    }

    public int getTabIndex() {
        return 0;
    }
}
