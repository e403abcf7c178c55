/*
 * Callback that receives a status as an integer code with a message.
 */
package unnamed;

public interface StatusListener {
    void onStatus(int code, String message);
}
