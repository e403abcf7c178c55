package unnamed;

/**
 * A renderer that the camera layout sizes: it is given the view's size and the activity's
 * orientation, and adjusts to the preview's size.
 */
public abstract class FrameRenderer {
    public int viewWidth;
    public int viewHeight;
    public int orientation;

    public abstract void adjust(int previewWidth, int previewHeight);

    public abstract int getPreviewWidth();

    public abstract int getPreviewHeight();
}
