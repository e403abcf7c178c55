package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.landafen.library.camera.MTCamera;

/**
 * The camera preview's render controller: it keeps the camera's latest preview frame (NV21) and,
 * asked for a picture, turns the next frame into a bitmap for its Config on the main thread. The
 * vendor's GL effect renderer is not to be had, so the picture is the frame as the camera gives it.
 */
public final class PreviewFeatureController implements CameraExtension, FrameListener, CaptureListener, ResultCallback {
    /**
     * Receives the pictures that takePicture asks for.
     */
    public interface Config {
        void onPictureTaken(Bitmap bitmap);
    }

    public final Config config;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RenderFeature.Type[] featureTypes;
    public volatile boolean picturePending;

    /**
     * The GL preview (the camera's render manager), a node of the same camera.
     */
    public final CameraPreviewFragment renderer;

    public PreviewFeatureController(MTCamera.CameraBuilder builder, Config config) {
        this.config = config;
        builder.addCallback(this);
        CameraPreviewFragment.CameraParams params = new CameraPreviewFragment.CameraParams();
        params.configProvider = new PreviewConfig();
        this.renderer = new CameraPreviewFragment(params);
        builder.addCallback(this.renderer);
    }

    public final void setFeatureTypes(RenderFeature.Type[] featureTypes) {
        this.featureTypes = featureTypes;
    }

    /**
     * The next preview frame becomes the picture.
     */
    public final void takePicture(boolean withEffects, boolean withWatermark) {
        this.picturePending = true;
    }

    /**
     * A picture the camera device took reaches the screen as the renderer's picture.
     */
    @Override
    public final void onCaptureFinished(MTCamera camera, MTCamera.FrameData picture) {
        takePicture(true, false);
    }

    @Override
    public final void onFrame(byte[] data, int width, int height) {
        if (!this.picturePending || this.config == null) {
            return;
        }
        this.picturePending = false;
        final Bitmap bitmap = toBitmap(data, width, height);
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                config.onPictureTaken(bitmap);
            }
        });
    }

    /**
     * NV21: a full-size luma plane, then interleaved V and U at half size in both directions.
     */
    public static Bitmap toBitmap(byte[] nv21, int width, int height) {
        int[] pixels = new int[width * height];
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max((nv21[row * width + col] & 0xff) - 16, 0);
                int uvIndex = uvRow + (col & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                pixels[row * width + col] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value, 0), 262143);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onCapture(FrameEvent event) {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void onPendingFrame() {
    }

    @Override
    public final void begin(String stage) {
    }

    @Override
    public final void end(String stage) {
    }

    @Override
    public final void onCameraEvent(CameraEvent cameraEvent) {
    }
}
