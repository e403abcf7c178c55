package unnamed;

/**
 * Posted when the hair mask of the photo was looked for: success when it was saved to
 * TempFiles.getHairMaskPath().
 */
public final class HairMaskEvent {
    public final boolean success;

    public HairMaskEvent(boolean success) {
        this.success = success;
    }
}
