package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import java.util.List;

/**
 * What the operating camera's looks list (ThemeListFragment) is told by its ThemeListPresenter:
 * the looks to show, or why none could be loaded.
 */
public interface ThemeListView {
    void showThemes(List<ThemeMakeupConcrete> list);

    void showError(String message);
}
