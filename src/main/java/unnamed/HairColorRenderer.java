package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.landafen.makeupsenior.hairdaub.HairColorInitializer;
import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The hair colour screen's GL renderer: on the first surface it records the render thread and
 * runs the initializer; each frame runs the touch events queued since the last one, in order, then
 * clears to the background renderer's colour.
 */
public final class HairColorRenderer implements GLSurfaceView.Renderer {
    public final MakeupHairColorActivity activity;
    public final HairColorInitializer initializer;
    public boolean initialized;

    public HairColorRenderer(MakeupHairColorActivity activity, HairColorInitializer initializer) {
        this.activity = activity;
        this.initializer = initializer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        activity.renderThread = Thread.currentThread();
        if (!initialized) {
            initialized = true;
            initializer.run();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        ArrayList<Runnable> events;
        synchronized (activity.pendingTasks) {
            events = new ArrayList<>(activity.pendingTasks);
            activity.pendingTasks.clear();
        }
        for (Runnable event : events) {
            event.run();
        }
        BackgroundRenderer background = activity.presenter.backgroundRenderer;
        if (background != null) {
            float[] color = background.clearColor;
            GLES20.glClearColor(color[1], color[2], color[3], color[0]);
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
