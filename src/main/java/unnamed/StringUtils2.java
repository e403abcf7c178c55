/*
 * Joins a prefix and an index, e.g. appendIndex("item", 3) gives "item3".
 */
package unnamed;

public final class StringUtils2 {
    public static String appendIndex(String prefix, int index) {
        return prefix + index;
    }
}
