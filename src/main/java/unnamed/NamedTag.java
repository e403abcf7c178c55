/*
 * Tag built from just a name, with fixed defaults for the other base fields.
 */
package unnamed;

public final class NamedTag extends BaseTag {
    public NamedTag(String name) {
        super(name, null, false, 1);
    }
}
