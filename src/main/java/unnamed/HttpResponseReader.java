/*
 * Wraps an HttpURLConnection. getErrorMessage returns null for a 2xx status and otherwise builds a
 * text from the URL, the status code and the error-stream body. close disconnects the connection.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader
implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    public final String readErrorStream(HttpURLConnection connection) throws IOException {
        InputStream errorStream = connection.getErrorStream();
        // A connection with no error stream contributes an empty body.
        if (errorStream == null) return "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder builder = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                // readLine strips line endings, so a body of "a\r\nb" becomes "a\nb\n".
                builder.append('\n');
            }
        }
        catch (Exception exception) {
            throw exception;
        }
        finally {
            // A failure while closing the reader is swallowed, so it cannot replace the result or
            // the exception from reading.
            try {
                reader.close();
            }
            catch (Exception exception) {}
        }
        return builder.toString();
    }

    public final String getErrorMessage() {
        boolean successful;
        try {
            // Integer division groups statuses: 204/100 is 2 and counts as success, while 304/100
            // is 3 and does not.
            successful = this.connection.getResponseCode() / 100 == 2;
        }
        catch (IOException iOException) {
            // A failed status read counts as failure. getResponseCode is then called again below,
            // and if that throws too, the catch returns the exception message.
            successful = false;
        }
        try {
            if (successful) return null;
            return "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + "\n" + this.readErrorStream(this.connection);
        }
        catch (IOException iOException) {
            AppLog.logError("get error failed ", iOException);
            // The returned message may be null.
            return iOException.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
