/*
 * Opens an HTTP connection for a request, following 3xx redirects by hand so each hop can be
 * checked and logged. The latest hop is kept in a field that close disconnects. The first response
 * that is not a redirect is returned with its connection still open.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.zzt;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.Set;

public final class RedirectingConnector extends BaseConnector {
  public HttpURLConnection connection;
  public Initializable<Integer> statusCode;
  public ConnectionRequest request;

  public RedirectingConnector() {
    this.statusCode = DefaultStatusSupplier.INSTANCE;
    this.request = null;
  }

  @Override
  public final void close() {
    if (connection != null) {
      connection.disconnect();
    }
  }

  final public HttpURLConnection openConnection(ConnectionRequest request) throws IOException {
    statusCode = new StackTraceLimiter(-1);
    this.request = request;
    Integer.valueOf(265).intValue();
    ((Integer)statusCode.getValue()).intValue();

    ConnectionRequest current = this.request;
    Objects.requireNonNull(current);
    String address = (String)current.url;
    Set headerNames = AdHttpUtils.HEADER_NAMES;
    zzt.zzx();
    IntegerFlag timeoutFlag = AdFlags.HTTP_TIMEOUT;
    // The same flag-derived timeout applies to connecting and to reading on every hop.
    int timeout = ((Integer)zzay.zzc().get(timeoutFlag)).intValue();
    URL url = new URL(address);
    boolean done = false;
    int attempts = 0;
    HttpURLConnection httpConnection = null;
    while (!done) {
      ++attempts;
      // attempts counts connections opened. 20 are allowed, so at most 19 redirects are followed;
      // if the 20th response also redirects, the next pass throws.
      if (attempts > 20) {
        StringBuilder message = new StringBuilder();
        message.append("Too many redirects (");
        message.append(20);
        message.append(")");
        throw new IOException(message.toString());
      }

      URLConnection urlConnection = url.openConnection();
      urlConnection.setConnectTimeout(timeout);
      urlConnection.setReadTimeout(timeout);
      // Schemes such as file give a URLConnection that is not HTTP and are rejected before any
      // request is sent.
      if (!(urlConnection instanceof HttpURLConnection)) {
        throw new IOException("Invalid protocol.");
      }

      httpConnection = (HttpURLConnection)urlConnection;
      this.connection = httpConnection;
      HttpTrafficLogger trafficLogger = new HttpTrafficLogger();
      trafficLogger.logRequest(httpConnection, null);
      // Automatic following is off so that each Location is checked for scheme and counted against
      // the limit.
      httpConnection.setInstanceFollowRedirects(false);
      int responseCode = httpConnection.getResponseCode();
      trafficLogger.logResponse(httpConnection, responseCode);
      // Codes 300 to 399 are redirects. getResponseCode gives -1 for an invalid response, which
      // divides to 0 and ends the loop like any other status.
      if (responseCode / 100 == 3) {
        String location = httpConnection.getHeaderField("Location");
        if (location == null) {
          httpConnection.disconnect();
          throw new IOException("Missing Location header in redirect");
        }

        // A relative Location such as /next is resolved against the current URL, keeping its
        // scheme and host.
        URL redirectUrl = new URL(url, location);
        String protocol = redirectUrl.getProtocol();
        if (protocol == null) {
          httpConnection.disconnect();
          throw new IOException("Protocol is null");
        }

        if (!protocol.equals("http") && !protocol.equals("https")) {
          StringBuilder message = new StringBuilder();
          message.append("Unsupported scheme: ");
          message.append(protocol);
          httpConnection.disconnect();
          throw new IOException(message.toString());
        }

        StringBuilder message = new StringBuilder();
        message.append("Redirecting to ");
        message.append(location);
        LogUtil.debug(message.toString());
        httpConnection.disconnect();
        url = redirectUrl;
      } else {
        done = true;
      }
    }

    this.connection = httpConnection;
    return httpConnection;
  }
}
