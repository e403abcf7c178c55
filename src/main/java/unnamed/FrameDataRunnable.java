/*
 * Hands a raw pixel buffer to a renderer: run wraps the buffer and its size in a new ImageFrame
 * and stores it as the renderer's nextFrame. A null buffer leaves the previous nextFrame
 * untouched, and a null renderer fails at once.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FrameDataRunnable implements Runnable {

   public final ArFaceRenderer renderer;
   public final ByteBuffer buffer;
   public final int width;
   public final int height;
   
   @Override
   public final void run() {
      Objects.requireNonNull(renderer);
      if (buffer != null) {
         ArFaceRenderer.ImageFrame frame = new ArFaceRenderer.ImageFrame();
         renderer.nextFrame = frame;
         frame.buffer = buffer;
         frame.data = null;
         frame.width = width;
         // A width of 640 gives a row stride of 2560 bytes below.
         frame.height = height;
         // four bytes per pixel
         frame.stride = width * 4;
         frame.format = 1;
         frame.mode = 1;
         frame.type = 2;
      }
   }

   public FrameDataRunnable(ArFaceRenderer renderer, ByteBuffer buffer, int width, int height) {
      this.renderer = renderer;
      this.buffer = buffer;
      this.width = width;
      this.height = height;
   }
}
