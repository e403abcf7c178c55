/*
 * Wraps a GestureDetector, built from a context and a gesture listener, in a nested holder that
 * the helper creates once and exposes as a final field.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

/**
 * 手势识别功能
 */
public final class GestureHelper {

    public final GestureDetectorHolder detector;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetectorHolder(context, listener);
    }

    public static final class GestureDetectorHolder {

        public final GestureDetector gestureDetector;

        public GestureDetectorHolder(Context context, GestureDetector.OnGestureListener listener) {
            // With a null handler, GestureDetector uses the calling thread's Looper, so it must be
            // built on a thread that has one, such as the UI thread.
            gestureDetector = new GestureDetector(context, listener, /*handler=*/null);
        }
    }
}
