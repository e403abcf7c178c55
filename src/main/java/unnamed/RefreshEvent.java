package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

/** Posted on the EventBus when the theme makeup categories changed. */
public class RefreshEvent {
    public boolean showNewTip;
    public ThemeMakeupCategory category;

    public RefreshEvent() {
    }

    public RefreshEvent(boolean showNewTip) {
        this.showNewTip = showNewTip;
    }
}
