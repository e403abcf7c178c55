/*
 * Holds a map of extensions and two lazily created process-wide registries. getInstance falls back
 * to the shared EMPTY registry, whose map is an immutable empty map, while getGeneratedRegistry
 * loads its registry through RegistryLoader. Both use double-checked locking on the class with
 * volatile fields, so other threads see a fully built registry.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
    public static volatile ExtensionRegistry instance;
    public static volatile ExtensionRegistry generatedInstance;
    public static final ExtensionRegistry EMPTY;
    public final Map extensions;

    public ExtensionRegistry() {
        this.extensions = new HashMap<>();
    }
    /**
     * 获取生成的扩展注册表：
     */
    public static ExtensionRegistry getGeneratedRegistry() {
        // The second read inside the lock stops two threads that both saw null from loading twice.
        // A null result from the loader leaves the field null, so the next call loads again.
        Class<ExtensionRegistry> lock = ExtensionRegistry.class;
        ExtensionRegistry registry = generatedInstance;
        if (registry != null) {
            return registry;
        } else {
            synchronized (lock) {
                registry = generatedInstance;
                if (registry != null) {
                    return registry;
                } else {
                    registry = RegistryLoader.loadGenerated();
                    generatedInstance = registry;
                }
            }

            return registry;
        }
    }

    /**
     * The flag is not read; this constructor builds EMPTY over an immutable empty map, so puts
     * into that map throw UnsupportedOperationException.
     */
    public ExtensionRegistry(boolean empty) {
        this.extensions = Collections.emptyMap();
    }

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry instance = ExtensionRegistry.instance;
        if (instance == null) {
            synchronized(ExtensionRegistry.class) {
                instance = ExtensionRegistry.instance;
                if (instance == null) {
                    instance = EMPTY;
                    ExtensionRegistry.instance = instance;
                }
            }
        }

        return instance;
    }

    static {
        EMPTY = new ExtensionRegistry(true);
    }
}
