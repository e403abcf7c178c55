/*
 * Task mapping step that turns an AppSetIdInfo result into an AppSetIdValue holding its id and
 * scope, using one shared instance.
 */
package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdMapper2 implements TaskFunction {
   public static final AppSetIdMapper2 INSTANCE = new AppSetIdMapper2();

   @Override
   public final Object apply(Object value) {
      AppSetIdInfo info = (AppSetIdInfo) value;
      return new AppSetIdValue(info.getId(), info.getScope());
   }
}
