package unnamed;

/**
 * Interface for interacting with a resource.
 *
 * @param <Z> the type of resource that this resource holds
 */
public interface ResourceHolder<Z> {

  /**
   * Returns the class of the underlying resource.
   */
  Class<Z> getResourceClass();

  /**
   * Returns the underlying resource.
   */
  Z get();

  /**
   * Returns the size of the underlying resource.
   */
  int getSize();

  /**
   * Recycles the underlying resource.
   */
  void recycle();
}
