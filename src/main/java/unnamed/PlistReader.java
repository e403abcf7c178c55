package unnamed;

import java.io.File;

/**
 * Reads a material's plist into an AR part, parsed through the AR kernel.
 */
public final class PlistReader {
    public static ParamSyncPart read(PartDataType type, String path, String rootPath) {
        ParamSyncPart part = new ParamSyncPart();
        part.plistType = type;
        part.plistDataPath = path;
        String parent = new File(path).getParent();
        part.plistBasePath = parent == null ? rootPath : parent;
        part.defaultPlistData = part.parseConfiguration();
        return part;
    }

    public static ParamSyncPart readFile(String path) {
        return read(null, path, "");
    }
}
