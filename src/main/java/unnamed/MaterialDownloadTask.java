/*
 * The download runs in two phases. start marks the material DOWNLOADING and posts an update on the
 * calling thread, then hands download to the shared HTTP executor. download streams the zip
 * through CountingInputStream, which reports 0 to 99 percent while bytes arrive, and reports 100
 * only after every entry is written. Back in start, the outcome sets the state to FINISH or INIT,
 * saves the material and posts a second update, then calls onFinish; all of this runs on the
 * executor thread, not the main thread.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads one material's zip from its down URL on a background thread and unpacks it into the
 * material's folder; then the material is stored as downloaded. The listener, if any, hears the
 * progress and the end, and a MaterialUpdateEvent tells the material panels of each change.
 */
public final class MaterialDownloadTask {

    public interface Listener {
        void onProgress(ThemeMakeupMaterial material, int percent);

        void onFinish(ThemeMakeupMaterial material, boolean success);
    }

    public final ThemeMakeupMaterial material;

    public MaterialDownloadTask(ThemeMakeupMaterial material) {
        this.material = material;
    }

    /**
     * Unpacked files go under MakeupPaths.rootDir/material/<materialId>, one folder for each
     * material.
     */
    public static File getMaterialDir(long materialId) {
        return new File(MakeupPaths.rootDir, "material/" + materialId);
    }

    public final void start(final Listener listener) {
        // Posted before any network work, so the panels show the downloading state at once.
        DownloadStateUtil.setDownloadState(material, DownloadState.DOWNLOADING);
        EventBus.getDefault().post(new MaterialUpdateEvent(material));
        DefaultHttpClient.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                // Only an IOException counts as failure. That covers a non-200 reply, a read error
                // and an entry outside the folder. Failure sets the state to INIT; the save and
                // the update event happen in both cases.
                try {
                    download(listener);
                    success = true;
                } catch (IOException e) {
                    XLog.error("MaterialDownloadTask", "material " + material.getMaterialId() + " download failed", e);
                }
                DownloadStateUtil.setDownloadState(material, success ? DownloadState.FINISH : DownloadState.INIT);
                CameraPrefs.saveMaterial(material);
                EventBus.getDefault().post(new MaterialUpdateEvent(material));
                if (listener != null) {
                    listener.onFinish(material, success);
                }
            }
        });
    }

    public final void download(Listener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(material.getDownUrl()).openConnection();
        try {
            // Any status other than 200 stops here without creating the folder.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            File dir = getMaterialDir(material.getMaterialId());
            dir.mkdirs();
            // This is -1 when the server sends no length; the counting stream then reports
            // nothing, and the only progress heard is the final 100.
            long total = connection.getContentLengthLong();
            CountingInputStream in = new CountingInputStream(connection.getInputStream(), total, listener);
            try (ZipInputStream zip = new ZipInputStream(in)) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File file = new File(dir, entry.getName());
                    // An entry whose canonical path does not lie inside the material folder stops
                    // the whole download with an IOException.
                    if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Zip entry outside material folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // The parent folders are created here because an archive may list a file
                    // without listing its folders first.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = zip.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            if (listener != null) {
                listener.onProgress(material, 100);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Reports the share of the zip read so far. */
    public final class CountingInputStream extends java.io.FilterInputStream {
        public final long total;
        public final Listener listener;
        public long read;

        public CountingInputStream(InputStream in, long total, Listener listener) {
            super(in);
            this.total = total;
            this.listener = listener;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n > 0 && total > 0) {
                read += n;
                // The share is capped at 99, so 100 means fully unpacked. For example, 5,000 of
                // 10,000 bytes gives 5,000 * 99 / 10,000 = 49.
                int percent = (int) (read * 99 / total);
                // The stored progress and the event change only when the whole percent changes,
                // but the listener hears every read, so it can get the same percent many times.
                if (percent != DownloadStateUtil.getDownloadProgress(material)) {
                    DownloadStateUtil.setDownloadProgress(material, percent);
                    EventBus.getDefault().post(new MaterialUpdateEvent(material));
                }
                if (listener != null) {
                    listener.onProgress(material, percent);
                }
            }
            return n;
        }
    }
}
