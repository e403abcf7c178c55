/*
 * Parser subclass that only adds a static log tag built with a "Debug_" prefix.
 */
package unnamed;

public final class DebugParser extends BaseParser {
   public static final String debugTag = LogTagBuilder.build(DebugParser.class, new StringBuilder("Debug_"));
}
