package unnamed;

/**
 * Posted on the EventBus when the stored makeup materials changed, so the panels reload them.
 */
public final class DataUpdateEvent {
}
