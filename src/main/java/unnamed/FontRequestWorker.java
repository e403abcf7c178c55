/*
 * Callable that runs one FontFetcher.fetch with its stored authority, context, request and
 * timeout, so the fetch can be handed to an executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontRequestWorker implements Callable<FontFetcher.Result> {
    public final String authority;
    public final Context context;
    public final FontRequest request;
    public final int timeoutMs;

    @Override
    public final FontFetcher.Result call() throws Exception {
        try {
            return FontFetcher.fetch(this.authority, this.context, this.request, this.timeoutMs);
        } catch (Throwable unused) {
            return new FontFetcher.Result(-3);
        }
    }

    public FontRequestWorker(String authority, Context context, FontRequest request, int timeoutMs) {
        this.authority = authority;
        this.context = context;
        this.request = request;
        this.timeoutMs = timeoutMs;
    }
}
