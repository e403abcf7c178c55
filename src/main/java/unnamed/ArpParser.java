package unnamed;

/**
 * Checks that an AR part resolves: its plist was parsed through the AR kernel (its default data).
 */
public class ArpParser {
    public static final String TAG = LogTagBuilder.build(ArpParser.class, new StringBuilder("Debug_"));

    public boolean canResolve(ARPlistDataBase data) {
        return data != null && data.defaultPlistData != null;
    }

    /**
     * A look's part resolves; check names the part's check in the look (the lips', the blusher's).
     */
    public boolean checkPart(ARPlistDataBase data, int check) {
        return canResolve(data);
    }

    public boolean checkPartOnly(ARPlistDataBase data) {
        return canResolve(data);
    }

    public boolean checkColorOnly(MakeupColorPack color) {
        return color != null && color.plistData != null;
    }

    /**
     * A paired part (blusher, brows, liner, lashes) resolves with its colour.
     */
    public boolean checkPartPair(ARPlistDataBase data, MakeupColorPack color, int check) {
        return checkPart(data, check) && checkColorOnly(color);
    }
}
