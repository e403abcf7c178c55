/*
 * Mutable wrapper around one ThemeMakeupConcrete held in a public, replaceable field.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

public final class ThemeMakeupHolder {
    public ThemeMakeupConcrete theme;

    public ThemeMakeupHolder(ThemeMakeupConcrete themeMakeup) {
        this.theme = themeMakeup;
    }
}
