/*
 * Forwards each event unchanged to the owner's current sink, read at call time, so replacing that
 * sink redirects later events.
 */
package unnamed;

public final class DelegatingSink implements EventSink {

  public final EventOwner owner;

  public DelegatingSink(EventOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(String tag, String description) {
    owner.sink.onEvent(tag, description);
  }
}
