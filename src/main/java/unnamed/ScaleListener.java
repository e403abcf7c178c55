/*
 * One callback per touch gesture the preview recognises; none carries coordinates or values.
 */
package unnamed;


/**
 * Told the preview's touch gestures.
 */
public interface ScaleListener extends CameraListener {
    void onTap();

    void onDoubleTap();

    void onLongPress();

    void onScrollStart();

    void onFling();

    void onTouchUp();

    void onTouchCancel();

    void onZoomEnd();
}
