/*
 * Both constructors pass SessionRequestMessage's default instance to the base component, whichever
 * one is used.
 */
package unnamed;

public final class DefaultSessionRequest extends BaseComponent implements ProtoMessageOrBuilder {
  public DefaultSessionRequest() {
    super(SessionRequestMessage.defaultInstance());
  }

  public DefaultSessionRequest(AccessMarker marker) {
    super(SessionRequestMessage.defaultInstance());
  }
}
