/*
 * Builds an object chosen by type: 0 gives null, and 1 and 2 give BasicProvidedService and
 * RegisteredService. Type 3 gives the ActivityStats instance, checked to be non-null, and any
 * other value gives DefaultService.
 */
package unnamed;

public final class IndexedConfigProvider implements ConfigProvider {

  public final int type;

  public IndexedConfigProvider(int type) {
    this.type = type;
  }

  @Override
  public final Object create() {
    switch (type) {
      case 0:
        return null;
      case 1:
        return new BasicProvidedService();
      case 2:
        return new RegisteredService();
      case 3:
        {
          SharedService instance = ActivityStats.obtain();
          Preconditions3.checkNotNull(instance);
          return instance;
        }
      default:
        return new DefaultService();
    }
  }
}
