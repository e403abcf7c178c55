/*
 * Holds the outcome of a lookup: a theme makeup category and concrete plus their positions, with
 * each index starting at -1 until a caller assigns it.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

public final class MakeupFinderResult {

    public ThemeMakeupCategory category;
    public ThemeMakeupConcrete concrete;

    public int mCategoryIndex = -1;
    public int mConcreteIndex = -1;

    @Override
    public final String toString() {
        // category and concrete may be null; they are then shown as "null".
        final StringBuilder result = new StringBuilder();
        result.append("FinderResult{");
        result.append("mCategoryIndex=");
        result.append(mCategoryIndex);
        result.append(", mConcreteIndex=");
        result.append(mConcreteIndex);
        result.append(", mCategory=");
        // A fresh instance prints FinderResult{mCategoryIndex=-1, mConcreteIndex=-1,
        // mCategory=null, mConcrete=null}.
        result.append(category == null ? null : category.getName());
        result.append(", mConcrete=");
        result.append(concrete == null ? null : concrete.getName());
        result.append('}');
        return result.toString();
    }
}
