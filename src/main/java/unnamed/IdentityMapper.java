/*
 * A shared, stateless function that casts its input to TaskResult and returns that same object. A
 * value of any other type throws ClassCastException.
 */
package unnamed;

public final class IdentityMapper implements TaskFunction {
   public static final IdentityMapper INSTANCE = new IdentityMapper();

   @Override
   public final Object apply(Object obj) {
      TaskResult result = (TaskResult)obj;
      int count = TaskResultStore.count;
      return result;
   }
}
