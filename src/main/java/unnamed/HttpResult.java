/*
 * HTTP result giving the request, status code, body and raw body.
 */
package unnamed;

public interface HttpResult extends ResultBase {
    RequestInfo getRequest();

    int getStatusCode();

    ResponseBody getBody();

    ResponseBody getRawBody();
}
