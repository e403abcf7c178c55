/*
 * Holds an extension map keyed by ExtensionKey, an atomic reference to a key, and a shared
 * placeholder parser. That parser is built at class load with Object for all three type arguments.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ParserRegistry {
    public static final ExtensionParser<?, ?, ?> EMPTY_PARSER;

    public final ExtensionMap<ExtensionKey, ExtensionParser<?, ?, ?>> extensions = new ExtensionMap<>();

    public final AtomicReference<ExtensionKey> atomicReference = new AtomicReference<>();

    static {
        // The placeholder parser carries exactly one descriptor, and that descriptor is built with
        // an empty list.
        List emptyList = Collections.emptyList();
        ExtensionDescriptor descriptor = new ExtensionDescriptor<>(Object.class, Object.class, Object.class, emptyList, new NetworkUtils(), null);
        List descriptors = Collections.singletonList(descriptor);
        EMPTY_PARSER = new ExtensionParser<>(Object.class, Object.class, Object.class, descriptors, null);
    }
}
