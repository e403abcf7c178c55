/*
 * Holds shared static values: the UTF-8 charset, one ValueParser and ConfigHelper's default
 * instance.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Constants {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final ValueParser Parser = new ValueParser();

    public static final ConfigHelper DefaultParam = ConfigHelper.DEFAULT_INSTANCE;
}
