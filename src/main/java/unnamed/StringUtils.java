/*
 * Joins string parts and tests list membership. containsValue and isSameValue behave exactly like
 * contains.
 */
package unnamed;

import java.util.List;

/** String helpers. */
public final class StringUtils {
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        // Parts are appended in order with no separator. A null part becomes the text "null", and
        // no parts give an empty string.
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Whether the list holds the value; a null list holds nothing. */
    public static boolean contains(String value, List<String> values) {
        return values != null && values.contains(value);
    }

    public static boolean containsValue(String value, List<String> values) {
        return contains(value, values);
    }

    public static boolean isSameValue(String value, List<String> values) {
        return contains(value, values);
    }
}
