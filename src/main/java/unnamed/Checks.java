package unnamed;

/**
 * Checks of the setting key parts; "tDef" and "sDef" name the default source and variant.
 */
public final class Checks {
    public static boolean isDefaultSource(String source) {
        return "tDef".equals(source);
    }

    public static boolean isDefaultVariant(String variant) {
        return "sDef".equals(variant);
    }
}
