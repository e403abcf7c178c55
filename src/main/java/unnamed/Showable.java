/*
 * A one-method contract for anything that can be shown on request.
 */
package unnamed;

public interface Showable {
    void show();
}
