package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

/**
 * Posted when a category's download state changed, so the screens that show it refresh.
 */
public final class CategoryChangedEvent {
    public ThemeMakeupCategory category;

    public CategoryChangedEvent(ThemeMakeupCategory category) {
        this.category = category;
    }
}
