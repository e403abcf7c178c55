/*
 * Callback that supplies a timeout in milliseconds and is notified when it expires.
 */
package unnamed;

public interface TimedCallback extends ExtendedSource {
    public long getTimeoutMillis();

    public void onTimeout();
}
