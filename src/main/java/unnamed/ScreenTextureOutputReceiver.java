/*
 * Draws a GL texture into an EGL window surface, fitted to a crop rectangle. setSurface and
 * setTarget supply the EGL core and the output target, and createEglSurface builds the EglSurface
 * once both are present; release and detachTarget tear it down, all under the object's monitor.
 * Each draw call first checks that the frame's crop rect matches the one recorded in renderState.
 * It then clears when required, computes a viewport, picks texture coordinates from the
 * orientations, scissors to the crop and draws through the composite's CompositePreprocessor.
 * Afterwards it notifies listeners if the state was dirty and logs frame intervals.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ScreenTextureOutputReceiver extends RenderStep {

  /**
   * Holds the last crop rect, dirty flag, recorded size and EGL surface that draw checks before
   * rendering; stateLock guards lastRect and dirty.
   */
  public final RenderState renderState = new RenderState();

  public EglCore outputSurface;
  public Object surfaceTarget;
  /**
   * When false, draw returns false without touching GL.
   */
  public volatile boolean enabled = true;
  /**
   * Start-up clears done for the current EGL surface; createEglSurface resets it to zero and draw
   * clears at most twice.
   */
  public int clearCount;
  /**
   * Single-slot array reused every frame to pass the incoming texture id to drawTexture.
   */
  public int[] textureIds = new int[1];
  public ArrayList<FrameListeners.SimpleCallback> listeners = new ArrayList<>();
  public EglSurface eglSurface;
  /**
   * Together with clearRequested, makes draw clear before drawing; detachTarget resets it to
   * false.
   */
  public volatile boolean needsClear = false;
  public volatile boolean clearRequested = false;
  
  /**
   * ARGB color for every clear, split into 0 to 1 components; Color.BLACK gives 0, 0, 0, 1.
   */
  public volatile int clearColor = Color.BLACK;
  
  /**
   * Value 2 maps device orientation straight to the matching texture table; any other value shifts
   * the mapping one step back.
   */
  public int orientation = 1;
  
  /**
   * Becomes true once any frame interval exceeds 200 ms, and nothing here resets it.
   */
  public boolean frameDropped = false;
  /**
   * Null until the first drawn frame, then the System.nanoTime of the last one.
   */
  public Long lastFrameTime;
  
  public final Viewport viewport = new Viewport();
  
  /**
   * Its height flips crop rects into GL's bottom-left viewport and scissor coordinates.
   */
  public volatile SurfaceSize surfaceSize = new SurfaceSize();

  public ScreenTextureOutputReceiver() {
    float[] initialCoords = TextureCoords.TEXTURE_0;
  }

  public static final class RectHolder {
    /**
     * Held through the volatile lastRect as one reference.
     */
    public Rect rect;

    public RectHolder(Rect rect) {
      this.rect = rect;
    }
  }

  public final class RenderState {
    public final RectF tempRect = new RectF();
    public final SurfaceSize tempSize = new SurfaceSize();
    
    public ReentrantReadWriteLock stateLock;
    public ReentrantReadWriteLock cacheLock;
    public ReentrantReadWriteLock sizeLock;
    
    /**
     * When true and the size check passes, the next draw clears it and calls onFinished on the
     * listeners.
     */
    public volatile boolean dirty;
    public volatile RectHolder lastRect;
    public volatile SurfaceSize surfaceSize;
    public EglSurface eglSurface;
    /**
     * While false, draw skips the recorded-size check.
     */
    public AtomicBoolean initialized = new AtomicBoolean();

    public RenderState() {
      stateLock = new ReentrantReadWriteLock();
      cacheLock = new ReentrantReadWriteLock();
      sizeLock = new ReentrantReadWriteLock();
      surfaceSize = new SurfaceSize();
    }

    /** Whether the recorded surface size equals the current size of the EGL surface. */
    public final boolean isSurfaceSizeMatched() {
      SurfaceSize size = surfaceSize;
      EglSurfaceBase widthSource = eglSurface;
      // A negative cached width or height means unknown, so it is queried from EGL on each call;
      // eglSurface must be set first.
      int cachedWidth = widthSource.width;
      // 12375 is EGL_WIDTH
      int width = cachedWidth < 0 ? widthSource.core.querySurface(widthSource.surface, 12375) : cachedWidth;
      EglSurfaceBase heightSource = eglSurface;
      int cachedHeight = heightSource.height;
      // 12374 is EGL_HEIGHT
      int height = cachedHeight < 0 ? heightSource.core.querySurface(heightSource.surface, 12374) : cachedHeight;
      return size.width == width && size.height == height;
    }
  }

  @Override
  public final void setSurface(EglCore surface) {
    // Synchronized with setTarget, release and detachTarget, so the core, target and EGL surface
    // change together.
    synchronized (this) {
      outputSurface = surface;
      if (DebugLog.enabled) {
        EglCore current = outputSurface;
        DebugLog.log();
      }
      // Builds the EGL surface now if a target is already set; otherwise setTarget does it later.
      createEglSurface();
    }
  }

  @Override
  public final boolean draw(CompositeFactory composite,
      RenderContext context, final int texture) {
    float[] textureArray;

    // Returns false when disabled, with no EGL surface, or when the crop rect differs from
    // lastRect; every path past those checks returns true.
    if (enabled) {
      if (eglSurface == null) {
        if (DebugLog.enabled) {
          DebugLog.log();
        }
      } else {
        boolean dimMatched = false;

        // Rendering goes on only if the frame's crop rect equals the recorded lastRect, compared
        // with Rect.equals under the read lock.
        RenderState state = renderState;
        state.stateLock.readLock().lock();
        try {
          RectHolder rHolder = state.lastRect;
          if (rHolder != null) {
            Rect cRect = context.cropRect;
            Rect lastRect = rHolder.rect;
            if (lastRect != null && cRect != null && lastRect.equals(cRect)) {
              dimMatched = true;
            }
          }
        } finally {
          state.stateLock.readLock().unlock();
        }

        if (dimMatched) {
          boolean sizeReady;
          // Size counts as ready before initialization, or when the recorded size equals the EGL
          // surface's current size.
          if (!state.initialized.get() || state.isSurfaceSizeMatched()) {
            sizeReady = true;
          } else {
            if (DebugLog.enabled) {
              final int surfaceWidth = state.surfaceSize.width;
              final int surfaceHeight = state.surfaceSize.height;
              EglSurfaceBase widthSource = state.eglSurface;
              // These queries serve only the debug warning.
              if (widthSource.width < 0) {
                widthSource.core.querySurface(widthSource.surface, 12375);
              }
              EglSurfaceBase heightSource = state.eglSurface;
              if (heightSource.height < 0) {
                heightSource.core.querySurface(heightSource.surface, 12374);
              }
              DebugLog.warn();
            }
            sizeReady = false;
          }

          boolean sizeDirty = false;

          // dirty is read only when the size is ready, so a size mismatch delays the listener
          // callback to a later frame.
          if (sizeReady) {
            state.stateLock.readLock().lock();
            try {
              sizeDirty = state.dirty;
            } finally {
              state.stateLock.readLock().unlock();
            }
          }

          // only the first listed model is checked
          boolean clearNeeded = true;
          for (int moduleIndex = 0; moduleIndex < 1; ++moduleIndex) {
            final String supportedModel = DeviceQuirks.deviceModels[moduleIndex];
            if (supportedModel.contentEquals(Build.MODEL)) {
              clearNeeded = false;
              break;
            }
          }

          // Clears to clearColor on the first two frames of a new EGL surface, except on the first
          // listed device model.
          if (clearCount < 2 && clearNeeded) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            ++clearCount;
          }

          final Rect cropRect = context.cropRect;
          final boolean cropFlip = context.flipped;

          final int rotation = context.rotation;
          final RectF rect = context.sourceRect;
          int viewportWidth = context.dimensions.width();
          int viewportHeight = context.dimensions.height();
          
          final SurfaceSize surfaceSize = this.surfaceSize;
          // A flipped context uses the crop rect as the viewport directly; y moves to GL's
          // bottom-left origin, so surface height 1920 and crop bottom 1600 give y = 320.
          if (cropFlip) {
            viewport.width = cropRect.width();
            viewport.height = cropRect.height();
            viewport.x = cropRect.left;
            viewport.y = surfaceSize.height - cropRect.bottom;
          } else {
            float inputWidth;
            float inputHeight;

            // At rotation 0 or 180 the source rect's sides and the frame dimensions are swapped;
            // other rotations use them as given.
            if (rotation != 0 && rotation != 180) {
              inputWidth = rect.width();
              inputHeight = rect.height();
            } else {
              inputWidth = rect.height();
              inputHeight = rect.width();
              int temp = viewportHeight;
              viewportHeight = viewportWidth;
              viewportWidth = temp;
            }

            // The frame dimensions scaled by the source rect, rounded up by scaledSize.
            final int renderWidth = scaledSize(inputWidth, viewportWidth);
            final int renderHeight = scaledSize(inputHeight, viewportHeight);
            
            final int cropWidth = cropRect.width();
            final int cropHeight = cropRect.height();

            // Crop at least as large on both axes takes the smaller factor; smaller on both takes
            // the larger; only width smaller takes the height factor; only height smaller keeps
            // the width factor. Example: frame 1080x1920, source rect 1x1, crop 1080x1440 give
            // factors 1.0 and 0.75, only height is smaller, so scale is 1.0 and the viewport is
            // 1080x1920.
            float scale = cropWidth * 1.0f / renderWidth;
            final float heightScale = cropHeight * 1.0f / renderHeight;
            if (cropWidth >= renderWidth && cropHeight >= renderHeight) {
              scale = Math.min(scale, heightScale);
            } else if (cropWidth < renderWidth && cropHeight < renderHeight) {
              scale = Math.max(scale, heightScale);
            } else if (cropWidth < renderWidth) {
              scale = heightScale;
            }
            
            viewport.width = scaledSize(scale, viewportWidth);
            viewport.height = scaledSize(scale, viewportHeight);
            
            // Centers the viewport on the crop; offsets go negative on overflow, e.g. (1440 -
            // 1920) / 2 = -240, and the scissor below clips the excess.
            final int offsetX = (cropRect.width() - viewport.width) / 2;
            final Viewport vp = viewport;
            final int offsetY = (cropRect.height() - vp.height) / 2;
            
            vp.x = offsetX + cropRect.left;
            vp.y = surfaceSize.height - cropRect.bottom + offsetY;
          }
          
          GLES20.glViewport(viewport.x, viewport.y, viewport.width, viewport.height);
          
          // With needsClear set and sizes matching, clears once and then draws; with sizes
          // differing, clears and returns true without drawing, so a later frame retries. Without
          // needsClear, drawing goes ahead.
          if (clearRequested) {
            boolean ready;
            boolean requireClear;
            
            if (needsClear) {
              if (renderState.isSurfaceSizeMatched()) {
                needsClear = false;
                ready = true;
                requireClear = true;
              } else {
                ready = false;
                requireClear = false;
              }
            } else {
              ready = true;
              requireClear = false;
            }

            if (requireClear) {
              if (DebugLog.enabled) {
                DebugLog.log();
              }

              GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
              GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                  Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
              GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

              eglSurface.load();
            }

            if (!ready) {
              GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
              GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f,
                  Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
              GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
              
              eglSurface.load();
            }
            
            if (!ready) {
              if (DebugLog.enabled) {
                DebugLog.log();
              }
              return true;
            }
          }

          int deviceOrientation = context.orientation;

          if (orientation == 2) {
            if (deviceOrientation == 0) {
              textureArray = TextureCoords.TEXTURE_0;
            } else if (deviceOrientation == 90) {
              textureArray = TextureCoords.TEXTURE_90;
            } else if (deviceOrientation == 180) {
              textureArray = TextureCoords.TEXTURE_180;
            } else if (deviceOrientation == 270) {
              textureArray = TextureCoords.TEXTURE_270;
            } else {
              if (DebugLog.enabled) {
                DebugLog.warn();
              }
              textureArray = null;
            }
          }
          else {
            // Other modes map 0 to 270, 90 to 0, 180 to 90 and 270 to 180.
            if (deviceOrientation == 0) {
              textureArray = TextureCoords.TEXTURE_270;
            } else if (deviceOrientation == 90) {
              textureArray = TextureCoords.TEXTURE_0;
            } else if (deviceOrientation == 180) {
              textureArray = TextureCoords.TEXTURE_90;
            } else if (deviceOrientation == 270) {
              textureArray = TextureCoords.TEXTURE_180;
            } else {
              if (DebugLog.enabled) {
                DebugLog.warn();
              }
              // An angle outside 0, 90, 180 and 270 passes null coordinates to drawTexture.
              textureArray = null;
            }
          }

          final int[] textures = textureIds;

          textures[0] = texture;

          // composite.secondFactory must be a CompositePreprocessor; it does the actual draw.
          final CompositePreprocessor compositePrep = (CompositePreprocessor) composite.secondFactory;

          // Limits drawing to the crop rect in GL coordinates; surface height 1920 and crop 0,320
          // to 1080,1600 give scissor 0, 320, 1080, 1280.
          GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
          final SurfaceSize sSize = this.surfaceSize;
          final int height = sSize.height;

          final Rect crop = context.cropRect;
          GLES20.glScissor(crop.left, height - crop.bottom, crop.width(), crop.height());

          compositePrep.drawTexture(TextureCoords.VERTEX_COORDS, TextureCoords.TEXTURE_COORDS,
              textures, GLES20.GL_TEXTURE_2D, 0, TextureCoords.DRAW_ORDER, textureArray);
          
          // Turned off before load so later GL work on this context is not clipped.
          GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
          eglSurface.load();
          
          // Resets dirty under the write lock, then calls onFinished on each listener in list
          // order.
          if (sizeDirty) {
            RenderState current = renderState;
            current.stateLock.writeLock().lock();
            try {
              current.dirty = false;
              if (DebugLog.enabled) {
                DebugLog.log();
              }
            } finally {
              current.stateLock.writeLock().unlock();
            }
            
            ArrayList<FrameListeners.SimpleCallback> cbs = listeners;
            int length = cbs.size();
            for (int i = 0; i < length; ++i) {
              FrameListeners.SimpleCallback callback = cbs.get(i);
              callback.onFinished();
            }
          }

          Long lastTime = lastFrameTime;
          // The first frame only records a timestamp; later frames log the previous and current
          // times and measure the gap.
          if (lastTime == null) {
            lastFrameTime = System.nanoTime();
          } else {
            long previousNanos = lastTime;
            context.statsLogger.logValue("frame_render_interval", previousNanos);
            final long currentTimeNanos = System.nanoTime();
            context.statsLogger.logTimestamp("frame_render_interval", currentTimeNanos);
            // Nanoseconds to milliseconds: 1,000,000,000 then 1,250,000,000 ns give 250 ms, which
            // sets frameDropped.
            long frameDuration = (currentTimeNanos - previousNanos) / 1000000L;
            frameDropped = frameDropped || (frameDuration > 200L);
            
            // lastFrameTime is non-null in this branch, so the current time is always stored.
            lastFrameTime = lastFrameTime == null ? null : currentTimeNanos;
          }

          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final void release() {
    if (DebugLog.enabled) {
      DebugLog.log();
    }
    // Destroys the EGL surface and drops the core under the monitor; a later setSurface rebuilds
    // the surface if the target is still set.
    synchronized (this) {
      if (eglSurface != null) {
        if (DebugLog.enabled) {
          DebugLog.log();
        }
        eglSurface.destroy();
        eglSurface = null;
      }
      
      outputSurface = null;
    }
  }

  public final void setTarget(Object surface) {
    synchronized (this) {
      surfaceTarget = surface;
      if (DebugLog.enabled) {
        EglCore current = outputSurface;
        DebugLog.log();
      }
      createEglSurface();
    }
  }

  public final void detachTarget(Object target, boolean requireClear) {
    synchronized (this) {
      // The surface is destroyed only when requireClear is true.
      if (requireClear && eglSurface != null) {
        if (DebugLog.enabled) {
          DebugLog.log();
        }
        eglSurface.destroy();
        eglSurface = null;
      }
      
      // Identity check, so detaching a stale target leaves the current one in place.
      if (surfaceTarget == target) {
        surfaceTarget = null;
      }
      
      // The recorded size returns to 0x0 whatever the arguments.
      SurfaceSize size = renderState.surfaceSize;
      size.width = 0;
      size.height = 0;
      
      needsClear = false;
    }
  }

  /**
   * Called under the monitor from setSurface and setTarget; waits until both core and target are
   * set, and keeps an existing surface rather than replacing it.
   */
  public final void createEglSurface() {
    if (surfaceTarget != null && outputSurface != null) {
      if (DebugLog.enabled) {
        DebugLog.log();
      }
      
      if (eglSurface == null) {
        EglSurface created = new EglSurface(outputSurface, surfaceTarget);
        eglSurface = created;
        // renderState shares the surface for its size checks.
        renderState.eglSurface = created;
        created.isAvailable();
        // A new surface restarts the two start-up clears in draw.
        clearCount = 0;
      }
    }
    if (DebugLog.enabled) {
      DebugLog.log();
    }
  }

  @Override
  public final void onUnbind() {
  }

  public final int scaledSize(float scale, int size) {
    // Rounds up: 0.75 * 1080 = 810 stays 810, and 0.5 * 1081 = 540.5 becomes 541.
    return (int) Math.ceil(size * scale);
  }

  @Override
  public final String getName() { return "ScreenTextureOutputReceiver"; }

  @Override
  public final boolean isSupported() { return true; }

  @Override
  public final boolean hasSurface() { 
    // True only when an EGL surface exists and reports itself available.
    boolean varOut = false;
    EglSurfaceBase slot = eglSurface;
    if (slot != null)
      varOut = slot.isAvailable();
    return varOut;
  }
}
