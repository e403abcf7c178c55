package unnamed;

/**
 * Gives each AR part the kernel layer it draws on. DEFAULT draws the parts in the order of their
 * data types, so a later type lies above an earlier one.
 */
public abstract class LayerFactory {
    public static final LayerFactory DEFAULT = new Default();

    public static class Default extends LayerFactory {
        public int createLayer(PartDataType type, ARPlistDataBase data) {
            return type == null ? 0 : type.ordinal();
        }
    }
}
