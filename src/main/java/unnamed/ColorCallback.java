package unnamed;

/**
 * Ties the colour panel to the part panel that opened it; a colour pick is applied through that
 * part panel's editor screen.
 */
public final class ColorCallback {
    public final BeautyPartMakeupFragment fragment;

    public ColorCallback(BeautyPartMakeupFragment fragment) {
        this.fragment = fragment;
    }
}
