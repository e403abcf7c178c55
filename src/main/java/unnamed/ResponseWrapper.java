/*
 * Adapts any FutureValue to a ResponseWrapper, wrapping it only when it isn't one already.
 */
package unnamed;

public class ResponseWrapper extends FutureBase {
    public static ResponseWrapper wrap(FutureValue futureValue) {
        return futureValue instanceof ResponseWrapper ? (ResponseWrapper) futureValue : new ForwardingResponseWrapper(futureValue);
    }
}
