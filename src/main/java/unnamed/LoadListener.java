/*
 * Callbacks for a LoadRequest starting, completing and failing, each with a message, plus a plain
 * log line.
 */
package unnamed;

public interface LoadListener {
    void onLoadCompleted(LoadRequest loadRequest, String message);

    void onLoadFailed(LoadRequest loadRequest, String message, Throwable error);

    void onLoadStarted(LoadRequest loadRequest, String message);

    void onLog(String message);
}
