package unnamed;

import java.util.Map;

/**
 * Sends the app's API requests and reports each outcome to an HttpCallback.
 */
public abstract class HttpClient {

    /**
     * The API's base URL is a setting: the system property "makeup.api.url", or else the
     * placeholder the code names.
     */
    public static StringBuilder getBaseUrl() {
        return new StringBuilder(System.getProperty("makeup.api.url", "https://api.company.example/"));
    }

    public abstract void get(String url, Map<String, String> headers, QueryParams params, HttpCallback callback);
}
