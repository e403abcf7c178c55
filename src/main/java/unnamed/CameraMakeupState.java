package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

/**
 * The operating camera's look. Its theme look is the selected one while no material has been put
 * on a part over it.
 */
public class CameraMakeupState extends MakeupItem {
    public boolean isThemeSelected() {
        return materials.isEmpty();
    }

    /**
     * The look put on from the looks list is the theme look that the picture is handed on under.
     */
    @Override
    public void setConcrete(ThemeMakeupConcrete concrete) {
        super.setConcrete(concrete);
        this.themeMakeup = concrete;
    }
}
