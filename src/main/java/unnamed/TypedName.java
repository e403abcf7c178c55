/*
 * Base for named elements that carry a type id, a name and a Class. Subclasses supply describe,
 * and both render and toString return its text.
 */
package unnamed;

public abstract class TypedName implements NamedElement {
    public String resolvedName;
    public ClassLoader classLoader = null;
    public int typeId;
    public String name;
    public Class type;

    public TypedName(int i, String str, Class cls) {
        this.typeId = i;
        this.name = str;
        this.type = cls;
    }

    public abstract String describe();

    public final String render() {
        NameRegistry registry = NameRegistry.INSTANCE;
        return describe();
    }

    @Override
    public final String toString() {
        NameRegistry registry = NameRegistry.INSTANCE;
        return render();
    }
}
