package unnamed;

/**
 * The selfie camera's current mode (SelfieCameraBottomFragment.BottomMode: theme looks or custom
 * makeup), as its bottom bar last set it; null until the bar starts. Kept as an enum of any type
 * so the editor's part panels, which call only the part predicates below, do not wait for the
 * bottom bar.
 */
public final class ModeTracker {
    public static Enum<?> mode;

    public static void track(Enum<?> current) {
        mode = current;
    }

    /** Eyebrow (4), eyeliner (10) and eyelash (11) materials have a colour panel of their own. */
    public static boolean isColorMode(int partId) {
        return partId == 4 || partId == 10 || partId == 11;
    }

    /** The parts whose menu toggles between its material and its colour panel. */
    public static boolean isSupported(int partId) {
        return isColorMode(partId);
    }

    /** Parts whose materials are pictures (not colours) get a white cover under their picture. */
    public static boolean usesLightCover(int partId) {
        switch (partId) {
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return true;
            default:
                return false;
        }
    }
}
