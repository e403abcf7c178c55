package unnamed;

import java.util.List;

/**
 * The AR parts that a check resolved, in the order they were asked for.
 */
public class BaseParseResult {
    public List<ARPlistDataBase> dataList;
    /** A material of the look did not resolve. */
    public boolean materialLost;
}
