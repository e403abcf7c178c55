/*
 * Builds a hair mask for the task. A fresh ARGB bitmap is set as the task's hairMask for one
 * render, while visible layers that are hair or whose part id lies above the eraser-end id are
 * hidden. After the render, the previous mask and those layers' visibility are restored. Hair
 * mid-points are then read from the selected face's hair decoration, and the mask and points go to
 * the task's renderer when one exists.
 */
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
      Bitmap previous = this.task.hairMask;
      Bitmap b = this.task.renderEngine.sourceBitmap;
      // The mask matches the source bitmap's size; it is still handed to the renderer after the
      // task's field is restored.
      Bitmap mask = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
      this.task.hairMask = mask;
      List models = this.task.renderContext.pipeline.getLayers();
      ArrayList needShowEyelinerModels = new ArrayList();
      int hairId = this.task.partIds.createLayer(PartDataType.HAIR, null);
      int eyelinerMaxPartId = this.task.partIds.createLayer(PartDataType.ERASER_END, null);
      Iterator i = models.iterator();

      // Temporarily hide the visible parts that are drawn above the eraser range or are hair.
      while(i.hasNext()) {
         ARPlistDataBase model = (ARPlistDataBase)i.next();
         int modelId = this.task.partIds.createLayer(model.plistType, null);
         // Keeps a model shown when its id is at or below the eraser-end id and is not the hair
         // id, or when it is already hidden; for example, with hairId 3 and eraser-end 5, ids 3
         // and 7 are hidden and 4 stays.
         if (modelId <= eyelinerMaxPartId && modelId != hairId || !model.isPartControlVisible()) {
            continue;
         }

         model.setPartControlVisible2(false);
         model.applyPartSettings();
         // Only models hidden here are recorded, so models that were already invisible stay
         // invisible afterward.
         needShowEyelinerModels.add(model);
      }

      this.task.renderEngine.render();
      // The earlier mask goes back before the callback; the new mask survives only through the
      // local variable.
      this.task.hairMask = previous;
      i = needShowEyelinerModels.iterator();

      while(i.hasNext()) {
         ARPlistDataBase model = (ARPlistDataBase)i.next();
         model.setPartControlVisible2(true);
         model.applyPartSettings();
      }

      float[] hairMidPoints = null;
      FilterRenderer filterRenderer = this.task.getRenderer();
      if (filterRenderer != null) {
         // The selected face's hair part: its first static part control gives the hair's mid-points,
         // which may stay null.
         ARPlistDataBase template = this.task.effectProvider.getEffectManager(this.task.selectedFace).store.decorations.get(PartDataType.HAIR);
         if (template != null) {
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

         filterRenderer.onHairMaskReady(mask, hairMidPoints);
      }

   }

   public HairMaskRenderTask(BitmapTask task) {
      this.task = task;
   }
}
