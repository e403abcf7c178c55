package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import java.util.HashMap;
import java.util.List;

/**
 * The theme look the selfie camera puts on, its parts (configList) and what parsing them gave
 * (parseResult, set by MakeupTasks). The custom panel's and the operating camera's looks
 * (subclasses) are put together a material a part, with the lip finish, over a theme look.
 */
public class MakeupItem {
    public ThemeMakeupConcrete concrete;
    public List<ThemeMakeupConcreteConfig> configList;
    public MakeupDataParser.ParseResult parseResult;
    public ThemeMakeupConcrete themeMakeup;
    public MouthType mouthType = MouthType.getDefault();
    public final HashMap<MakeupType, ThemeMakeupMaterial> materials = new HashMap<>(8);

    /**
     * The empty look has no parts.
     */
    public void setConcrete(ThemeMakeupConcrete concrete) {
        this.concrete = concrete;
        this.configList = ThemeMakeupManager.isEmptyMakeup(concrete) ? null : concrete.getConfigList();
    }

    /**
     * The look's strength: the one the user set, else its own.
     */
    public int getAlpha() {
        Integer userAlpha = concrete.getUserRealTimeAlpha();
        return userAlpha != null ? userAlpha : concrete.getRealTimeAlpha();
    }

    /**
     * The same look at the same strength gives the same key.
     */
    public String getKey() {
        return concrete == null ? "" : concrete.getMakeupId() + "_" + getAlpha();
    }

    /**
     * A look that is made for many faces goes on three, another on one.
     */
    public int getMaxFaceCount() {
        if (concrete == null) {
            return 3;
        }
        return concrete.getManyFace() > 0 ? 3 : 1;
    }

    public boolean isValid() {
        return configList != null && !configList.isEmpty();
    }
}
