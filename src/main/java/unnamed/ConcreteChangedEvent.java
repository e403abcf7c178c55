package unnamed;

/**
 * Posted when the custom looks were changed, so their lists reload.
 */
public final class ConcreteChangedEvent {
}
