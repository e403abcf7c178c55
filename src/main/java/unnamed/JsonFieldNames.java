/*
 * Holds one shared set of reader options built from four JSON key names.
 */
package unnamed;

public final class JsonFieldNames {
    public static JsonReader2.Options keys = JsonReader2.Options.of("nm", "ind", "ks", "hd");
}
