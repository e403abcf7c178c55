/*
 * Lets a caller hide any implementor without knowing its type.
 */
package unnamed;

public interface Hideable {
    void hide();
}
