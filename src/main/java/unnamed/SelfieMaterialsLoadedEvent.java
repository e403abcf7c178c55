package unnamed;

/** Posted on the EventBus when the bundled selfie materials were saved. */
public class SelfieMaterialsLoadedEvent {
}
