/*
 * Abstract base that passes null to the NodeSupport constructor for every subclass.
 */
package unnamed;

public abstract class BaseNode extends NodeSupport implements NodeContract {
    public static final int DEFAULT_VALUE = 0;
    protected BaseNode() {
        super(null);
    }
}
