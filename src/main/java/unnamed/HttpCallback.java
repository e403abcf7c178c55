package unnamed;

/**
 * What HttpClient tells about one request: onStart before it is sent, onComplete with the status
 * code and body, onException when no answer came. onFailure is the failure as the caller sees it.
 */
public abstract class HttpCallback {

    public void onStart() {
    }

    public abstract void onComplete(int statusCode, Object body);

    public abstract void onException(int statusCode, String text, String errorType);

    public void onFailure(int statusCode, String text, String errorType) {
    }
}
