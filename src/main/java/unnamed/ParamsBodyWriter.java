/*
 * Wraps a single payload and serves four unrelated interfaces with it. Each method casts payload
 * to the type its role needs, so an instance works only in the role that matches what it was built
 * with; any other method throws ClassCastException.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzs;

import java.io.IOException;

public final class ParamsBodyWriter implements Task2, JsonWritable, EventAcceptor, Initializable {

    public final Object payload;

    public ParamsBodyWriter(Object payload) {
        this.payload = payload;
    }

    public ParamsBodyWriter(ObjectTriple bundleContext) {
        this.payload = bundleContext;
    }

    @Override
    public final void write(JsonWriter writer) throws IOException {
        byte[] body = (byte[]) payload;
        writer.name("params").beginObject();
        int length = body.length;

        String base64 = Base64.encodeToString(body, 0);
        // The 10000 threshold applies to raw bytes. A 9,999-byte body is inlined as about 13,332
        // Base64 characters plus the line breaks that flag 0 adds, while larger bodies are
        // replaced by a digest of the Base64 text.
        if (length < 10000) {
            writer.name("body").value(base64);
        } else {
            String digest = DigestUtil.digest(base64);
            // A null digest leaves out the body entirely, but bodylength is still written.
            if (digest != null) {
                writer.name("bodydigest").value(digest);
            }
        }
        writer.name("bodylength").value(length);

        writer.endObject();
    }

    @Override
    public void execute() {
        ObjectTriple bundle = (ObjectTriple) payload;

        RequestMethod method = (RequestMethod) bundle.first;
        RequestParams params = (RequestParams) bundle.second;
        RequestCallback callback = (RequestCallback) bundle.third;

        // The request runs 10,000 ms later, posted through zzs.zza. execute itself returns at
        // once.
        zzs.zza.postDelayed(new DelayedRequestRunnable(method, params, callback), 10000L);
    }

    @Override
    public void accept(Object listener) {
        ((AdEventListener) listener).onAdClosed((zze) payload);
    }

    @Override
    public final Object provide() {
        return (PlaybackController) payload;
    }

}
