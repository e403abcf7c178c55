package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class BaseDialog extends Dialog {
   public static final JoinPointSpec.StaticPart loadClassJoinPoint;
   public boolean restoreShowing;

   static {
      JoinPointFactory factory = new JoinPointFactory("BaseDialog.java", BaseDialog.class);
      loadClassJoinPoint = (JoinPointSpec.StaticPart)factory.makeStaticPart(factory.makeMethodSig("1", "loadClass", "java.lang.ClassLoader", "java.lang.String", "name",
            "java.lang.ClassNotFoundException", "java.lang.Class"), 49);
   }

   public BaseDialog(Context context, int themeResId) {
      super(context, themeResId);
   }

   /**
    * The parent dismiss runs first, so the showing flag is flipped back only after it has cleared
    * it.
    */
   public void dismiss() {
      super.dismiss();
      if (this.restoreShowing) {
         // The flag is reset first, so a restore happens once per request.
         this.restoreShowing = false;

         // Sets the dialog's private showing flag back to true through reflection.
         try {
            ClassLoader loader = this.getClass().getClassLoader();
            String name = Dialog.class.getName();
            JoinPointData jp = JoinPointFactory.makeJoinPoint(loadClassJoinPoint, this, loader, name);
            LoadClassClosure advice = new LoadClassClosure(new Object[]{this, loader, name, jp}, 0);
            // Dialog is looked up through an intercepted loadClass call and then its private field
            // is read. Failures are printed and do not propagate.
            Field field = ((Class)AopManager.getInstance().invokeAround(advice.linkClosureAndJoinPoint(4112))).getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(this, true);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public final void setContentView(View view) {
      // Width is 87.5% of the screen, for example 1080 px gives 945; height -2 is WRAP_CONTENT.
      super.setContentView(view, new ViewGroup.LayoutParams((int)(DensityUtils2.getScreenWidth(this.getContext()) * 0.875F), -2));
   }

}
