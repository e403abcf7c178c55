package unnamed;

/**
 * Hears the categories TabCategoryLoader loaded for a tab.
 */
public interface TabCategoryCallback {
    void onLoadTabCategoryResult(TabCategoryResult result);
}
