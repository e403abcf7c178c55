package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

import java.util.List;

/**
 * The recommend tab's three rows: hot packages, trending (star) packages and styles.
 */
public final class CategoryResult {
    public List<ThemeMakeupCategory> hot;
    public List<ThemeMakeupCategory> trend;
    public List<ThemeMakeupCategory> style;
}
