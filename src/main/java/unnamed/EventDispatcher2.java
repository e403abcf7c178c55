/*
 * Event sink that encodes a TrackedEvent by filtering its parameter map and then generating a
 * string from it. send encodes on the caller's thread and hands only the upload to the uploader's
 * background executor.
 */
package unnamed;

import java.util.Map;

public final class EventDispatcher2
implements EventSink {
    public final EventUploader executor;
    public final KeyGenerator keyGenerator;
    public final ParamsFilter paramsFilter;

    public EventDispatcher2(EventUploader uploader, KeyGenerator generator, ParamsFilter filter) {
        this.executor = uploader;
        this.keyGenerator = generator;
        this.paramsFilter = filter;
    }

    @Override
    public final String encode(TrackedEvent event) {
        KeyGenerator generator = this.keyGenerator;
        Map params = event.toParams();
        // The filter runs on the same map object that is then passed to generate.
        this.paramsFilter.filter(params);
        return generator.generate(params);
    }

    @Override
    public final void send(TrackedEvent event) {
        EventUploader uploader = this.executor;
        String payload = this.encode(event);
        // The encoded string is wrapped in an UploadRunnable together with the uploader.
        uploader.backgroundExecutor.execute(new UploadRunnable(uploader, payload, 2));
    }
}
