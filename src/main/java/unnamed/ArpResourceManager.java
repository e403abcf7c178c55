package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

/**
 * The app's built-in AR parts (the eraser's pair, ...), one a data type and plist path: made on
 * first use, their plist parsed through the AR kernel, and kept.
 */
public final class ArpResourceManager {
    public static final ArpResourceManager INSTANCE = new ArpResourceManager();

    public final HashMap<Key, ARPlistDataBase> parts = new HashMap<>();

    /**
     * The part of the key's plist (a path under the assets); its default data is null when the
     * kernel could not parse it.
     */
    public final synchronized ARPlistDataBase get(Key key) {
        ARPlistDataBase part = parts.get(key);
        if (part == null) {
            part = key.type == PartDataType.REMOVE_SPOTS ? new RemoveSpotsPart() : new ParamSyncPart();
            part.plistType = key.type;
            part.plistDataPath = key.path;
            String parent = new File(key.path).getParent();
            part.plistBasePath = parent == null ? "" : parent;
            part.defaultPlistData = part.parseConfiguration();
            parts.put(key, part);
        }
        return part;
    }

    public static final class Key {
        public final PartDataType type;
        public final String path;

        private Key(PartDataType type, String path) {
            this.type = type;
            this.path = path;
        }

        public static Key of(PartDataType type, String path) {
            return new Key(type, path);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).type == type && ((Key) other).path.equals(path);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, path);
        }
    }
}
