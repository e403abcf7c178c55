package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

import java.util.List;

/**
 * The looks panel as its category loader and its host see it: the loaded categories, a look to
 * select (by category and look id), and the panel shown or hidden.
 */
public interface ThemeMakeupCallback {
    void updateCategoryRv(List<ThemeMakeupCategory> list);

    void onMakeupSelected(long categoryId, String themeName);

    void onPanelShow();

    void onPanelHide();
}
