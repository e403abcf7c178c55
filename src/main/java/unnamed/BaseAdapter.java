/*
 * Abstract adapter base that passes null to its superclass constructor and fixes its default mode
 * at zero.
 */
package unnamed;

public abstract class BaseAdapter extends SourceBase implements Tracked {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseAdapter() {
        super(null);
    }
}
