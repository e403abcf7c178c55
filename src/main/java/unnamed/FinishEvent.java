package unnamed;

/**
 * Posted on the event bus to close the editor's open screens.
 */
public class FinishEvent {
}
