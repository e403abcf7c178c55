package unnamed;

import com.landafen.makeupcore.modular.extra.MaterialManageExtra;

import java.util.List;

/**
 * The face makeups the material manager was opened with; deleting marks the chosen ones.
 */
public final class MakeupSelection {
    public List<MaterialManageExtra.FaceMakeup> faceMakeups;

    public static final class Holder {
        public static final MakeupSelection INSTANCE = new MakeupSelection();
    }
}
