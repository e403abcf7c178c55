package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A downloaded category in the material manager, with the selection state of each of its
 * concretes and how many of them are selected.
 */
public final class MaterialCategoryGroup {
    public ThemeMakeupCategory category;
    public List<SelectionState> concretes = new ArrayList<>();
    public int selectedCount;
    public boolean selected;

    public final void setSelected(boolean value) {
        this.selected = value;
    }

    /** Pushes the group's selection down to each of its concretes. */
    public final void syncConcretes() {
        for (SelectionState state : concretes) {
            state.setSelected(selected);
        }
    }
}
