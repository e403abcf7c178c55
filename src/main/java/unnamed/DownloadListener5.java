package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes a download's answer into its file and tells how far it is: total is the whole file, remaining
 * what this answer brings, downloaded what of it is written so far.
 */
public abstract class DownloadListener5 {
    public final String filePath;
    public long offset;

    public DownloadListener5(String filePath) {
        this.filePath = filePath;
    }

    public abstract void onStart(long total, long remaining);

    public abstract void onProgress(long total, long remaining, long downloaded);

    public abstract void onComplete();

    public abstract void onError(int code, Exception exception);

    public final void handleResponse(ResponseCallback callback) throws IOException {
        Response response = (Response) callback.response;
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            if (body != null) body.close();
            onError(response.code(), new IOException("HTTP " + response.code()));
            return;
        }
        // A server that ignores the range sends the whole file again
        boolean resumed = response.code() == 206;
        long remaining = body.contentLength();
        long total = (resumed ? offset : 0) + remaining;
        onStart(total, remaining);
        long downloaded = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(filePath, resumed)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                downloaded += read;
                onProgress(total, remaining, downloaded);
            }
        }
        onComplete();
    }
}
