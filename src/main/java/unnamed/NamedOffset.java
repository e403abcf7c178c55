/*
 * An immutable holder for a name and x, y floats; the constructor takes x before y.
 */
package unnamed;

public final class NamedOffset {
    public final String name;
    public final float y;
    public final float x;

    public NamedOffset(String name, float x, float y) {
        this.name = name;
        this.y = y;
        this.x = x;
    }
}
