/*
 * Tracks one theme's selection and keeps its group's selectedCount in step, so the group is
 * selected once all its concretes are. E.g. with 3 concretes and a count of 2, selecting the third
 * raises the count to 3 and selects the group.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

public final class SelectionState {
    public MaterialCategoryGroup group;
    public ThemeMakeupConcrete theme;
    public boolean selected; // 选中状态
    public final void setSelected(boolean value) {
        // A repeated value is ignored, so selectedCount moves at most once per real change.
        if (this.selected != value) {
            this.selected = value;
            MaterialCategoryGroup currentGroup = this.group;
            if (currentGroup != null) {
                // selectedCount is raised only up to concretes.size(), and the group becomes selected exactly
                // when it reaches it.
                if (value) {
                    if (currentGroup.selectedCount != currentGroup.concretes.size()) {
                        ++currentGroup.selectedCount;
                        if (currentGroup.selectedCount == currentGroup.concretes.size()) {
                            currentGroup.setSelected(true);
                        }
                    }
                } else if (currentGroup.selectedCount != 0) {
                    --currentGroup.selectedCount;
                    currentGroup.setSelected(false);
                }
            }
        }
    }
}
