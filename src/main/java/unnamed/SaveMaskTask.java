package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * On the render thread: writes the presenter's drawing layer (the painted hair mask) to path as a
 * PNG, then tells the callback. A layer that can't be written is logged and not told.
 */
public final class SaveMaskTask implements Runnable {
    public final HairColorPresenter presenter;
    public final String path;
    public final HairColorPresenter.SaveCallback callback;

    public SaveMaskTask(HairColorPresenter presenter, String path, HairColorPresenter.SaveCallback callback) {
        this.presenter = presenter;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap layer = presenter.drawingLayer;
        if (layer == null) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!layer.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG encode failed");
            }
        } catch (IOException e) {
            XLog.error("SaveMaskTask", "mask not saved: " + path, e);
            return;
        }
        if (callback != null) {
            callback.onSaved(path);
        }
    }
}
