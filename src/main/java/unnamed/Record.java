/*
 * Immutable BaseRecord subclass with a code, a duration in milliseconds and a label. The label
 * parameter is passed to BaseRecord, while the label field holds formattedLabel.
 */
package unnamed;

public final class Record extends BaseRecord {
    public final int code;
    public final long durationMillis;
    public final String label;

    public Record(int slot, String label, int code, long durationMillis, String formattedLabel) {
        super(slot, label);
        this.code = code;
        this.durationMillis = durationMillis;
        this.label = formattedLabel;
    }

}
