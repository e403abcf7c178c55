package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

public final class SelectionState {
    public MaterialCategoryGroup group;
    public ThemeMakeupConcrete theme;
    public boolean selected; // 选中状态
    /**
     * Setting the same value is a no-op.
     */
    public final void setSelected(boolean value) {
        if (this.selected != value) {
            this.selected = value;
            MaterialCategoryGroup currentGroup = this.group;
            if (currentGroup != null) {
                // d is raised only up to c.size(), and a(true) fires exactly when d reaches it.
                if (value) {
                    if (currentGroup.d != currentGroup.c.size()) {
                        ++currentGroup.d;
                        if (currentGroup.d == currentGroup.c.size()) {
                            currentGroup.a(true);
                        }
                    }
                } else if (currentGroup.d != 0) {
                    --currentGroup.d;
                    currentGroup.a(false);
                }
            }
        }
    }
}
