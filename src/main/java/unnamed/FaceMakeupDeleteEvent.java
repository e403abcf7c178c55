package unnamed;

import com.landafen.makeupcore.modular.extra.MaterialManageExtra;

import java.util.List;

/**
 * Posted after the manager deleted materials: the face makeups that used them, or null.
 */
public final class FaceMakeupDeleteEvent {
    public final List<MaterialManageExtra.FaceMakeup> faceMakeups;

    public FaceMakeupDeleteEvent(List<MaterialManageExtra.FaceMakeup> faceMakeups) {
        this.faceMakeups = faceMakeups;
    }
}
