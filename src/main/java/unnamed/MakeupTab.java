package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * Tabs of the material center, in the order they are shown. The id is the tab id a category
 * carries (ThemeMakeupCategory.getTabId()).
 */
public enum MakeupTab {
    RECOMMEND(0, R.string.material_center_tab_recommend, LayoutStyle.GRID),
    STYLE(1, R.string.material_center_tab_style, LayoutStyle.GRID),
    BRAND(2, R.string.material_center_tab_brand, LayoutStyle.LINEAR),
    FILM(3, R.string.material_center_tab_film, LayoutStyle.LINEAR),
    STAR(4, R.string.material_center_tab_star, LayoutStyle.LINEAR);

    public enum LayoutStyle {
        LINEAR, GRID
    }

    private final int id;
    private final int title;
    private final LayoutStyle layoutStyle;

    MakeupTab(int id, int title, LayoutStyle layoutStyle) {
        this.id = id;
        this.title = title;
        this.layoutStyle = layoutStyle;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public LayoutStyle getLayoutStyle() {
        return layoutStyle;
    }

    public static MakeupTab[] locationValues() {
        return values();
    }

    /**
     * An unknown id falls back to RECOMMEND.
     */
    public static MakeupTab getTab(int id) {
        for (MakeupTab tab : values()) {
            if (tab.id == id) {
                return tab;
            }
        }
        return RECOMMEND;
    }
}
