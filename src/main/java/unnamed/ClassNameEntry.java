/*
 * Holds a Class with a name and an index; toString gives "name:index", so name "alpha" with index
 * 3 prints "alpha:3".
 */
package unnamed;

public final class ClassNameEntry {
    public Class type;
    public String name;
    public int index;

    @Override
    public final String toString() {
        return this.name + ":" + this.index;
    }

    public ClassNameEntry(Class type, String name, int index) {
        this.type = type;
        this.name = name;
        this.index = index;
    }
}
