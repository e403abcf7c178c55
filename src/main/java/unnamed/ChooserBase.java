package unnamed;

/**
 * A part of the loaded camera config that a BaseLoadTask hands on to its sub-tasks.
 */
public abstract class ChooserBase {
}
