/*
 * Applies a stored width and height to the Resizable passed to accept.
 */
package unnamed;

public final class ResizeAction implements ValueConsumer {

    public final int width;
    public final int height;

    public ResizeAction(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object o) {
        int width = this.width;
        int height = this.height;
        // The input must be a Resizable; any other type throws ClassCastException.
        Resizable resizable = (Resizable)o;
        int ignored = ResizeLimits.VALUE;
        resizable.resize(width, height);
    }
}
