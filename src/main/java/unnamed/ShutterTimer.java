/*
 * Runs a shutter callback either inline or later on the main looper. The camera builder passed to
 * the constructor is not kept.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.landafen.library.camera.MTCamera;

/**
 * The camera's self-timer: the shutter fires after the chosen delay in seconds, at once for 0.
 */
public final class ShutterTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean tickSound;

    public interface Callback {
        void onShutter();
    }

    public ShutterTimer(MTCamera.CameraBuilder builder) {
    }

    public final void start(int delaySeconds, boolean tickSound, final Callback callback) {
        this.tickSound = tickSound;
        // A zero or negative delay fires synchronously on the caller's thread. Otherwise seconds
        // become milliseconds (3 gives 3000) and the callback runs on the main thread.
        if (delaySeconds <= 0) {
            callback.onShutter();
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onShutter();
            }
        }, delaySeconds * 1000L);
    }
}
