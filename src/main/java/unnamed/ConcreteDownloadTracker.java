package unnamed;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

/**
 * The one download the user is waiting for in the makeup panels: a material, a custom look or a
 * theme look. When that download finishes, the panel applies it; any other choice forgets it.
 */
public final class ConcreteDownloadTracker {
    private static final ConcreteDownloadTracker INSTANCE = new ConcreteDownloadTracker();

    public ThemeMakeupMaterial material;
    public CustomMakeupConcrete concrete;
    public ThemeMakeupConcrete pendingConcrete;

    public static ConcreteDownloadTracker getInstance() {
        return INSTANCE;
    }

    public void trackMaterial(ThemeMakeupMaterial material) {
        reset();
        this.material = material;
    }

    public void reset() {
        material = null;
        concrete = null;
        pendingConcrete = null;
    }
}
