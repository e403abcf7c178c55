package unnamed;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the file downloads. A download that stopped half way goes on where its file
 * ends: prepare asks the server only for the bytes the file lacks.
 */
public final class DownloadManager {
    private static DownloadManager instance;
    public final OkHttpClient httpClient = new OkHttpClient();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void prepare(RequestBuilder3 request, DownloadListener5 listener) {
        listener.offset = new File(listener.filePath).length();
        if (listener.offset > 0) {
            request.headers.put("Range", "bytes=" + listener.offset + "-");
        }
    }
}
