package unnamed;

/**
 * The view of a part's material list: MakeupPartLoader hands it each part it has loaded.
 */
public interface PartDataListener {
    void onPartDataChanged(MakeupPartState makeupPartState);
}
