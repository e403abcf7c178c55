package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

public class EglContextHolder {
   public BuyProductListener core;
   public SkuDetailsCallback surface;

   public EglContextHolder(BuyProductListener eglCore) {
      this.core = eglCore;
   }

   /**
    * Casts to the EGL14 implementations, so other core or surface types throw ClassCastException.
    * A missing display only logs a warning, and eglMakeCurrent is still called.
    */
   public final boolean makeCurrent() {
      BuyProductListener core = this.core;
      SkuDetailsCallback surface = this.surface;
      EglCore14Impl eglCore = (EglCore14Impl)core;
      EGLSurface eglSurface = ((EglSurfaceImpl)surface).eglSurface;
      if (eglCore.display == EGL14.EGL_NO_DISPLAY && GlLog.enabled) {
         GlLog.warn("EglCore14Impl", "NOTE: makeCurrent w/o display");
      }
      // the same surface is used for drawing and reading
      return EGL14.eglMakeCurrent(eglCore.display, eglSurface, eglSurface, eglCore.context.handle);
   }
}
