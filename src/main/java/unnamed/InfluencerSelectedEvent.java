package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;

/** Posted on the EventBus when the categories of a special type were reloaded. */
public class InfluencerSelectedEvent {
    public final ThemeMakeupCategory.Type type;

    public InfluencerSelectedEvent(ThemeMakeupCategory.Type type) {
        this.type = type;
    }
}
