/*
 * Shared singleton function that ignores the Throwable it receives and returns a fixed failure
 * string.
 */
package unnamed;

public final class FailureClickMapper implements zw6 {
    public static final FailureClickMapper INSTANCE = new FailureClickMapper();

    @Override
    public final Object apply(Object value) {
        Throwable e = (Throwable) value;
        return "failure_click_attok";
    }
}
