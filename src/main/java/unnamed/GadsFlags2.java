/*
 * Holds one long-valued flag, default 2000, created through FlagFactory.
 */
package unnamed;

public final class GadsFlags2 {
    public static final FlagFactory trustlessTokenTimeoutMillis =
            FlagFactory.ofLong("gads:timeout_for_trustless_token:millis", 2000L);
}
