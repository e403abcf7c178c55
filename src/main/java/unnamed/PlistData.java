package unnamed;

import java.util.HashMap;

/**
 * The face-lift AR part of a face: the strength (0-1) of each face-lift part.
 */
public final class PlistData extends ARPlistDataBase {
    public final HashMap<FaceLiftType, Float> faceLiftValues = new HashMap<>();

    public final void setLevelId(int levelId) {
        setFaceIds(levelId);
    }

    /**
     * The kernel's face-lift parameter flags are not in the tree (PartDataType's flag getters
     * answer 0 the same way), so the strengths stay with this part for the kernel to read.
     */
    @Override
    public void applyValues() {
    }
}
