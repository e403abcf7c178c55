package unnamed;

/**
 * A failed API call: its status code, the body or message, and which kind of failure it was.
 */
public final class ApiException extends Exception {
    public static final String ERROR_NET = "error_net";
    public static final String ERROR_DATA_ANALYSIS = "error_data_analysis";
    public static final String ERROR_SERVER_EXCEPTION = "error_server_exception";

    public final int statusCode;
    public final String text;
    public final String errorType;

    public ApiException(int statusCode, String text, String errorType) {
        super(errorType + " " + statusCode);
        this.statusCode = statusCode;
        this.text = text;
        this.errorType = errorType;
    }
}
