package unnamed;

/**
 * Posted when the hair colour screen is confirmed: the file of the hair mask painted there, for
 * the editor to apply; pending while the editor has not saved it into its result.
 */
public final class FaceMaskEvent {
    public final String path;
    public final boolean pending;

    public FaceMaskEvent(String path, boolean pending) {
        this.path = path;
        this.pending = pending;
    }
}
