/*
 * Abstract base that passes null to the BinderBase constructor and exposes a constant of zero.
 */
package unnamed;

public abstract class AbstractDefaults
        extends BinderBase
        implements RemoteBundleService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AbstractDefaults() {
        super(null);
    }
}
