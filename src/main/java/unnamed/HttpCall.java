/*
 * Runs one HTTP request over HttpURLConnection, either directly or through the request's
 * interceptors, with a final interceptor appended that performs the request. execute first
 * registers the call in the client's ready list. It refuses the call when running plus ready calls
 * exceed maxRequests or the shared cancel flag is set. enqueue runs execute on the client's
 * executor and reports to a callback, and failures surface as a null result from execute.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpCall implements Call {

    /**
     * Static, so setting it stops every HttpCall instance, not just one; it is checked before
     * starting and again after the response code arrives.
     */
    public static AtomicBoolean canceled = new AtomicBoolean(false);
    public Request request;
    public CallDispatcher client;

    public HttpCall(Request request, CallDispatcher client) {
        this.request = request;
        this.client = client;
    }

    public final BodyHolder execute() throws IOException {

        client.runningCalls().remove(this);
        client.readyCalls().add(this);
        int running = client.runningCalls().size();
        int ready = client.readyCalls().size();
        // The count includes this call: maxRequests 4 with 2 running and 3 ready gives 5 > 4, so
        // the call returns null.
        if (running + ready > client.maxRequests() || canceled.get()) {
            client.readyCalls().remove(this);
            return null;
        }

        try {
            HttpOptions options = this.request.options;
            if (options != null) {
                List<Interceptor> interceptors = options.interceptors;
                if (interceptors != null && interceptors.size() > 0) {
                    // 拦截器链末尾追加实际发起请求的拦截器
                    ArrayList<Interceptor> interceptorList = new ArrayList<>(this.request.options.interceptors);
                    // Appending to a copy leaves the options list unchanged; the chain starts at
                    // index 0 and ends with this request-performing interceptor.
                    interceptorList.add(new Interceptor() {
                        @Override
                        public final BodyHolder intercept(Interceptor.Chain chain) throws IOException {
                            return HttpCall.this.performRequest(((InterceptorChain) chain).request);
                        }
                    });
                    return ((Interceptor) interceptorList.get(0)).intercept(new InterceptorChain(interceptorList, this.request));
                }
            }
            return performRequest(this.request);
        } catch (Throwable e) {
            return null;
        } finally {
            client.readyCalls().remove(this);
        }
    }

    public final BodyHolder performRequest(Request request) throws IOException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(((RealRequest) request).spec.httpUrl.resolve().toString()).openConnection();
            if (((RealRequest) request).spec.headers != null && ((RealRequest) request).spec.headers.size() > 0) {
                for (Map.Entry<String, List<String>> entry : ((RealRequest) request).spec.headers.entrySet()) {
                    for (String value : entry.getValue()) {
                        connection.addRequestProperty(entry.getKey(), value);
                    }
                }
            }
            HttpOptions options = request.options;
            if (options != null) {
                TimeUnit connectTimeUnit = options.connectTimeUnit;
                if (connectTimeUnit != null) {
                    // Timeouts are converted to milliseconds and cast to int, and each is set only
                    // when its unit is non-null.
                    connection.setConnectTimeout((int) connectTimeUnit.toMillis(options.connectTimeout));
                }
                HttpOptions readOptions = request.options;
                if (readOptions.readTimeUnit != null) {
                    connection.setReadTimeout((int) readOptions.readTimeUnit.toMillis(readOptions.readTimeout));
                }
            }
            // A null body forces GET whatever spec.method says.
            if (((RealRequest) request).spec.body == null) {
                connection.setRequestMethod("GET");
            } else {
                // The body's content type is added only when the headers lack a Content-Type key
                // and the body's type value is non-empty.
                if (!(((RealRequest) request).spec.headers != null && ((RealRequest) request).spec.headers.containsKey("Content-Type")) && (ContentType) ((RealRequest) request).spec.body.contentType != null && !TextUtils.isEmpty((String) ((ContentType) ((RealRequest) request).spec.body.contentType).value)) {
                    connection.addRequestProperty("Content-Type", (String) ((ContentType) ((RealRequest) request).spec.body.contentType).value);
                }
                connection.setRequestMethod(((RealRequest) request).spec.method);
                // Only POST writes the body, and getBytes encodes the content with the platform
                // default charset.
                if ("POST".equalsIgnoreCase(((RealRequest) request).spec.method)) {
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(((String) ((RealRequest) request).spec.body.content).getBytes());
                    outputStream.flush();
                    outputStream.close();
                }
            }
            connection.connect();
            // getResponseCode sends the request and waits for the status line, so the cancel check
            // below happens after the server has answered.
            connection.getResponseCode();
            if (canceled.get()) {
                connection.disconnect();
                return null;
            }
            return new UrlConnectionResponse(connection);
        } catch (Exception e) {
            // Every failure leaves this method as a plain IOException.
            throw new IOException();
        } finally {
            client.readyCalls().remove(this);
        }
    }

    public final boolean hasContentType() {
        Request request = this.request;
        if (((RealRequest) request).spec.headers == null) {
            return false;
        }
        return ((RealRequest) request).spec.headers.containsKey("Content-Type");
    }

    public final void enqueue(final Callback callback) {

        client.executorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    BodyHolder response = execute();
                    // A null from execute, whether from rejection, cancel or an error, is reported
                    // as a failure with the message response is null.
                    if (response == null) {
                        callback.onFailure(HttpCall.this, new IOException("response is null"));
                    } else {
                        callback.onResponse(HttpCall.this, response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(HttpCall.this, e);
                }
            }
        });
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy shares the same request and client objects.
        return new HttpCall(request, client);
    }
}
