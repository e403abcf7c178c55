package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;

import java.util.List;

/**
 * What the theme looks panel tells the editor's panel: a look's part configs to apply at a level
 * (0-100), and that a look's download started.
 */
public interface MakeupPanelListener {
    void applyConfigs(List<ThemeMakeupConcreteConfig> configs, int level);

    void logDownloadStart();
}
