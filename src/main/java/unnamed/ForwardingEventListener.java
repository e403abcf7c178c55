package unnamed;

import java.util.Map;

/** Passes each event on to the delegate with the wrapper as its source. */
public final class ForwardingEventListener implements EventCallback {

  public final WrapperType handler;
  public final EventCallback delegate;

  public ForwardingEventListener(
      WrapperType handler,
      EventCallback delegate) {
    this.handler = handler;
    this.delegate = delegate;
  }

  @Override
  public final void onEvent(Object source, Map args) {
    // The incoming source is ignored. The delegate always receives handler as the source, with
    // args unchanged.
    delegate.onEvent(handler, args);
  }
}
