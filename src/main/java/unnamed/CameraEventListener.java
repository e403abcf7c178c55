package unnamed;

import android.view.MotionEvent;

/**
 * A camera node that hears the camera layout's gestures, each under the layout's own name. The
 * camera controller hands them on; a node takes only those it needs.
 */
public interface CameraEventListener extends CameraListener, ResultCallback {
    default void onDoubleTap() {
    }

    default void onTouchIntercept() {
    }

    default void onPointerUp() {
    }

    default void onScroll() {
    }

    default void onScale(float scaleFactor) {
    }

    default void onFling() {
    }

    default void onSingleTap() {
    }

    default void onPointerDown() {
    }

    default void onTouchDown() {
    }

    default void onTouchUp() {
    }

    /** A tap on the layout; inside is true when it fell inside the preview's display area. */
    default void onTap(MotionEvent event, boolean inside) {
    }

    default void onMove() {
    }

    default void onTouchCancel() {
    }

    default void onSwipeUp() {
    }

    default void onSwipeDown() {
    }

    default void onTouchEventFinish() {
    }

    default void onSwipeLeft() {
    }

    default void onTouchRelease() {
    }

    default void onTouchEnd() {
    }

    default void onSwipeRight() {
    }

    default void onFirstDown() {
    }

    default void onReset() {
    }

    default boolean interceptsTouch() {
        return false;
    }
}
