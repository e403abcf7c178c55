package unnamed;

/**
 * Checks that an AR part resolves: its plist was parsed through the AR kernel (its default data).
 */
public class ArpParser {
    public static final String TAG = LogTagBuilder.build(ArpParser.class, new StringBuilder("Debug_"));

    public boolean canResolve(ARPlistDataBase data) {
        return data != null && data.defaultPlistData != null;
    }
}
