/*
 * Turns a request into a string by running its params map through the interceptor and then the
 * serializer.
 */
package unnamed;

import java.util.Map;

public final class RequestEncoder implements Encoder {

    public final ParamsSerializer serializer;
    public final ParamsInterceptor interceptor;

    public RequestEncoder(ParamsSerializer serializer, ParamsInterceptor interceptor) {
        this.serializer = serializer;
        this.interceptor = interceptor;
    }

    @Override // unnamed.Encoder
    public final String encode(ApiRequest request) {
        ParamsSerializer serializer = this.serializer;
        Map params = request.getParams();
        // The same map object goes to the interceptor and then to the serializer, so anything the
        // interceptor changes in it is part of the output.
        this.interceptor.intercept(params);
        return serializer.serialize(params);
    }

    @Override // unnamed.Encoder
    public final void prepare(ApiRequest request) {
    }
}
