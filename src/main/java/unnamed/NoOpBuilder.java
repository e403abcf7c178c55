package unnamed;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Implements RequestBuilder2 so that no call has any effect. Each with* setter, start and stop
 * return this unchanged so calls can still be chained. isStarted always reports false and isNoOp
 * always reports true. build returns null, so callers must handle a null result.
 */
public final class NoOpBuilder implements RequestBuilder2 {
    @Override
    public final RequestBuilder2 withCode(int code) {
        return this;
    }

    @Override
    public final RequestBuilder2 withOptions(AdRequestOptions options) {
        return this;
    }

    @Override
    public final RequestBuilder2 withError(zze error) {
        return this;
    }

    @Override
    public final RequestBuilder2 withValue(String value) {
        return this;
    }

    @Override
    public final RequestBuilder2 withFlag(boolean flag) {
        return this;
    }

    @Override
    public final RequestBuilder2 withLabel(String label) {
        return this;
    }

    @Override
    public final RequestBuilder2 start() {
        return this;
    }

    @Override
    public final RequestBuilder2 stop() {
        return this;
    }

    @Override
    public final synchronized boolean isStarted() {
        return false;
    }

    @Override
    public final synchronized boolean isNoOp() {
        return true;
    }

    @Override
    public final synchronized StreamFormatInfo build() {
        return null;
    }
}
