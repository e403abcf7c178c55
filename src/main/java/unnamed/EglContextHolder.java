/*
 * Binds the EglCore14 display and context to the surface field for both drawing and reading.
 * surface must be set before makeCurrent, and core must be an EglCore14 or the cast throws.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

public class EglContextHolder {
   public EglCore core;
   public EglSurfaceImpl surface;

   public EglContextHolder(EglCore eglCore) {
      this.core = eglCore;
   }

   public final boolean makeCurrent() {
      EglCore core = this.core;
      EglSurfaceImpl surface = this.surface;
      EglCore14 eglCore = (EglCore14)core;
      EGLSurface eglSurface = surface.surface;
      // With no display, this only logs a warning and still calls eglMakeCurrent, whose boolean
      // result is returned.
      if (eglCore.display == EGL14.EGL_NO_DISPLAY && LogConfig.enabled) {
         LogConfig.warn("EglCore14Impl", "NOTE: makeCurrent w/o display");
      }
      // the same surface is used for drawing and reading
      return EGL14.eglMakeCurrent(eglCore.display, eglSurface, eglSurface, eglCore.context.handle);
   }
}
