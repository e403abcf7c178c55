/*
 * Abstract base that passes a class type and any number of managers, possibly none, on to the
 * manager base.
 */
package unnamed;

public abstract class VarargsBase extends ManagerBase {
   @SafeVarargs
   public VarargsBase(Class type, KeyManagerBase... managers) {
      super(type, managers);
   }
}
