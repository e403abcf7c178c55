/*
 * Abstract InterfaceStub base whose constructor passes null to its superclass.
 */
package unnamed;

public abstract class BaseStub extends InterfaceStub implements BinderInterface {
   public static final int DEFAULT_FLAGS = 0;

   protected BaseStub() {
      super(null);
   }
}
