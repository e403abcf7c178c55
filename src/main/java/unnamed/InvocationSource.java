/*
 * Names four sources an invocation can come from, with UNKNOWN as the catch-all.
 */
package unnamed;

public enum InvocationSource {
    UNKNOWN,
    API,
    GESTURE,
    DEBUG_MENU
}
