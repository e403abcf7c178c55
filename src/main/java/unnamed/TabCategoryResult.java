package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

import java.util.List;

/**
 * The categories of one material center tab.
 */
public final class TabCategoryResult {
    public final List<ThemeMakeupCategory> categories;

    public TabCategoryResult(List<ThemeMakeupCategory> categories) {
        this.categories = categories;
    }
}
