/*
 * Copies an OpenGL texture into a new offscreen texture or into a Bitmap, applying a flip, a
 * rotation and a crop given as 0..1 fractions. Both paths first draw the source through
 * renderToFramebuffer into a framebuffer-backed TextureFrame. captureTexture crops while drawing
 * by shifting the viewport. captureBitmap draws the whole rotated frame and then reads back only
 * the cropped region with glReadPixels. Because every method issues GLES20 calls, they need a
 * current GL context on the calling thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FrameCapturer {
    /**
     * This buffer is kept between captureBitmap calls and holds 4 RGBA bytes per pixel.
     */
    public ByteBuffer pixelBuffer;
    public Surface2 renderer;

    public TextureFrame captureTexture(CaptureRequest2 request) {
        TextureFrame srcTexture = request.texture;
        if (srcTexture == null) {
            return null;
        }
        int texWidth = srcTexture.getWidth();
        int texHeight = request.texture.getHeight();
        RectF cropRect = request.cropRect;
        // The target size is the crop fraction of the source. For example, a 1920x1080 texture
        // with a crop 0.5 wide and 1.0 high gives a 960x1080 target. Rotation does not swap the
        // sides on this path.
        TextureFrame captureTexture = TextureFactory.create((int)(texWidth * cropRect.width()), (int)(texHeight * cropRect.height()));
        renderToFramebuffer(request, texWidth, texHeight, captureTexture, request.cropRect);
        return captureTexture;
    }

    public Bitmap captureBitmap(CaptureRequest2 request) {
        if (request.texture == null) {
            return null;
        }
        int texWidth = request.texture.getWidth();
        int texHeight = request.texture.getHeight();
        int capureWidth;
        int captureHeight;
        // Quarter turns swap the sides, so a 1920x1080 source at rotation 90 gets a 1080x1920
        // target.
        if (request.rotation == 90 || request.rotation == 270) {
            capureWidth = texHeight;
            captureHeight = texWidth;
        } else {
            capureWidth = texWidth;
            captureHeight = texHeight;
        }
        TextureFrame captureTexture = TextureFactory.create(capureWidth, captureHeight);
        // A null crop draws the full frame here, and cropping is done later at read-back.
        renderToFramebuffer(request, capureWidth, captureHeight, captureTexture, null);
        // 读取纹理中的绘制结果
        RectF cropRect = new RectF();
        int rotateDegree = request.rotation;
        RectF srcCropRect = request.cropRect;

        // 如果有进行旋转，需要对应旋转裁剪框
        switch (rotateDegree % 360) {
            case 0: {
                cropRect.left = srcCropRect.left;
                cropRect.right = srcCropRect.right;
                cropRect.top = srcCropRect.top;
                cropRect.bottom = srcCropRect.bottom;
                break;
            }
            case 90: {
                cropRect.left = 1.0f - srcCropRect.bottom;
                cropRect.right = 1.0f - srcCropRect.top;
                cropRect.top = srcCropRect.left;
                cropRect.bottom = srcCropRect.right;
                break;
            }
            case 180: {
                cropRect.left = 1.0f - srcCropRect.right;
                cropRect.right = 1.0f - srcCropRect.left;
                cropRect.top = 1.0f - srcCropRect.bottom;
                cropRect.bottom = 1.0f - srcCropRect.top;
                break;
            }
            case 270: {
                cropRect.left = srcCropRect.top;
                cropRect.right = srcCropRect.bottom;
                cropRect.top = 1.0f - srcCropRect.right;
                cropRect.bottom = 1.0f - srcCropRect.left;
                break;
            }
        }

        int targetFramebuffer = captureTexture.framebufferId;
        int targetFramebufferWidth = captureTexture.getWidth();
        int targetFramebufferHeight = captureTexture.getHeight();
        // Fractions are truncated to whole pixels. A crop 0.5 wide on a 1080-pixel-wide target
        // reads 540 pixels.
        int captureBitmapWidth = (int)(cropRect.width() * targetFramebufferWidth);
        int captureBitmapHeight = (int)(cropRect.height() * targetFramebufferHeight);
        int realCaptureWidth = (int)(cropRect.width() * targetFramebufferWidth);
        int realCaptureHeight = (int)(cropRect.height() * targetFramebufferHeight);
        // Four bytes per pixel matches both GL_RGBA with GL_UNSIGNED_BYTE and Bitmap's ARGB_8888
        // layout.
        int byteSize = realCaptureWidth * realCaptureHeight * 4;
        // The buffer is reallocated only when the byte count changes. It is direct so the native
        // glReadPixels can write into it.
        if (pixelBuffer == null || pixelBuffer.capacity() != byteSize) {
            pixelBuffer = ByteBuffer.allocateDirect(byteSize);
            pixelBuffer.order(ByteOrder.LITTLE_ENDIAN);
            pixelBuffer.rewind();
        }
        // The position is reset so the read and the later copy into the bitmap both start at the
        // first byte.
        pixelBuffer.position(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, targetFramebuffer);
        // The read origin is the crop's left and top fractions scaled to the target's size.
        GLES20.glReadPixels((int)(cropRect.left * targetFramebufferWidth), (int)(cropRect.top * targetFramebufferHeight), realCaptureWidth, realCaptureHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        Bitmap retBitmap = Bitmap.createBitmap(captureBitmapWidth, captureBitmapHeight, Bitmap.Config.ARGB_8888);
        retBitmap.copyPixelsFromBuffer(pixelBuffer);
        // Once its pixels are in the bitmap, the intermediate texture is released;
        // copyPixelsFromBuffer has copied them.
        captureTexture.release();
        return retBitmap;
    }

    public void renderToFramebuffer(CaptureRequest2 request, int frameWidth, int frameHeight, TextureFrame targetTexture, RectF cropRect) {
        // The target's texture is attached as colour attachment 0 after binding, so the draw lands
        // in that texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, targetTexture.framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, targetTexture.texture.ids[0], 0);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        // If the framebuffer is incomplete, nothing is drawn, and the capture methods still go on
        // with the undrawn target.
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            MakeupUtils2.updateTimeNow();
            return;
        }
        // 按渲染需求翻转、旋转帧
        float[] texCoord = request.flipped ? QuadData.flippedTransform : QuadData.normalTransform;
        // rotation / 90 picks the transform, so 0, 90, 180 and 270 map to indices 0 to 3.
        float[] orientation = QuadData.rotationTransforms[request.rotation / 90];
        // With a crop, the negative viewport origin moves the crop's top-left corner onto the
        // target's origin. For example, a frameWidth of 1920 with left 0.25 puts x at -480, and
        // the smaller target then holds only the cropped part.
        if (cropRect == null) {
            // 渲染窗口置为全屏窗口，渲染帧
            GLES20.glViewport(0, 0, frameWidth, frameHeight);
        } else {
            // 将渲染窗口设置为对应的裁剪矩形窗口，并以此渲染帧
            GLES20.glViewport(-(int)(frameWidth * cropRect.left), -(int)(frameHeight * cropRect.top), frameWidth, frameHeight);
        }
        // 关闭混合
        GLES20.glDisable(GLES20.GL_BLEND);
        // The draw reads the source texture and writes into the target framebuffer, using the flip
        // and rotation transforms chosen above.
        renderer.draw(QuadData.vertexBuffer, QuadData.texCoordBuffer,
                new int[]{request.texture.texture.ids[0]}, GLES20.GL_TEXTURE_2D,
                targetTexture.framebufferId, texCoord, orientation);
    }

    /**
     * This renderer does every draw made by this capturer.
     */
    public FrameCapturer(Surface2 renderer) {
        this.renderer = renderer;
    }

    /**
     * Describes one capture: the source texture, a flip flag, a rotation in degrees that indexes
     * the quarter-turn transforms, and a crop as fractions of the frame.
     */
    public static final class CaptureRequest2 {
        public TextureFrame texture;
        public boolean flipped;

        public int rotation;

        public RectF cropRect;
        {
            // The default crop covers the whole frame.
            cropRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        }
    }
}
