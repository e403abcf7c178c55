package unnamed;

import java.util.HashSet;

/** Keeps the set of registered module names and a comma-separated list of them. */
public final class ModuleRegistry {

    public static final HashSet registeredModules = new HashSet<>();

    public static String moduleNames = "media3.common";

    /**
     * Synchronized so the set and the joined string change together when threads register
     * concurrently.
     */
    public static synchronized void registerModule(String moduleName) {
        // add returns false for a duplicate, so a name is appended once; registering "x" gives
        // "media3.common, x".
        if (registeredModules.add(moduleName)) {
            moduleNames += ", " + moduleName;
        }
    }
}
