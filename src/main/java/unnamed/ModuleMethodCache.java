package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Module entry methods found by reflection, keyed by name and parameter types.
 */
public final class ModuleMethodCache {
    public static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();
}
