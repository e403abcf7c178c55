/*
 * Extends AbstractHolder with a single public, mutable Component field.
 */
package unnamed;

public final class ComponentHolder extends AbstractHolder {
    public Component component;
}
