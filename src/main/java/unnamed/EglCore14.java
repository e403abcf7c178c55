/*
 * Sets up an EGL14 display and an OpenGL ES context in the constructor, optionally sharing with
 * another context, and keeps the display, the context handle and the chosen config in fields. The
 * surface methods create, query, bind, swap, time-stamp and destroy EGL surfaces by passing those
 * stored fields straight to EGL14. The usual order is construct, create a pbuffer or window
 * surface, makeCurrent, draw and swapBuffers, destroySurface, then release. After release the
 * fields are reset, so the object is no longer usable for new surfaces.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;
import android.util.Log;

public final class EglCore14 extends EglCore {
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;

    public EglContextHandle context = new EglContextHandle();

    /**
     * Set only in the constructor and read by both surface creators, so every surface uses the
     * config the context was created with.
     */
    public EGLConfig eglConfig;

    public EglCore14(EglContextHandle sharedBase) {
        super();
        // A null sharedBase gives a null context here, which the next step turns into
        // EGL_NO_CONTEXT so the new context shares nothing.
        EGLContext sharedContext = sharedBase == null ? null : sharedBase.handle;
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        } else {
            sharedContext = sharedContext != null ? sharedContext : EGL14.EGL_NO_CONTEXT;
            this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            if (this.display == EGL14.EGL_NO_DISPLAY) {
                throw new RuntimeException("unable to get EGL14 display");
            } else {
                int[] version = new int[2];
                // eglInitialize writes the major version into version[0] and the minor into
                // version[1], using offsets 0 and 1 of the same array.
                boolean initialized = EGL14.eglInitialize(this.display, version, 0, version, 1);
                if (!initialized) {
                    this.display = null;
                    throw new RuntimeException("unable to initialize EGL14");
                } else {
                    // A context is created only when the handle holds no context yet.
                    if (this.context.handle == EGL14.EGL_NO_CONTEXT) {

                        // The constructor asks for version 2, so chooseConfig puts 4 rather than
                        // 68 after key 12352.
                        EGLConfig config = this.chooseConfig(2);

                        if (config == null) {
                            throw new RuntimeException("Unable to find a suitable EGLConfig");
                        }

                        int[] contextAttribs = new int[]{12440, 2, 12344};



                        // The value 2 follows key 12440, the same key read back later with
                        // eglQueryContext.
                        EGLContext context = EGL14.eglCreateContext(this.display, config, sharedContext, contextAttribs, 0);

                        try {
                            // checkEglError throws EglException for any code other than
                            // EGL_SUCCESS, so a failed creation leaves eglConfig and the handle
                            // unset.
                            this.checkEglError("eglCreateContext");
                        } catch (EglException e) {
                            throw e;
                        }

                        this.eglConfig = config;
                        this.context.handle = context;
                    }


                    int[] values = new int[1];
                    EGL14.eglQueryContext(this.display, this.context.handle, 12440, values, 0);
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.refreshTimeIfEnabled();
                    }
                }
            }
        }
    }

    @Override
    public final int querySurface(EglSurfaceImpl eglSurface, int attribute) {
        EGLSurface surface = eglSurface.surface;
        int[] value = new int[1];
        // value[0] starts at 0 and is returned as is if EGL writes nothing into it.
        EGL14.eglQuerySurface(this.display, surface, attribute, value, 0);
        return value[0];
    }

    @Override
    public final EglSurfaceImpl createPbufferSurface(int width, int height) {
        // Width and height each follow their own key; the size is in pixels and the config is the
        // one stored at construction.
        int[] surfaceAttribs = new int[]{12375, width, 12374, height, 12344};
        EGLSurface surface = EGL14.eglCreatePbufferSurface(this.display, this.eglConfig, surfaceAttribs, 0);
        // The EGL error is checked before the null test, so an EGL failure surfaces as
        // EglException and a null surface with no error as RuntimeException.
        this.checkEglError("eglCreatePbufferSurface");
        if (surface != null) {
            return new EglSurfaceImpl(surface);
        } else {
            throw new RuntimeException("surface was null");
        }
    }

    @Override
    public final EglSurfaceImpl createWindowSurface(Object obj) {
        int[] attribs = {12344};
        EGLSurface surface = EGL14.eglCreateWindowSurface(this.display, this.eglConfig, obj, attribs, 0);
        this.checkEglError("eglCreateWindowSurface");
        if (surface != null) {
            return new EglSurfaceImpl(surface);
        } else {
            throw new RuntimeException("surface was null");
        }
    }

    @Override
    public final void setPresentationTime(EglSurfaceImpl eglSurface, long nanoseconds) {
        EGLSurface surface = eglSurface.surface;
        // Sets the timestamp EGL attaches to the next frame swapped on this surface.
        EGLExt.eglPresentationTimeANDROID(this.display, surface, nanoseconds);
    }

    @Override
    public final boolean makeCurrent(EglSurfaceImpl eglSurface) {
        EGLSurface surface = eglSurface.surface;
        if (this.display == EGL14.EGL_NO_DISPLAY && MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // The same surface is bound for drawing and reading; failure shows only as a false return,
        // with no error check.
        return EGL14.eglMakeCurrent(this.display, surface, surface, this.context.handle);
    }

    @Override
    public final void finalize() throws Throwable {

            try {
                if (this.display != EGL14.EGL_NO_DISPLAY) {
                    if (MakeupUtils2.timeEnabled) {
                        MakeupUtils2.updateTime();
                    }
                }

            } finally {
                // The finally block makes super.finalize run even when the timing hook throws.
                super.finalize();
            }

    }

    @Override
    public final boolean swapBuffers(EglSurfaceImpl eglSurface) {
        EGLSurface surface = eglSurface.surface;
        // Returns EGL's result directly; a false return is not turned into an exception.
        return EGL14.eglSwapBuffers(this.display, surface);
    }

    @Override
    public final boolean destroySurface(EglSurfaceImpl eglSurface) {
        EGLSurface surface = eglSurface.surface;
        return EGL14.eglDestroySurface(this.display, surface);
    }

    public final EGLConfig chooseConfig(int glVersion) {
        // Keys and values alternate; glVersion 3 or more selects 68 after key 12352, anything
        // lower selects 4, e.g. the constructor's 2 gives 4.
        int[] attribs = new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, glVersion >= 3 ? 68 : 4, 12344, 0, 12344};


        // Only one slot is offered, so at most the first matching config is returned.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGLConfig config;
        // A failed call gives null; a successful call with zero matches leaves configs[0] null, so
        // null is returned then too and the constructor throws.
        if (!EGL14.eglChooseConfig(this.display, attribs, 0, configs, 0, configs.length, numConfigs, 0)) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTime();
            }

            config = null;
        } else {
            config = configs[0];
        }

        return config;
    }

    public final void checkEglError(String msg) {
        int error = EGL14.eglGetError();
        // EGL_BAD_CONFIG throws without logging, other errors are logged first; the message is msg
        // followed directly by the hex code, e.g. eglCreateContext3005 for EGL_BAD_CONFIG.
        switch (error) {
            case EGL14.EGL_SUCCESS:
                break;
            case EGL14.EGL_BAD_CONFIG:
                throw new EglException(error, new StringBuilder(msg).append(Integer.toHexString(error)).toString());
            default:
                Log.e("EglCore14Impl", "checkEglError:" + error + " msg:" + msg + "" + Integer.toHexString(error));
                throw new EglException(error, new StringBuilder(msg).append(Integer.toHexString(error)).toString());
        }
    }

    public final void release() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.updateTime();
        }

        // EGL is touched only when a display is held; surfaces and context are unbound from this
        // thread before the context is destroyed, then thread state is released and the display
        // terminated.
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (!EGL14.eglDestroyContext(this.display, this.context.handle)) {
                String.valueOf(this.display);
                String.valueOf(this.context);
                String.valueOf(Thread.currentThread().getId());
                MakeupUtils2.updateTimeNow();
            }

            "samsung".equalsIgnoreCase(Build.MANUFACTURER);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.display);
        }

        // The reset runs unconditionally, so a second release skips the EGL calls and just clears
        // the fields again.
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context.handle = EGL14.EGL_NO_CONTEXT;
        this.eglConfig = null;
    }

}
