package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class BaseDialog extends Dialog {
   public boolean restoreShowing;
   public Context context;

   public BaseDialog(Context context, int themeResId) {
      super(context, themeResId);
   }

   public BaseDialog(Context context) {
      super(context);
      this.context = context;
   }

   /**
    * The content that showDialog puts in the dialog.
    */
   public View createView() {
      return null;
   }

   public void showDialog() {
      setContentView(createView());
      show();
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
            // Dialog is looked up through loadClass and then its private field is read. Failures
            // are printed and do not propagate.
            Field field = loader.loadClass(name).getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(this, true);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public final void setContentView(View view) {
      // Width is 87.5% of the screen, for example 1080 px gives 945; height -2 is WRAP_CONTENT.
      super.setContentView(view, new ViewGroup.LayoutParams((int)(DensityUtils.getScreenWidth(this.getContext()) * 0.875F), -2));
   }

}
