package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.landafen.library.camera.CameraController;
import com.landafen.library.camera.MTCamera;
import com.landafen.library.camera.MTCameraLayout;

/**
 * Places the camera preview in the layout: the display area takes the preview parameters' ratio
 * (the whole view for FULL_SCREEN) below the top margin, and the preview surface covers it at the
 * preview size's ratio. Each change goes to the controller and the layout.
 */
public final class PreviewAdjuster extends FrameRenderer {
    public final CameraController controller;
    public MTCamera.PreviewParams params;
    /**
     * Set by the GL preview while it takes the camera's frames.
     */
    public boolean active;
    public MTCamera.PictureSize captureSize;
    public MTCamera.PreviewSize previewSize;
    public final Rect previewRect = new Rect();
    public final Rect surfaceRect = new Rect();
    public final Rect coverRect = new Rect();
    public final Rect layoutRect = new Rect();
    public final RectF normalizedRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);

    public PreviewAdjuster(CameraController controller) {
        this.controller = controller;
    }

    /**
     * True when the display area moved.
     */
    public final boolean adjustFor(MTCamera.PreviewParams params) {
        this.params = params;
        return updateLayout(false, computeLayoutRect());
    }

    public final Rect computeLayoutRect() {
        Rect rect = new Rect(0, 0, this.viewWidth, this.viewHeight);
        MTCamera.AspectRatio ratio = this.params != null ? this.params.aspectRatio : null;
        if (ratio != null && ratio != MTCamera.AspectRatios.FULL_SCREEN && this.viewWidth > 0) {
            int top = this.params.previewMarginTop;
            rect.set(0, top, this.viewWidth, Math.min(this.viewHeight, top + (int) (this.viewWidth * ratio.height / ratio.width)));
        }
        return rect;
    }

    public final boolean updateLayout(boolean force, Rect displayRect) {
        boolean changed = !displayRect.equals(this.layoutRect);
        this.layoutRect.set(displayRect);
        this.previewRect.set(displayRect);
        this.coverRect.set(displayRect);
        int width = getPreviewWidth();
        int height = getPreviewHeight();
        if (width > 0 && height > 0 && !displayRect.isEmpty()) {
            // The surface keeps the preview's ratio and covers the display area, centred on it.
            float scale = Math.max(displayRect.width() / (float) width, displayRect.height() / (float) height);
            int surfaceWidth = Math.round(width * scale);
            int surfaceHeight = Math.round(height * scale);
            int left = displayRect.centerX() - surfaceWidth / 2;
            int top = displayRect.centerY() - surfaceHeight / 2;
            this.surfaceRect.set(left, top, left + surfaceWidth, top + surfaceHeight);
            this.normalizedRect.set((displayRect.left - left) / (float) surfaceWidth, (displayRect.top - top) / (float) surfaceHeight,
                    (displayRect.right - left) / (float) surfaceWidth, (displayRect.bottom - top) / (float) surfaceHeight);
        } else {
            this.surfaceRect.set(displayRect);
            this.normalizedRect.set(0.0f, 0.0f, 1.0f, 1.0f);
        }
        if (changed || force) {
            this.controller.onLayoutChanged(this.normalizedRect, true, displayRect, true, this.surfaceRect);
            MTCameraLayout layout = this.controller.layout;
            if (layout != null) {
                layout.onDisplayRectChanged(this.normalizedRect, true, displayRect, true, this.surfaceRect);
            }
        }
        return changed;
    }

    @Override
    public final void adjust(int previewWidth, int previewHeight) {
        updateLayout(false, computeLayoutRect());
    }

    // The preview size is the sensor's landscape size; a portrait activity shows it turned.
    @Override
    public final int getPreviewWidth() {
        MTCamera.PreviewSize size = this.previewSize;
        return size == null ? 0 : this.orientation == 2 ? size.width : size.height;
    }

    @Override
    public final int getPreviewHeight() {
        MTCamera.PreviewSize size = this.previewSize;
        return size == null ? 0 : this.orientation == 2 ? size.height : size.width;
    }
}
