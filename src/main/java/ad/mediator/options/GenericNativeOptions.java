/*
 * Adds to the shared options a flag for whether the native ad shows a media view; it is false
 * unless set.
 */
package ad.mediator.options;

@SuppressWarnings("unchecked")
public abstract class GenericNativeOptions<T extends GenericNativeOptions> extends GenericOptions<T> {
    private boolean hasMediaView;

    public T setHasMediaView(boolean hasMediaView) {
        this.hasMediaView = hasMediaView;
        return (T) this;
    }

    public boolean isHasMediaView() {
        return hasMediaView;
    }
}
