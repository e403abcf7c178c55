package unnamed;

/**
 * Hears the recommend tab's categories from CategoryDataLoader.
 */
public interface CategoryResultListener {
    void onLoadTabCategoryResult2(CategoryResult result);
}
