package unnamed;

/**
 * Told which mode the hair colour screen's mode buttons select: 1 paints colour on, 2 wipes it.
 */
public interface HairColorListener {
    void onModeSelected(int mode);
}
