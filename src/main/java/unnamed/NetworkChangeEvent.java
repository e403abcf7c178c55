package unnamed;

/**
 * Bus event: the network connection changed.
 */
public final class NetworkChangeEvent {
}
