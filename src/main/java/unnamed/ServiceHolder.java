/*
 * Immutable wrapper holding one DrmEventListener reference set at construction.
 */
package unnamed;

public final class ServiceHolder {
  public final DrmEventListener service;

  public ServiceHolder(DrmEventListener service) {
    this.service = service;
  }
}
