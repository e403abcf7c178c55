package unnamed;

import android.graphics.Bitmap;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HairMaskRenderTask implements Runnable {
   public final BitmapTask task;

   public final void run() {
      Bitmap previous = this.task.maskHolder.bitmap;
      Bitmap b = this.task.renderer.sourceBitmap;
      // Blank mask at the source bitmap's size, installed only for the duration of the render
      // below.
      Bitmap mask = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
      this.task.maskHolder.setBitmap(mask);
      List models = this.task.editor.parts.getParts();
      ArrayList needShowEyelinerModels = new ArrayList();
      int hairId = this.task.partIds.getPartId(DecorationKey.HAIR, null);
      int eyelinerMaxPartId = this.task.partIds.getPartId(DecorationKey.ERASER_END, null);
      Iterator i = models.iterator();

      // Temporarily hide the visible parts that are drawn above the eraser range or are hair.
      while(i.hasNext()) {
         ARPlistDataBase model = (ARPlistDataBase)i.next();
         int modelId = this.task.partIds.getPartId(model.partKey, null);
         // A part is hidden only if it is visible and its id is either above ERASER_END or equal
         // to the hair id.
         if (modelId <= eyelinerMaxPartId && modelId != hairId || !model.isVisible()) {
            continue;
         }

         model.setVisible(false);
         model.apply();
         needShowEyelinerModels.add(model);
      }

      // Rendering happens while the new mask is in the holder; the previous bitmap is put back
      // immediately afterwards.
      this.task.renderer.render(null);
      this.task.maskHolder.setBitmap(previous);
      i = needShowEyelinerModels.iterator();

      // Only parts this task hid are shown again, so parts that were already hidden stay hidden.
      while(i.hasNext()) {
         ARPlistDataBase model = (ARPlistDataBase)i.next();
         model.setVisible(true);
         model.apply();
      }

      float[] hairMidPoints = null;
      FilterRenderer filterRenderer = this.task.getFilterRenderer();
      if (filterRenderer != null) {
         ArTemplate template = this.task.templateHolder.template;
         if (template != null) {
            // With flag 1 set, the template's own midpoints are used; otherwise the first static
            // part control provides them. hairMidPoints may stay null.
            if (template.flags.isSet(1)) {
               hairMidPoints = template.hairMidPoints;
            } else {
               ARKernelPartControlInterfaceJNI[] parts = template.getPartControls();
               if (parts != null) {
                  int count = parts.length;

                  for(int index = 0; index < count; ++index) {
                     ARKernelPartControlInterfaceJNI part = parts[index];
                     if (part instanceof ARKernelStaticPartControlInterfaceJNI) {
                        hairMidPoints = ((ARKernelStaticPartControlInterfaceJNI)part).getHairMidPoints();
                        break;
                     }
                  }
               }
            }
         }

         // The mask is sent only when a filter renderer exists.
         filterRenderer.updateHairMask(mask, hairMidPoints);
      }

   }

   public HairMaskRenderTask(BitmapTask task) {
      this.task = task;
   }
}
