/*
 * Declares two boolean flags, each keyed by a string name and defaulting to false.
 */
package unnamed;

public final class GadsFlags {
    public static final FlagFactory adKeyEnabledFlag = FlagFactory.booleanFlag("gads:ad_key_enabled", false);
    public static final FlagFactory adshieldInstrumentationFlag = FlagFactory.booleanFlag("gads:adshield:enable_adshield_instrumentation", false);
}
