package unnamed;

/**
 * The selfie camera's spot removal part (remove_spots.mtdata): its part control's visibility and
 * whether the area between the brows is kept.
 */
public final class RemoveSpotsPart extends ParamSyncPart {
    public boolean midBrowProtect;
}
