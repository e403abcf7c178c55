/*
 * Each constructor passes a fixed default instance to BaseComponent, and the arguments of the
 * one-argument constructors are not used.
 */
package unnamed;

public final class ServiceProxy extends BaseComponent implements ProtoMessageOrBuilder {

  public ServiceProxy(ComponentSpec spec) {
    super(ComponentSpecDefaults.getDefaultInstance());
  }

  public ServiceProxy() {
    super(ServiceProxyDefaults.getDefaultInstance());
  }

  public ServiceProxy(Preconditions4 component) {
    super(PreconditionsDefaults.getDefaultInstance());
  }
}
