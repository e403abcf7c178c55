/*
 * Single-method callback for being told that an update happened.
 */
package unnamed;

public interface Notifiable {
    void notifyUpdate();
}
