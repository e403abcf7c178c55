/*
 * Registers itself as a camera callback when constructed, and passes the camera's security
 * programs to its listeners. Found lists are filtered for empty names on a task queue and then
 * delivered. A denied camera permission is reported as a null list. programsReady becomes true on
 * any notification and false after the camera closes; the other lifecycle callbacks do nothing.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.landafen.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SecurityProgramNotifier implements LifecycleListener, CameraStateListener, CameraEventListener2, TouchListener {
   /**
    * Null until the first addListener; it never holds duplicates.
    */
   public ArrayList listeners;
   /**
    * Set on every notification, including the null one sent when the camera permission is denied.
    */
   public boolean programsReady;
   /**
    * Filtering and notification are posted here instead of running inside onSecurityProgramsFound.
    */
   public TaskQueue executor = new TaskQueue(3);

   @Override
   public final void onViewCreated(HostHolder host) {
   }

   @Override
   public final void afterCameraClose() {
      this.programsReady = false;
   }

   /**
    * Sets the flag even when there are no listeners; listeners are called in the order they were
    * added, and programs may be null.
    */
   public final void notifyListeners(List<MTCamera.SecurityProgram> programs) {
      this.programsReady = true;
      if (this.listeners != null) {
         Iterator listenerIterator = this.listeners.iterator();

         while(listenerIterator.hasNext()) {
            SecurityProgramListener listener = (SecurityProgramListener)listenerIterator.next();
            listener.onProgramsLoaded(programs);
         }
      }

   }

   @Override
   public final void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
   }

   @Override
   public final void onSecurityProgramsFound(final List<MTCamera.SecurityProgram> list) {
      this.executor.post(new Runnable() {
         @Override
         public final void run() {
            // Drop programs without a name before notifying
            if (!list.isEmpty()) {
               // Removes entries in place from the list the camera passed in, so [A, unnamed, B]
               // becomes [A, B]; null names count as empty.
               Iterator iterator = list.iterator();
               while (iterator.hasNext()) {
                  if (TextUtils.isEmpty(((MTCamera.SecurityProgram) iterator.next()).name)) {
                     iterator.remove();
                  }
               }
            }
            // An empty list is still delivered.
            notifyListeners(list);
         }
      });
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onCameraEvent(CameraEvent cameraEvent) {
   }

   @Override
   public final void onCreate(HostHolder host, Bundle bundle) {
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onPause() {
   }

   @Override
   public final void onStop() {
   }

   public final void addListener(SecurityProgramListener listener) {
      if (this.listeners == null) {
         this.listeners = new ArrayList();
      }

      // Duplicates are checked with equals, so a listener added twice is stored once.
      if (!this.listeners.contains(listener)) {
         this.listeners.add(listener);
      }

   }

   public SecurityProgramNotifier(MTCamera.CameraBuilder cameraListener) {
      // Registration happens in the constructor, so camera callbacks can arrive as soon as the
      // object exists.
      cameraListener.addCallback(this);
   }

   @Override
   public final void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
      // If no CAMERA entry is present, nothing is sent.
      boolean granted = false;

      // Only the first CAMERA entry is checked. On denial, listeners get null.
      for(int i = 0; i < permissions.length; ++i) {
         String permission = permissions[i];
         if (Manifest.permission.CAMERA.equals(permission)) {
            // grantResults is read at the same index as permissions, so it must be at least that
            // long.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
               granted = true;
            }

            if (!granted) {
               this.notifyListeners(null);
            }
            break;
         }
      }

   }

   /**
    * A null programs argument means the camera permission was denied.
    */
   public interface SecurityProgramListener {
      void onProgramsLoaded(List<MTCamera.SecurityProgram> programs);
   }
}
