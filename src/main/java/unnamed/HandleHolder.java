/*
 * Immutable holder for one Handle reference given at construction.
 */
package unnamed;

public final class HandleHolder {
  public final Handle handle;

  public HandleHolder(Handle handle) {
    this.handle = handle;
  }
}
